/*
 * Lists the fast payment types and maps each one to the clearing system used for it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.permissions;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;

public enum FastPaymentsTypeEnum {
    BLUECASH,
    SRPN;

    public ClearingSystem toClearingSystem() {
        switch (this) {
            case BLUECASH:
                return ClearingSystem.BLUEMEDIA;
            case SRPN:
                return ClearingSystem.SRPN;
            // Any other constant falls back to ELIXIR.
            default:
                return ClearingSystem.ELIXIR;
        }
    }
}
