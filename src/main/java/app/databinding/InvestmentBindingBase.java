/*
 * Keeps final references to the investment form's views so that form code can reach each one from
 * a single object. Error output uses three specialised validation views (accountErrorField,
 * capitalizationErrorField, renewalErrorField), a general error summary in errorSummaryView, and
 * two plain TextViews for the amount. The constructor forwards the binding component and the root
 * view to ViewDataBinding with no observed local fields, then stores the thirty views in
 * declaration order; there is no logic beyond that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.AmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.AccountErrorTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.InvestmentCapitalizationErrorTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.InvestmentRenewableErrorTextView;

/**
 * Holds the views of the investment proposal form: the chosen product and its terms, the account selector, the amount field, the capitalization and renewal switches with their error labels, the regulations and the submit button. Each field is taken from the constructor argument in the same position.
 */
public abstract class InvestmentBindingBase extends ViewDataBinding {

    /**
     * The three error fields with validation types are views 1, 11 and 28 of the thirty;
     * amountErrorContainer, despite its name, is a TextView like amountErrorText, not a layout.
     */
    @NonNull
    public final AccountErrorTextView accountErrorField;
    @NonNull
    public final LinearLayout accountSelectorBackground;
    @NonNull
    public final TextView accountBalance;
    @NonNull
    public final LinearLayout accountDetails;
    @NonNull
    public final TextView noAccountLabel;
    @NonNull
    public final LinearLayout accountSelector;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView accountNumber;
    @NonNull
    public final TextView amountErrorContainer;
    @NonNull
    public final TextView amountErrorText;
    @NonNull
    public final InvestmentCapitalizationErrorTextView capitalizationErrorField;
    @NonNull
    public final LinearLayout infoButton;
    @NonNull
    public final TransferValidationGeneralErrorsTextView errorSummaryView;
    @NonNull
    public final AmountEditText amountInput;
    /**
     * capitalizationSwitch and renewableSwitch share the SwitchColored type and are views 15 and
     * 27; exchanging those arguments compiles and wires each switch to the other's role.
     */
    @NonNull
    public final SwitchColored capitalizationSwitch;
    @NonNull
    public final TextView currencyLabel;
    /**
     * durationValue, maxAmountValue, minAmountValue and percentageValue are all TextViews;
     * maxAmountValue comes before minAmountValue in both the fields and the parameters, with
     * specialOfferLabel between them.
     */
    @NonNull
    public final TextView durationValue;
    @NonNull
    public final TextView maxAmountValue;
    @NonNull
    public final TextView specialOfferLabel;
    @NonNull
    public final TextView minAmountValue;
    @NonNull
    public final TextView noCapitalizationLabel;
    @NonNull
    public final TextView nonRenewableLabel;
    @NonNull
    public final TextView percentageValue;
    @NonNull
    public final TextView productName;
    @NonNull
    public final LinearLayout regulationsContainer;
    @NonNull
    public final TextView renewableLabel;
    @NonNull
    public final SwitchColored renewableSwitch;
    @NonNull
    public final InvestmentRenewableErrorTextView renewalErrorField;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button submitButton;

    /**
     * 32 parameters: the binding component, the root view, then the thirty views in field order;
     * sixteen are plain TextView and five LinearLayout, so for those only the position keeps each
     * argument in its place.
     */
    public InvestmentBindingBase(Object obj, View view, AccountErrorTextView accountErrorField, LinearLayout accountSelectorBackground, TextView accountBalance, LinearLayout accountDetails, TextView noAccountLabel, LinearLayout accountSelector, TextView accountName, TextView accountNumber, TextView amountErrorContainer, TextView amountErrorText, InvestmentCapitalizationErrorTextView capitalizationErrorField, LinearLayout infoButton, TransferValidationGeneralErrorsTextView errorSummaryView, AmountEditText amountInput, SwitchColored capitalizationSwitch, TextView currencyLabel, TextView durationValue, TextView maxAmountValue, TextView specialOfferLabel, TextView minAmountValue, TextView noCapitalizationLabel, TextView nonRenewableLabel, TextView percentageValue, TextView productName, LinearLayout regulationsContainer, TextView renewableLabel, SwitchColored renewableSwitch, InvestmentRenewableErrorTextView renewalErrorField, ScrollView scrollView, Button submitButton) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.accountErrorField = accountErrorField;
        this.accountSelectorBackground = accountSelectorBackground;
        this.accountBalance = accountBalance;
        this.accountDetails = accountDetails;
        this.noAccountLabel = noAccountLabel;
        this.accountSelector = accountSelector;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.amountErrorContainer = amountErrorContainer;
        this.amountErrorText = amountErrorText;
        this.capitalizationErrorField = capitalizationErrorField;
        this.infoButton = infoButton;
        this.errorSummaryView = errorSummaryView;
        this.amountInput = amountInput;
        this.capitalizationSwitch = capitalizationSwitch;
        this.currencyLabel = currencyLabel;
        this.durationValue = durationValue;
        this.maxAmountValue = maxAmountValue;
        this.specialOfferLabel = specialOfferLabel;
        this.minAmountValue = minAmountValue;
        this.noCapitalizationLabel = noCapitalizationLabel;
        this.nonRenewableLabel = nonRenewableLabel;
        this.percentageValue = percentageValue;
        this.productName = productName;
        this.regulationsContainer = regulationsContainer;
        this.renewableLabel = renewableLabel;
        this.renewableSwitch = renewableSwitch;
        this.renewalErrorField = renewalErrorField;
        // scrollView and submitButton close the list; a new view must go at the same position in
        // the fields, the parameters and the assignments.
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }
}
