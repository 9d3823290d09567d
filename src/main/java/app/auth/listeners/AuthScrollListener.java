/*
 * Recomputes the detail screen's action button visibility on every scroll change. Unlike
 * AuthLayoutListener it never unregisters itself, so it runs for as long as it stays attached.
 */
package app.auth.listeners;

import android.view.ViewTreeObserver;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public final class AuthScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AuthDetailActivity activity;

    public AuthScrollListener(final AuthDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        final Auth auth = AuthDetailActivity.currentAuth;
        this.activity.updateButtonVisibility();
    }
}
