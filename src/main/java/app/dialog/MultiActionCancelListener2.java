/*
 * A cancel listener whose kind selects which dialog it serves. Kind 0 is the fingerprint question:
 * cancelling counts as declining, the same as the No branch of MultiActionClickListener2. It
 * writes "false" to preference 16 with the dialog's context, then calls goToChooseProfileName on
 * the callback's activity. Any other kind expects the dialog to be a ConfirmDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.presenter.PairingRepeatPinAuthCallback;
import app.util.AppPreferences;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;

public final class MultiActionCancelListener2 implements DialogInterface.OnCancelListener {

    /**
     * Cast to the concrete dialog class in onCancel, so the kind given must match this dialog's
     * real type, or a ClassCastException follows.
     */
    public final BaseDialog dialog;
    public final int kind;

    public MultiActionCancelListener2(final BaseDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                final FingerprintAskDialog dialog = (FingerprintAskDialog)this.dialog;
                dialog.getContext();
                // The value is stored as the string "false", not as a boolean.
                AppPreferences.writePreference(16, "false", dialog.getContext());
                final PairingRepeatPinAuthCallback callback = (PairingRepeatPinAuthCallback)dialog.callbacks;
                final Integer currentStep = PairingRepeatPinActivity.currentStep;
                // The activity reached through the PairingRepeatPinAuthCallback supplies the next
                // pairing step.
                callback.activity.goToChooseProfileName();
                break;
            }
            default: {
                AlertDialog.Builder builder = ((ConfirmDialog)this.dialog);
                final int defaultCode = ConfirmDialog.DEFAULT_CODE;
                builder.getContext();
                break;
            }
        }
    }
}
