/*
 * Re-runs the activity's scroll-button update each time the view tree reports a scroll change.
 * RegulationLayoutListener covers layout changes, and together the two keep the three buttons in
 * step with the scroll view's position.
 */
package app.regulation;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;

import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;

public final class RegulationScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final RegulationActivity activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ScrollView scrollView;

    public RegulationScrollListener(RegulationActivity activity, ScrollView scrollView, Button firstButton, Button secondButton, Button thirdButton) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void onScrollChanged() {
        // Passes the values captured at construction, the same ones the layout listener passes.
        activity.updateScrollButtons(scrollView, firstButton, secondButton, thirdButton);
    }
}
