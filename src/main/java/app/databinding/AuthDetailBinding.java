/*
 * Gives typed access to the views of an authorization-details layout, so screen code can reach
 * them without looking them up by id. The constructor passes obj, view and one observed field to
 * ViewDataBinding, then stores every other argument. The pin pad comes as a binding of its own
 * rather than as single views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.AuthDetailsTimerCircle;

/**
 * Holds the views of the authorization detail layout: header and content containers, the countdown timer, the confirm and reject buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class AuthDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button rejectButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final Button scrollDownButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView expiredView;
    /**
     * A custom timer component, separate from the four digit TextViews and timerColon, which are
     * set one by one on their own.
     */
    @NonNull
    public final AuthDetailsTimerCircle timerCircle;
    @NonNull
    public final TextView timerColon;
    @NonNull
    public final ConstraintLayout timerLayout;
    @NonNull
    public final TextView minutesTens;
    @NonNull
    public final TextView minutesUnits;
    @NonNull
    public final TextView secondsTens;
    @NonNull
    public final TextView secondsUnits;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to; the
     * user never sees it.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View bottomView;
    /**
     * The included layout's own binding. Its views are reached through this field, not directly on
     * this class, and it is the one field counted in the constructor's observed-field number.
     */
    @NonNull
    public final PinPadBinding pinPad;
    @NonNull
    public final Button actionButton;

    /**
     * rejectButton, confirmButton, scrollDownButton and actionButton are all Buttons, and many
     * arguments are TextViews. Swapping two arguments of the same type compiles but wires the
     * wrong view, so the argument order must stay exactly as it is.
     */
    public AuthDetailBinding(Object obj, View view, ConstraintLayout rootLayout, Button rejectButton, Button confirmButton, LinearLayout contentContainer, LinearLayout headerContainer, Button scrollDownButton, ScrollView scrollView, TextView expiredView, AuthDetailsTimerCircle timerCircle, TextView timerColon, ConstraintLayout timerLayout, TextView minutesTens, TextView minutesUnits, TextView secondsTens, TextView secondsUnits, Guideline guideline, View bottomView, PinPadBinding pinPad, Button actionButton) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.rootLayout = rootLayout;
        this.rejectButton = rejectButton;
        this.confirmButton = confirmButton;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.scrollDownButton = scrollDownButton;
        this.scrollView = scrollView;
        this.expiredView = expiredView;
        this.timerCircle = timerCircle;
        this.timerColon = timerColon;
        this.timerLayout = timerLayout;
        this.minutesTens = minutesTens;
        this.minutesUnits = minutesUnits;
        this.secondsTens = secondsTens;
        this.secondsUnits = secondsUnits;
        this.guideline = guideline;
        this.bottomView = bottomView;
        this.pinPad = pinPad;
        this.actionButton = actionButton;
    }
}
