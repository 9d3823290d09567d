/*
 * Ties a FingerprintAuthCallback to the FingerprintAuthDialog it reports into, by holding that
 * dialog as its DialogHost.
 */
package app.dialog;

import app.security.FingerprintAuthCallback;

public final class FingerprintCallbackHolder implements FingerprintAuthCallback.DialogHost {

    public final FingerprintAuthDialog dialog;

    public FingerprintCallbackHolder(final FingerprintAuthDialog fingerprintAuthDialog) {

        dialog = fingerprintAuthDialog;
    }
}
