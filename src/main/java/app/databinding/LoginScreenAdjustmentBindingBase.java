/*
 * Keeps final references to the views of a form that adjusts what the login screen shows, so form
 * code reaches the switch, the account fields, the amount input and the save button from one
 * object. The constructor forwards the binding component and the root view to ViewDataBinding with
 * no observed local fields and stores seventeen views in declaration order; it does nothing else.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;

/**
 * Holds the views of the login screen adjustment form: the available funds percent switch, the chosen account, the amount field with its currency and error, the save button and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class LoginScreenAdjustmentBindingBase extends ViewDataBinding {

    @NonNull
    public final SwitchColored percentSwitch;
    @NonNull
    public final TextView percentSwitchLabel;
    @NonNull
    public final LinearLayout accountSelectButton;
    @NonNull
    public final TextView accountBalanceText;
    @NonNull
    public final TextView accountNameText;
    @NonNull
    public final TextView accountNumberText;
    /**
     * accountNumberHeader sits between accountNumberText and amountErrorText, and all of them are
     * TextViews, so only their position, not their type, keeps them apart in the constructor.
     */
    @NonNull
    public final TextView accountNumberHeader;
    @NonNull
    public final TextView amountErrorText;
    @NonNull
    public final TextView amountHeader;
    @NonNull
    public final LinearLayout percentSettingsLayout;
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountInput;
    @NonNull
    public final TextView availableBalanceLabel;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final LinearLayout loadingLayout;
    /**
     * The outer container is held as rootContainer, typed ScrollView, while other bindings here
     * name the same role scrollView, so code shared between screens cannot rely on one field name.
     */
    @NonNull
    public final ScrollView rootContainer;
    @NonNull
    public final ConstraintLayout switchLayout;

    /**
     * Nineteen parameters: two base arguments then seventeen views, nine of them plain TextView;
     * swapping two of those compiles and binds the wrong label.
     */
    public LoginScreenAdjustmentBindingBase(Object obj, View view, SwitchColored percentSwitch, TextView percentSwitchLabel, LinearLayout accountSelectButton, TextView accountBalanceText, TextView accountNameText, TextView accountNumberText, TextView accountNumberHeader, TextView amountErrorText, TextView amountHeader, LinearLayout percentSettingsLayout, TransferAmountEditTextWithoutPasting amountInput, TextView availableBalanceLabel, Button saveButton, TextView currencyText, LinearLayout loadingLayout, ScrollView rootContainer, ConstraintLayout switchLayout) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.percentSwitch = percentSwitch;
        this.percentSwitchLabel = percentSwitchLabel;
        this.accountSelectButton = accountSelectButton;
        this.accountBalanceText = accountBalanceText;
        this.accountNameText = accountNameText;
        this.accountNumberText = accountNumberText;
        this.accountNumberHeader = accountNumberHeader;
        this.amountErrorText = amountErrorText;
        this.amountHeader = amountHeader;
        this.percentSettingsLayout = percentSettingsLayout;
        this.amountInput = amountInput;
        this.availableBalanceLabel = availableBalanceLabel;
        this.saveButton = saveButton;
        this.currencyText = currencyText;
        this.loadingLayout = loadingLayout;
        this.rootContainer = rootContainer;
        this.switchLayout = switchLayout;
    }
}
