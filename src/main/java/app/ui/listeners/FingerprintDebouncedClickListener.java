/*
 * Debounced click handler that opens the fingerprint login prompt through the shared
 * FingerprintLoginHelper; the DebouncedClickListener base class filters out clicks closer together
 * than minimumInterval.
 */
package app.ui.listeners;

import android.view.View;

import app.util.DebouncedClickListener;

public final class FingerprintDebouncedClickListener extends DebouncedClickListener {

    public final FingerprintLoginHelper fingerprintHelper;

    public FingerprintDebouncedClickListener(FingerprintLoginHelper fingerprintLoginHelper, long minimumInterval) {
        super(minimumInterval);
        this.fingerprintHelper = fingerprintLoginHelper;
    }

    @Override
    public void onDebouncedClick(View v) {
        FingerprintLoginHelper fingerprintLoginHelper = this.fingerprintHelper;
        fingerprintLoginHelper.showFingerprintPrompt();
        // fingerprintDialog stays null when showFingerprintPrompt could not build it.
        if (fingerprintLoginHelper.fingerprintDialog != null) {
            // Restyled only after showFingerprintPrompt, because that call replaces the dialog
            // with a new instance.
            fingerprintLoginHelper.fingerprintDialog.styleSingleButton();
        }
    }
}
