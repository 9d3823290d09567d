/*
 * Re-runs the activity's scroll-button update after every global layout pass, so the buttons
 * follow changes in content or view size and not only scrolling. It holds the same four values as
 * RegulationScrollListener and passes them to updateScrollButtons unchanged.
 */
package app.regulation;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;

import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;

public final class RegulationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RegulationActivity activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ScrollView scrollView;

    public RegulationLayoutListener(RegulationActivity activity, ScrollView scrollView, Button firstButton, Button secondButton, Button thirdButton) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void onGlobalLayout() {
        activity.updateScrollButtons(scrollView, firstButton, secondButton, thirdButton);
    }
}
