/*
 * Opens the BLIK limits screen from the settings activity, with no data beyond the transition
 * type. The debounce interval goes to the base class unchanged.
 */
package app.blik3;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikLimitsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class BlikLimitsClickListener extends DebouncedClickListener {

    public final BlikSettingsActivity activity;

    public BlikLimitsClickListener(BlikSettingsActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Intent intent = new Intent(activity, BlikLimitsActivity.class);
        // With SINGLE_TOP, a limits screen already on top is reused, so repeated taps do not stack
        // copies of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        activity.startActivity(intent);
    }
}
