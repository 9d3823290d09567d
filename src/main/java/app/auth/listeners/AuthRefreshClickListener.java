/*
 * On a debounced click, queues a runnable built from this listener on the scroll view's message
 * queue, so the work runs on the main thread after the click callback returns.
 */
package app.auth.listeners;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public final class AuthRefreshClickListener extends DebouncedClickListener {

    public final AuthDetailActivity activity;

    public AuthRefreshClickListener(final AuthDetailActivity activity, final long n) {
        super(n);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        this.activity.scrollView.post(new androidx.activity.a_2(this, 5));
    }
}
