package app.pager.callback;

import functions.Callback;
import pager.PagerView;

/**
 * Only page selection reaches the callback. Scroll-state and scroll-offset events are deliberately
 * ignored.
 */
public final class PageChangeForwarder extends PagerView.PageChangeCallback {

    public final Callback onPageIdle;

    public PageChangeForwarder(final Callback onPageIdle) {
        this.onPageIdle = onPageIdle;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        this.onPageIdle.invoke();
    }
}
