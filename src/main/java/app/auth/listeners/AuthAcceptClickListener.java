/*
 * Sends an acceptance for the stored authorization on a debounced click. The PIN comes from the
 * PinLogic that AuthPinClickListener stores in the activity's progressDialog2 and goes through
 * PinEncryptor.encrypt before confirmAuthorization.
 */
package app.auth.listeners;

import android.view.View;

import app.security.PinEncryptor;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public final class AuthAcceptClickListener extends DebouncedClickListener {

    public final AuthDetailActivity activity;
    public final Auth auth;

    public AuthAcceptClickListener(final AuthDetailActivity activity, final long n, final Auth auth) {
        super(n);
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        this.activity.confirmAuthorization(this.auth, State.ACCEPTED, PinEncryptor.encrypt(this.activity.progressDialog2.getPin()));
    }
}
