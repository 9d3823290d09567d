/*
 * Sends a decline for the stored authorization on a debounced click. No PIN is needed, so an empty
 * string goes in the PIN argument of confirmAuthorization.
 */
package app.auth.listeners;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public final class AuthDeclineClickListener extends DebouncedClickListener {

    public final AuthDetailActivity activity;
    public final Auth auth;

    public AuthDeclineClickListener(final AuthDetailActivity activity, final long n, final Auth auth) {
        super(n);
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        this.activity.confirmAuthorization(this.auth, State.DECLINED, "");
    }
}
