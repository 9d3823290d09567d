/*
 * Asks, during PIN pairing, whether to use the fingerprint, using its own layout and title text.
 * Yes goes to PairingFingerprintListener kind 1. No and cancel go to MultiActionClickListener2 and
 * MultiActionCancelListener2 kind 0, which both write "false" to preference 16 and send the
 * activity on to choosing a profile name.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.presenter.PairingRepeatPinAuthCallback;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.psbank.psbankpl.R;

public final class FingerprintAskDialog extends BaseDialog {

    /**
     * The listeners cast this to PairingRepeatPinAuthCallback, and the constructor only accepts
     * that type, so the cast holds.
     */
    public final FingerprintAskDialog.FingerprintCallbacks callbacks;

    public FingerprintAskDialog(final PairingRepeatPinActivity pairingRepeatPinActivity, final PairingRepeatPinAuthCallback callbacks) {
        super((Context)pairingRepeatPinActivity, R.layout.fingerprint_ask_dialog_layout, R.id.fingerprint_ask_dialog_text, pairingRepeatPinActivity.getString(R.string.fingerprint_ask_dialog_title));
        this.callbacks = callbacks;
        this.setPositiveButton(R.string.yes, (DialogInterface.OnClickListener)new PairingFingerprintListener(this, 1));
        this.setNegativeButton(R.string.no, (DialogInterface.OnClickListener)new MultiActionClickListener2(this, 0));
        this.setOnCancelListener((DialogInterface.OnCancelListener)new MultiActionCancelListener2(this, 0));
    }

    /**
     * Declares no methods; it only gives the callbacks field a type.
     */
    public interface FingerprintCallbacks {

    }
}
