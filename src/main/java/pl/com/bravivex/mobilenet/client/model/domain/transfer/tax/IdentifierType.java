/*
 * Lists identifier kinds, each with a one-character code and a display label that doubles as the
 * resource key. Lookups by code or by label scan the constants in declaration order. Each lookup
 * returns NONE when nothing matches, logging the miss. getVisibleValues leaves NONE out for
 * selection lists.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.util.Arrays;
import java.util.stream.Collectors;

import logging.Logger;

import java.util.List;

public enum IdentifierType {

    NIP("N", "N - NIP"),
    PESEL("P", "P - PESEL"),
    REGON("R", "R - REGON"),
    PERSONAL_ID("1", "1 - Dowód Osobisty"),
    PASSPORT("2", "2 - Paszport"),
    OTHER("3", "3 - Inny dokument tożsamości"),
    /**
     * NONE has the real code "4", so getByCode("4") returns it without logging, unlike an
     * unmatched code.
     */
    NONE("4", "Brak drugiego identyfikatora");

    private String code;

    private String resourceKey;

    IdentifierType() {

    }

    IdentifierType(String code, String resourceKey) {
        this.code = code;
        this.resourceKey = resourceKey;
    }

    /**
     * Logs the unmatched key, then returns NONE so callers never receive null.
     */
    public static IdentifierType fallbackForResourceKey(String resourceKey) {
        Logger.log(IdentifierType.class.getName(), "Cannot find IdentifierType for resourceKey: " + resourceKey);
        return NONE;
    }

    public static boolean matchesResourceKey(String resourceKey, IdentifierType identifierType) {
        // Calls equals on the constant's label, so a null resourceKey just fails to match rather
        // than throwing.
        return identifierType.getResourceKey().equals(resourceKey);
    }

    /**
     * The code is compared the same null-tolerant way. For example, "P" gives PESEL, while null or
     * "X" gives NONE after a log entry.
     */
    public static IdentifierType getByCode(String code) {
        return Arrays.stream(IdentifierType.values())
                .filter(value -> value.getCode().equals(code))
                .findFirst()
                .orElseGet(() -> {
                    Logger.log(IdentifierType.class.getName(), "Cannot find IdentifierType for code: " + code);
                    return NONE;
                });
    }

    /**
     * Matches the full label text. For example, "R - REGON" gives REGON, while "REGON" alone
     * matches nothing and falls back to NONE.
     */
    public static IdentifierType getByResourceKey(String resourceKey) {
        return Arrays.stream(IdentifierType.values())
                .filter(value -> matchesResourceKey(resourceKey, value))
                .findFirst()
                .orElseGet(() -> fallbackForResourceKey(resourceKey));
    }

    /**
     * Returns the six constants other than NONE, in declaration order.
     */
    public static List<IdentifierType> getVisibleValues() {
        return Arrays.stream(IdentifierType.values()).filter(identifierType -> NONE != identifierType).collect(Collectors.toList());
    }

    public String getCode() {
        return code;
    }

    public String getResourceKey() {
        return resourceKey;
    }
}
