/*
 * A debounced click handler that builds a BlikSettingsDialog for the settings activity and calls
 * styleDualButtons on it. The long given at construction goes to the debouncing superclass.
 */
package app.ui.blik;

import android.view.View;

import app.util.DebouncedClickListener;

import app.dialog.BlikSettingsDialog;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class ShowSettingsInfoListener extends DebouncedClickListener {
    public final BlikP2PRSettingsActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        new BlikSettingsDialog(activity).styleDualButtons();
    }

    public ShowSettingsInfoListener(BlikP2PRSettingsActivity activity, long l) {
        super(l);
        this.activity = activity;
    }

}
