/*
 * Tests one object against a stored value in one of two ways chosen by mode. Mode 0 treats the
 * value as a String and hands it with an IdentifierType to IdentifierType.matchesResourceKey. Any
 * other mode checks whether the value, as a TransferTypeEnum, equals a TransferTypeCode's
 * transferType. A value or tested object of the wrong type throws ClassCastException. The and,
 * negate and or overrides defer to the interface defaults in both branches.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import app.transition.TransferTypeCode;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;

public final class TransferTypePredicate implements Predicate {
    public final int mode;
    public final Object value;

    public TransferTypePredicate(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return IdentifierType.matchesResourceKey((String) this.value, (IdentifierType) obj);
            default:
                // Calling equals on the stored enum means a null transferType yields false, while
                // a null stored value throws NullPointerException.
                return ((TransferTypeEnum) this.value).equals(((TransferTypeCode) obj).transferType);
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }
}
