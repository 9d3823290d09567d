package app.login.support;

import android.view.View;

import app.transition.ShortcutType;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/** Debounced click listener used by the login screen: marks the profiles as
 *  loaded, resets the selected shortcut to the default and updates the screen. */
public final class LoginClickListener extends DebouncedClickListener {

    public final LoginActivity activity;

    /**
     * The interval goes to the debouncing superclass, which decides whether a click is passed on
     * to onDebouncedClick.
     */
    public LoginClickListener(long interval, LoginActivity activity) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Both fields are set before the update so the screen is redrawn with profiles marked
        // loaded and the default shortcut.
        activity.profilesLoaded = true;
        activity.selectedShortcut = ShortcutType.DEFAULT;
        LoginScreenUpdater.update(activity, true);
    }
}
