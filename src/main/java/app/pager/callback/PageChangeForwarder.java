/*
 * ViewPager2 callback that runs the given Kotlin function each time a page becomes selected.
 * Scroll-state and scroll-offset events are ignored, so swiping alone never triggers it.
 */
package app.pager.callback;

import kotlin.jvm.functions.Function0;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeForwarder extends ViewPager2.OnPageChangeCallback {

    public final Function0 onPageIdle;

    public PageChangeForwarder(final Function0 onPageIdle) {
        this.onPageIdle = onPageIdle;
    }

    /**
     * Left empty on purpose: only page selection matters to this callback.
     */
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
