/*
 * Debounced login-button handler with two outcomes. When the shortcuts view is not visible, it
 * refreshes the login screen and selects the DEFAULT shortcut. When the shortcuts view is visible,
 * it encrypts the PIN held by the helper's promptController and logs in with it.
 */
package app.ui.listeners;

import android.view.View;

import app.security.PinEncryptor;
import app.login.support.LoginScreenUpdater;
import app.transition.ShortcutType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class LoginDebouncedClickListener extends DebouncedClickListener {
    public final LoginActivity loginActivity;

    public LoginDebouncedClickListener(long minimumInterval, LoginActivity loginActivity) {
        super(minimumInterval);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        LoginActivity loginActivity = this.loginActivity;
        if (!loginActivity.binding.shortcutsView.shortcutsVisible) {
            LoginScreenUpdater.update(loginActivity, true);
            // The DEFAULT shortcut is set after update is called.
            loginActivity.selectedShortcut = ShortcutType.DEFAULT;
        } else {
            // This branch requires pendingTaskHolder and its promptController to be set; otherwise
            // it throws NullPointerException.
            FingerprintLoginHelper fingerprintLoginHelper = loginActivity.pendingTaskHolder;
            fingerprintLoginHelper.loginWithPin(PinEncryptor.encrypt(fingerprintLoginHelper.promptController.getPin()));
        }
    }
}
