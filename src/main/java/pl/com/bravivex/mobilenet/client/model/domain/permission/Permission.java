/*
 * Turns a numeric bit mask into a set of permissions: each constant carries one bit value, and of
 * keeps every constant whose bit is set in the given value.
 */
package pl.com.bravivex.mobilenet.client.model.domain.permission;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.Collections;
import java.util.Set;

public enum Permission {
    ACCOUNT_INFO(0x1),
    TRANSFER_INFO(0x2),
    CREATE_TRANSFER(0x4),
    /**
     * Five constants share bit 0x4 and three share 0x20, so a mask can't grant them separately:
     * one set bit yields the whole group.
     */
    CREATE_TAX_TRANSFER(0x4),
    CREATE_TOP_UP(0x4),
    CANCEL_PAYMENT(0x4),
    CREATE_BLIK_P2P_TRANSFER(0x4),
    CREATE_INVESTMENT(0x8),
    CANCEL_INVESTMENT(0x10),
    GET_RECURRING_PAYMENT(0x20),
    CREATE_RECURRING_TRANSFER(0x20),
    CANCEL_RECURRING_PAYMENT(0x20),
    CREATE_FOREIGN_TRANSFER(0x40),
    CREATE_OWN_TRANSFER(0x200),
    BLIK(0x400),
    BLIK_ALIAS(0x800)

    ;

    private final int value;

    Permission(int value) {
        this.value = value;
    }

    /**
     * Matches when the bits overlap; e.g. source 0x5 matches ACCOUNT_INFO and all five 0x4
     * constants. The Long is unboxed, so null must be kept out.
     */
    public static boolean matches(Long sourceValue, Permission permission) {
        long value = permission.getValue();
        return (sourceValue & value) > 0;
    }

    /**
     * Creates matching Permissions for provided value
     *
     * @param value value for which Permissions have to be found
     * @return unmodifiable set containing matching elements
     */
    public static Set<Permission> of(Long value) {
        return Collections.unmodifiableSet(
                value != null ? Arrays.stream(values())
                        .filter(permission -> matches(value, permission))
                        .collect(Collectors.toSet())
                        :
                        Collections.emptySet()
        );
    }

    public int getValue() {
        return value;
    }
}
