package app.login.support;

import android.view.View;

import app.login.pin.LoginShortcutsBinder;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/**
 * Redraws parts of the login screen after a user action or a network event: the PIN pad panel
 * (LoginShortcutsView), the refresh indicator, the PIN entered so far and the login button.
 */
public final class LoginScreenUpdater {

    private LoginScreenUpdater() {
    }

    /**
     * Opens the PIN pad panel for a login (login button, notices button, a shortcut, the funds
     * settings text). The pad's PinLogic and fingerprint prompt are built for the chosen profile
     * when its opening animation ends (LoginShortcutsBinder). With openPinPad false a pad that is
     * already open is built again, after another profile was chosen.
     */
    public static void update(LoginActivity activity, boolean openPinPad) {
        if (activity.binding.shortcutsView.shortcutsVisible) {
            if (!openPinPad) {
                new LoginShortcutsBinder(activity.binding.shortcutsView, true).execute();
            }
            return;
        }
        if (openPinPad && activity.pendingTaskHolder != null) {
            activity.binding.shortcutsView.animateShortcuts(true);
        }
    }

    /**
     * The network came back: the application settings of every stored profile are asked for
     * again.
     */
    public static void refreshLoginScreen(LoginActivity activity) {
        startRefresh(activity);
        activity.loadProfiles();
        endRefresh(activity);
    }

    public static void startRefresh(LoginActivity activity) {
        activity.binding.swipeRefresh.setRefreshing(true);
    }

    public static void endRefresh(LoginActivity activity) {
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Forgets the PIN entered so far, after a failed login.
     */
    public static void resetLoginState(LoginActivity activity) {
        if (activity.pendingTaskHolder != null && activity.pendingTaskHolder.promptController != null) {
            activity.pendingTaskHolder.promptController.clear();
        }
    }

    /**
     * The login button is usable again once the PIN field is empty.
     */
    public static void updateLoginView(LoginActivity activity) {
        ViewUtils.setButtonEnabled(activity.binding.loginButton, true);
    }

    /**
     * Folds expanded shortcuts back before they are replaced (another profile was chosen): the
     * dimmed background and the hide icon of the expanded state go away.
     */
    public static void collapseShortcuts(LoginActivity activity) {
        activity.binding.shortcutsHeader.setVisibility(View.GONE);
        activity.binding.hideIcon.setVisibility(View.GONE);
    }
}
