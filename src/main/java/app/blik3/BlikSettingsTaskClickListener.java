/*
 * On a debounced click, builds an UnregisterBlikDialog for the settings activity and calls
 * styleDualButtons on it; no other screen is started.
 */
package app.blik3;

import android.view.View;

import app.dialog.UnregisterBlikDialog;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class BlikSettingsTaskClickListener extends DebouncedClickListener {

    public final BlikSettingsActivity activity;

    @Override
    public final void onDebouncedClick(View v) {
        new UnregisterBlikDialog(activity).styleDualButtons();
    }

    public BlikSettingsTaskClickListener(BlikSettingsActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

}
