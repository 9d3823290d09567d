/*
 * On click, shows a ConfirmDialog for the auth detail screen. The dialog gets the listener's auth
 * id and intent builder together with the Auth held in AuthDetailActivity's static currentAuth.
 */
package app.ui.listeners;

import android.view.View;

import app.dialog.ConfirmDialog;
import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public final class AuthDetailActionClickListener implements View.OnClickListener {

    public final AuthDetailActivity activity;
    public final String authId;
    public final IntentBuilder intentBuilder;

    public AuthDetailActionClickListener(AuthDetailActivity activity, String authId, IntentBuilder intentBuilder) {
        this.activity = activity;
        this.authId = authId;
        this.intentBuilder = intentBuilder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than at construction, so the dialog sees whatever currentAuth
        // holds when the user taps.
        Auth currentAuth = AuthDetailActivity.currentAuth;
        final AuthDetailActivity authDetailActivity = this.activity;
        final String AuthId = this.authId;
        final IntentBuilder intentBuilder = this.intentBuilder;
        new ConfirmDialog(authDetailActivity, AuthId, intentBuilder, currentAuth).show();
    }
}
