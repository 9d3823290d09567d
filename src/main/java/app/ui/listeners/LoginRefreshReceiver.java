/*
 * Broadcast receiver that refreshes the owning LoginActivity's login screen for every broadcast it
 * receives, ignoring the intent's action and extras.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.login.support.LoginScreenUpdater;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class LoginRefreshReceiver extends BroadcastReceiver {

    public final LoginActivity loginActivity;

    public LoginRefreshReceiver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LoginScreenUpdater.refreshLoginScreen(loginActivity);
    }
}
