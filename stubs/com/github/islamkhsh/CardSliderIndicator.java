/*
 * Draws a centred horizontal row of round dots, one per count given to setIndicatorsToShow, and,
 * on attaching to a window, finds the first CardSliderViewPager among its siblings, darkens that
 * pager's current page's dot and follows its page changes to recolour the dots.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for com.github.islamkhsh:cardslider's CardSliderIndicator, which Maven Central does not
 * serve. A row of dots, one per card; the dot of the page shown by the CardSliderViewPager beside
 * it (same parent) is drawn dark, the others light.
 */
public class CardSliderIndicator extends LinearLayout {
    private int indicatorsToShow;
    private int selected;
    private CardSliderViewPager pager;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            updateDots();
        }
    };

    public CardSliderIndicator(Context context) {
        this(context, null);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public int getIndicatorsToShow() {
        return indicatorsToShow;
    }

    /** Shows one dot per card. */
    public void setIndicatorsToShow(int count) {
        indicatorsToShow = count;
        removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        updateDots();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pager == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof CardSliderViewPager) {
                    pager = (CardSliderViewPager) parent.getChildAt(i);
                    pager.registerOnPageChangeCallback(pageCallback);
                    selected = pager.getCurrentItem();
                    updateDots();
                    break;
                }
            }
        }
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
