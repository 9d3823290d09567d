package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the investment proposal confirmation layout: the product name, rate, duration, account and amount, the renewal and capitalization answers, the buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class InvestmentSetupBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView formattedAccountNumber;
    @NonNull
    public final TextView formattedAccountNumberWrap;
    @NonNull
    public final TextView formattedAmount;
    @NonNull
    public final TextView capitalization;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView investmentDuration;
    @NonNull
    public final TextView investmentName;
    @NonNull
    public final TextView investmentNameWrap;
    @NonNull
    public final View pinLine;
    @NonNull
    public final TextView investmentPercentage;
    @NonNull
    public final PinPadFieldsBinding pinPad;
    @NonNull
    public final TextView renewable;
    @NonNull
    public final Button setUpButton;
    @NonNull
    public final ScrollView scrollView;

    public InvestmentSetupBindingBase(Object obj, View view, TextView formattedAccountNumber, TextView formattedAccountNumberWrap, TextView formattedAmount, TextView capitalization, Button confirmButton, ConstraintLayout rootLayout, TextView investmentDuration, TextView investmentName, TextView investmentNameWrap, View pinLine, TextView investmentPercentage, PinPadFieldsBinding pinPad, TextView renewable, Button setUpButton, ScrollView scrollView) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.formattedAccountNumber = formattedAccountNumber;
        this.formattedAccountNumberWrap = formattedAccountNumberWrap;
        this.formattedAmount = formattedAmount;
        this.capitalization = capitalization;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.investmentDuration = investmentDuration;
        this.investmentName = investmentName;
        this.investmentNameWrap = investmentNameWrap;
        this.pinLine = pinLine;
        this.investmentPercentage = investmentPercentage;
        this.pinPad = pinPad;
        this.renewable = renewable;
        this.setUpButton = setUpButton;
        this.scrollView = scrollView;
    }
}
