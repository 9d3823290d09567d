/*
 * On a debounced click, queues an action on the scroll view instead of acting on it directly.
 */
package app.regulation;

import android.view.View;
import android.widget.ScrollView;

import app.util.DebouncedClickListener;

public final class ScrollToBottomClickHandler extends DebouncedClickListener {

    public final ScrollView scrollView;

    public ScrollToBottomClickHandler(long minimumIntervalBetweenClicks, ScrollView scrollView) {
        super(minimumIntervalBetweenClicks);
        this.scrollView = scrollView;
    }

    @Override
    public void onDebouncedClick(View v) {
        // post runs the runnable later on the view's UI thread, after any work already queued
        // there.
        scrollView.post(new androidx.room.ViewActionRunnable(scrollView, 5));
    }
}
