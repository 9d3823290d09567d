/*
 * A click listener shared by several dialogs, where kind decides how target is cast and what runs.
 * Kind 0 declines the fingerprint question. Kind 1 tells an AppUpdateDialog to open the store.
 * Kind 2 serves ConfirmDialog's No button. Any other kind, such as 3 from UnregisterBlikDialog's
 * Yes button, treats target as a Context and starts UnregisterBlikActivity.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.presenter.PairingRepeatPinAuthCallback;
import app.transition.TransitionType;
import app.util.AppPreferences;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.com.bravivex.mobilenet.view.activity.start.UnregisterBlikActivity;

public final class MultiActionClickListener2 implements DialogInterface.OnClickListener {

    /**
     * The runtime type must fit the kind: FingerprintAskDialog for 0, AppUpdateDialog for 1,
     * ConfirmDialog for 2, a Context otherwise. A mismatch throws ClassCastException only when the
     * button is clicked.
     */
    public final Object target;
    public final int kind;

    public MultiActionClickListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (kind) {
            case 0: {
                final FingerprintAskDialog dialog = (FingerprintAskDialog)target;
                dialog.getContext();
                // Records the refusal as the string "false" under preference 16 before moving to
                // naming the profile.
                AppPreferences.writePreference(16, "false", dialog.getContext());
                final PairingRepeatPinAuthCallback callback = (PairingRepeatPinAuthCallback)dialog.callbacks;
                final Integer currentStep = PairingRepeatPinActivity.currentStep;
                callback.activity.goToChooseProfileName();
                break;
            }
            case 1: {
                final AppUpdateDialog actionDialog = (AppUpdateDialog)target;
                final int defaultKind = AppUpdateDialog.defaultKind;
                actionDialog.openStore();
                break;
            }
            case 2: {
                AlertDialog.Builder builder = ((ConfirmDialog)target);
                final int defaultCode = ConfirmDialog.DEFAULT_CODE;
                builder.getContext();
                break;
            }
            default: {
                // For kind 3 this is the BlikSettingsActivity that UnregisterBlikDialog passed in,
                // not the dialog itself.
                final Context context = (Context)target;
                final int defaultCode = UnregisterBlikDialog.DEFAULT_CODE;
                final Intent intent = new Intent(context, (Class)UnregisterBlikActivity.class);
                // setFlags replaces every flag on the intent with this single value instead of
                // adding to it.
                intent.setFlags(536870912);
                // TO_LEFT is passed to the started activity under the key transition_extra_key.
                intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                context.startActivity(intent);
                break;
            }
        }
    }
}
