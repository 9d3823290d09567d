/*
 * A cancel listener for settings dialogs, chosen by kind. Kind 0 comes from ProfileDeleteDialog
 * and takes no action. Any other kind treats the context as a BlikP2PRSettingsActivity and sets
 * its P2PR switch back to the activity's blockingEnabled value.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {

    public final BaseDialog dialog;
    public final Context context;
    public final int kind;

    public SettingsCancelListener(final BaseDialog dialog, final FragmentActivity fragmentActivity, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = fragmentActivity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                // Cancelling the profile deletion needs no further action.
                break;
            }
            default: {
                final int defaultKind = BlikSettingsDialog.defaultKind;
                final BlikP2PRSettingsActivity blikActivity = (BlikP2PRSettingsActivity)this.context;
                // For example, if blockingEnabled is false and the switch shows checked,
                // cancelling unchecks it.
                blikActivity.binding.p2prSwitch.setChecked(blikActivity.blockingEnabled);
                break;
            }
        }
    }
}
