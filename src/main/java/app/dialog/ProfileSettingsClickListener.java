/*
 * A positive-button listener whose kind chooses between two settings flows. Kind 0 opens
 * DeleteProfileActivity from the context. Any other kind confirms the BLIK P2PR setting: it reads
 * the activity's switch state and profile, builds UpdateP2PREnabledParameters, and runs them in a
 * BlikRequestTask bound to that activity.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.task.BlikRequestTask;
import pl.com.bravivex.mobilenet.model.parameter.UpdateP2PREnabledParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.DeleteProfileActivity;

public final class ProfileSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Must be a BlikP2PRSettingsActivity for any kind other than 0, because onClick casts it.
     */
    public final Context context;
    public final int kind;

    public ProfileSettingsClickListener(final FragmentActivity fragmentActivity, final int kind) {
        this.kind = kind;
        this.context = fragmentActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            case 0: {
                final Context context = this.context;
                final Intent intent = new Intent(context, (Class)DeleteProfileActivity.class);
                // setFlags replaces every flag on the intent with this single value.
                intent.setFlags(536870912);
                context.startActivity(intent);
                break;
            }
            default: {
                final int defaultKind = BlikSettingsDialog.defaultKind;
                final BlikP2PRSettingsActivity blikActivity = (BlikP2PRSettingsActivity)this.context;
                // p2prEnabled takes the switch's checked state at the moment of the click, and the
                // task gets exactly one parameters object in its varargs array.
                new BlikRequestTask((BlikP2PRSettingsActivity)blikActivity).execute(new UpdateP2PREnabledParameters[] { UpdateP2PREnabledParameters.builder().p2prEnabled(blikActivity.binding.p2prSwitch.isChecked()).extendedProfile(blikActivity.profile).build() });
                break;
            }
        }
    }
}
