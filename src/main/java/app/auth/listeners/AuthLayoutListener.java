package app.auth.listeners;

import android.view.ViewTreeObserver;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

/**
 * Rechecks action button visibility after each global layout pass, because content size changes
 * can affect it, until the PIN pad is shown; then it removes itself.
 */
public final class AuthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AuthDetailActivity activity;

    public AuthLayoutListener(final AuthDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        final Auth auth = AuthDetailActivity.currentAuth;
        this.activity.updateButtonVisibility();
        // Once the PIN pad is up the margins are reset for good; resetting them on every pass would
        // request a new layout each time, without end.
        if (this.activity.scrolledToBottom) {
            this.activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
