/*
 * Supplies one object chosen by mode. Mode 0 asks IdentifierType for a fallback for the stored
 * String. Any other mode returns, without throwing, a new MissingParameterException built from the
 * stored enum constant's name, so the caller decides whether to throw it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import parsing.MissingParameterException;

import java.util.function.Supplier;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;

public final class TransferTypeSupplier implements Supplier {
    public final int mode;
    public final Object value;

    public TransferTypeSupplier(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return IdentifierType.fallbackForResourceKey((String) this.value);
            default:
                return new MissingParameterException(((TransferTypeEnum) this.value).name());
        }
    }
}
