/*
 * Drives showing, hiding and collapsing of the shortcuts panel held by a ShortcutsCore. init wires
 * scroll, touch and hide-icon listeners to the context's views. Scrolling down fades the panel out
 * and scrolling up fades it back in. disableElementOnExpand and onHideIconClick toggle the
 * areShortcutsExpanded flag, which the touch listener returns, so content touches are consumed
 * while the panel is expanded. Collapsing slides the layout off, swaps the first-row columns and
 * re-enables the content views.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import pl.psbank.psbankpl.R;

public class ShortcutsAnimations {

    /**
     * Milliseconds for the scroll fade-out; the 300 value below is used for the scroll fade-in.
     */
    public static final int ANIMATION_DURATION_200 = 200;
    public static final int ANIMATION_DURATION_300 = 300;
    public static final double BIGGER_SCREEN_EXPANSION_RATIO = 0.92;

    private final ShortcutsCore shortcutsCore;

    /**
     * Set by disableElementOnExpand and cleared by onHideIconClick; while true, every touch on the
     * content is reported as handled.
     */
    private boolean areShortcutsExpanded = false;

    public ShortcutsAnimations(ShortcutsCore shortcutsCore) {
        this.shortcutsCore = shortcutsCore;
    }

    /**
     * Passes the layout's current measured height as both animator arguments; the shadowed
     * background is only applied once the animation ends.
     */
    private void createAndStartSlideOffAnimation() {
        int layoutHeight = shortcutsCore.getShortcutsLayout().getMeasuredHeight();
        ValueAnimator animator = ShortcutsCore.getShortcutsAnimator(layoutHeight, layoutHeight, shortcutsCore.getShortcutsLayout());

        setBackgroundWithShadowOnAnimationEnd(animator);

        animator.start();
    }

    /**
     * Recurses depth-first, setting the enabled state on every descendant but not on the layout
     * passed in.
     */
    private void enableDisableViewGroup(ViewGroup layout, boolean isEnabled) {
        for (int i = 0, size = layout.getChildCount(); i < size; ++i) {
            View child = layout.getChildAt(i);
            child.setEnabled(isEnabled);
            if (child instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) child, isEnabled);
            }
        }
    }

    /**
     * Returns null when the child is not a LinearLayout; getChildAt also yields null for an
     * out-of-range index, e.g. index 1 on a row with one child.
     */
    private LinearLayout getLayoutChild(LinearLayout viewGroup, int childNumber) {
        View potentialLayout = viewGroup.getChildAt(childNumber);
        LinearLayout layout = null;

        if (potentialLayout instanceof LinearLayout) {
            layout = (LinearLayout) potentialLayout;
        }

        return layout;
    }

    /**
     * Acts only when the panel is visible, so further downward scroll events do not restart the
     * 200 ms fade.
     */
    private void hideShortcutsOnScroll(boolean shortcutsAreVisible) {
        if (shortcutsAreVisible) {
            shortcutsCore.getShortcutsLayout().setAnimation(AppUtils.createFadeOutWithDuration(ANIMATION_DURATION_200));
            shortcutsCore.getShortcutsLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Collapse path: slide the panel off, hide the fade overlay, re-enable every content view that
     * disableElementOnExpand disabled, then clear the flag.
     */
    public void onHideIconClick(View view) {
        performShortcutsSlideOff();
        setBackgroundFadeGone();

        enableDisableViewGroup(shortcutsCore.getShortcutsContext().getWholeContentLayout(), true);
        areShortcutsExpanded = false;
    }

    /**
     * Returning true marks the touch as handled, so the content ignores it while expanded; when
     * collapsed it returns false and touches pass through.
     */
    public boolean onWholeContentTouch(View view, MotionEvent event) {
        return areShortcutsExpanded;
    }

    private void performShortcutsSlideOff() {
        createAndStartSlideOffAnimation();
        setShortcutsVisibility();
        setHideIconGone();
    }

    /**
     * Collapses only when the first row's second column is visible. It requires the container's
     * first child to be a LinearLayout, and, when that row has two or more children, its second
     * child to be one too.
     */
    private void performShortcutsSlideOffIfExpanded() {
        LinearLayout firstRow = getLayoutChild(shortcutsCore.getShortcutsContainer(), 0);

        if (firstRow.getChildCount() > 1) {
            LinearLayout secondColumn = (LinearLayout) firstRow.getChildAt(1);

            if (secondColumn.getVisibility() == View.VISIBLE) {
                performShortcutsSlideOff();
            }
        }
    }

    /**
     * The overlay is hidden and given a fade-out only if it is currently visible.
     */
    private void setBackgroundFadeGone() {
        View backgroundFade = shortcutsCore.getBackgroundFade();

        if (backgroundFade.getVisibility() == View.VISIBLE) {
            backgroundFade.setVisibility(View.GONE);
            backgroundFade.setAnimation(AppUtils.createFadeOut());
        }
    }

    /**
     * The shadowed background is set in onAnimationEnd, so it appears only after the slide
     * finishes. disableElementOnExpand sets the plain, shadowless background for the expanded
     * state.
     */
    private void setBackgroundWithShadowOnAnimationEnd(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                shortcutsCore.getShortcutsLayout()
                        .setBackground(ContextCompat.getDrawable(shortcutsCore.getContext(), R.drawable.background_white_shape_with_shadow));
            }

        });
    }

    private void setHideIconClickListener() {
        shortcutsCore.getShortcutsContext().getHideIcon().setOnClickListener(view -> onHideIconClick(view));
    }

    private void setHideIconGone() {
        View hideIcon = shortcutsCore.getShortcutsContext().getHideIcon();

        if (hideIcon.getVisibility() == View.VISIBLE) {
            hideIcon.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        setWholeContentScrollListener();
        setWholeContentTouchListener();
        setHideIconClickListener();
    }

    /**
     * Restores the collapsed row: the first column fades in and shows, and the second column, if
     * present, fades out and is removed from layout. A row with a single column only gets the
     * fade-in.
     */
    private void setShortcutsVisibility() {
        LinearLayout firstRow = getLayoutChild(shortcutsCore.getShortcutsContainer(), 0);

        if (firstRow != null && firstRow.getChildCount() > 0) {
            LinearLayout firstColumn = getLayoutChild(firstRow, 0);
            LinearLayout secondColumn = getLayoutChild(firstRow, 1);

            firstColumn.setAnimation(AppUtils.createFadeIn());
            firstColumn.setVisibility(View.VISIBLE);

            if (secondColumn != null) {
                secondColumn.setAnimation(AppUtils.createFadeOut());
                secondColumn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the vertical offsets are passed on, so horizontal scrolling has no effect.
     */
    private void setWholeContentScrollListener() {
        shortcutsCore.getShortcutsContext().getWholeContentLayout()
                .setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        showOrHideShortcutsOnScroll(scrollY, oldScrollY));
    }

    private void setWholeContentTouchListener() {
        shortcutsCore.getShortcutsContext().getWholeContentLayout().setOnTouchListener((view, event) -> onWholeContentTouch(view, event));
    }

    /**
     * Compares vertical offsets: e.g. 120 after 80 is downward and hides the panel, 80 after 120
     * shows it, and equal values change nothing.
     */
    private void showOrHideShortcutsOnScroll(int scrollY, int oldScrollY) {
        boolean isScrollingDown = scrollY > oldScrollY;
        boolean isScrollingUp = scrollY < oldScrollY;
        boolean shortcutsAreVisible = shortcutsCore.getShortcutsLayout().getVisibility() == View.VISIBLE;

        if (isScrollingDown) {
            hideShortcutsOnScroll(shortcutsAreVisible);
        } else if (isScrollingUp) {
            showShortcutsOnScroll(shortcutsAreVisible);
        }
    }

    private void showShortcutsOnScroll(boolean shortcutsAreVisible) {
        if (!shortcutsAreVisible) {
            shortcutsCore.getShortcutsLayout().setAnimation(AppUtils.createFadeInWithDuration(ANIMATION_DURATION_300));
            shortcutsCore.getShortcutsLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expanded state: plain background, all content views disabled, and the flag set so content
     * touches are swallowed until onHideIconClick.
     */
    public void disableElementOnExpand() {
        shortcutsCore.getShortcutsLayout()
                .setBackground(ContextCompat.getDrawable(shortcutsCore.getContext(), R.drawable.background_white_shape));
        enableDisableViewGroup(shortcutsCore.getShortcutsContext().getWholeContentLayout(), false);
        areShortcutsExpanded = true;
    }

    /**
     * The constructor attaches nothing, so this is needed before scroll, touch and hide-icon
     * behaviour takes effect.
     */
    public void init() {
        setListeners();
    }

    /**
     * Collapses first if the second column is showing, then removes every view from the container
     * so the next build starts empty.
     */
    public void slideOffAndClearShortcuts() {
        performShortcutsSlideOffIfExpanded();
        shortcutsCore.getShortcutsContainer().removeAllViews();
    }

}
