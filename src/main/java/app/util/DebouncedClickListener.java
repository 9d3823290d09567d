/*
 * Forwards a click to onDebouncedClick only when that view's previous click is more than
 * debounceIntervalMs earlier. Times are kept per view in a weak map, so views can still be
 * garbage-collected.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long debounceIntervalMs;
    public final WeakHashMap lastClickTimes;

    public DebouncedClickListener(long debounceIntervalMs) {
        super();
        this.debounceIntervalMs = debounceIntervalMs;
        this.lastClickTimes = new WeakHashMap();
    }

    @Override
    public final void onClick(View v) {
        Long lastClick = (Long) lastClickTimes.get(v);
        long now = SystemClock.uptimeMillis();
        // The time is stored even for suppressed clicks. With a 500 ms interval, clicks at 0, 400
        // and 800 ms fire only the first.
        lastClickTimes.put(v, now);
        if (lastClick == null || Math.abs(now - lastClick.longValue()) > debounceIntervalMs) {
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
