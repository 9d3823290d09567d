/*
 * Binding base for the BLIK code screen. It only stores the views it is given, and the generated
 * subclass that inflates the layout supplies them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.BlikT6CodeTimerCircle;

/**
 * Holds the views of the BLIK code layout: the two halves of the code, the countdown timer, the refresh and copy actions, the expired info and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class BlikCodeBinding extends ViewDataBinding {

    /**
     * NonNull on these fields is an annotation only, because the constructor assigns its arguments
     * without checking them.
     */
    @NonNull
    public final ConstraintLayout expiredLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ConstraintLayout timerLayout;
    @NonNull
    public final TextView codeFirstPart;
    @NonNull
    public final TextView codeSecondPart;
    @NonNull
    public final ConstraintLayout codeLayout;
    @NonNull
    public final ConstraintLayout ticketActionButton;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ConstraintLayout refreshButton;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final BlikT6CodeTimerCircle timerProgress;
    @NonNull
    public final TextView timerText;

    /**
     * Arguments are matched by position. expiredLayout, timerLayout, codeLayout,
     * ticketActionButton and refreshButton are all ConstraintLayouts, so swapping two of them
     * still compiles but wires the wrong view to the field.
     */
    public BlikCodeBinding(Object obj, View view, ConstraintLayout expiredLayout, TextView infoText, ConstraintLayout timerLayout, TextView codeFirstPart, TextView codeSecondPart, ConstraintLayout codeLayout, ConstraintLayout ticketActionButton, LinearLayout loadingLayout, ConstraintLayout refreshButton, TextView refreshText, ImageView refreshIcon, BlikT6CodeTimerCircle timerProgress, TextView timerText) {
        // 0: no observable local fields are tracked here, unlike the pin-pad bindings, which pass
        // 1.
        super(obj, view, 0);
        this.expiredLayout = expiredLayout;
        this.infoText = infoText;
        this.timerLayout = timerLayout;
        this.codeFirstPart = codeFirstPart;
        this.codeSecondPart = codeSecondPart;
        this.codeLayout = codeLayout;
        this.ticketActionButton = ticketActionButton;
        this.loadingLayout = loadingLayout;
        this.refreshButton = refreshButton;
        this.refreshText = refreshText;
        this.refreshIcon = refreshIcon;
        this.timerProgress = timerProgress;
        this.timerText = timerText;
    }
}
