/*
 * Opens the P2PR settings screen and hands it the settings activity's whole blikApplicationInfo
 * object as an extra. The click reaches onDebouncedClick through the base class, using the
 * interval given to the constructor.
 */
package app.blik3;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class BlikP2PRClickListener extends DebouncedClickListener {

    public final BlikSettingsActivity activity;

    @Override
    public final void onDebouncedClick(View v) {
        // The intent's component is built from the application context, but it is started from the
        // activity itself.
        Intent intent = new Intent(activity.getApplicationContext(), BlikP2PRSettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // The extra carries the object as it is at click time.
        intent.putExtra("blikApplicationInfo", activity.blikApplicationInfo);
        activity.startActivity(intent);
    }

    public BlikP2PRClickListener(BlikSettingsActivity activty, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activty;
    }
}
