/*
 * Debounced handler that switches the login screen to the notice shortcut. It records NOTICE as
 * the selected shortcut and then calls LoginScreenUpdater.update on the activity.
 */
package app.ui.listeners;

import android.view.View;

import app.login.support.LoginScreenUpdater;
import app.transition.ShortcutType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class NoticeDebouncedClickListener extends DebouncedClickListener {
    public final LoginActivity loginActivity;

    public NoticeDebouncedClickListener(long minimumInterval, LoginActivity loginActivity) {
        super(minimumInterval);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        final LoginActivity LoginActivity = this.loginActivity;
        // Set before update, in contrast to LoginDebouncedClickListener, which sets DEFAULT
        // after.
        LoginActivity.selectedShortcut = ShortcutType.NOTICE;
        LoginScreenUpdater.update(LoginActivity, true);
    }
}
