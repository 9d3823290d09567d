/*
 * Abstract base for card slider layout bindings: it holds the pager, its page indicator and five
 * navigation buttons as final fields, which subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

public abstract class CardSliderBindingBase extends ViewDataBinding {
    @NonNull
    public final Button finishButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button previousButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final Button startButton;
    @NonNull
    public final CardSliderIndicator indicator;
    @NonNull
    public final CardSliderViewPager cardSlider;

    public CardSliderBindingBase(Object _bindingComponent, View _root, Button finishButton, Button nextButton, CardSliderIndicator indicator, Button previousButton, Button skipButton, Button startButton, CardSliderViewPager cardSlider) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no listener slots
        // are allocated.
        super(_bindingComponent, _root, 0);
        // Fields are assigned by name, so the argument order (indicator before previousButton)
        // differs from the declaration order; callers must follow the argument order.
        this.finishButton = finishButton;
        this.nextButton = nextButton;
        this.indicator = indicator;
        this.previousButton = previousButton;
        this.skipButton = skipButton;
        this.startButton = startButton;
        this.cardSlider = cardSlider;
    }

}
