/*
 * Gives typed access to the views of the BLIK P2P settings form, so screen code can fill and read
 * them without looking them up by id. The constructor passes obj, view and a count of zero to
 * ViewDataBinding and stores each of the other arguments. Several fields are typed with custom
 * components, so their own methods are available directly.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK P2P settings form: the P2P switch, the phone number, the account selector, the regulation checkbox, the info labels and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class BlikP2pSettingsBinding extends ViewDataBinding {

    /**
     * Typed as the custom SwitchColored component, so its own API is used here rather than a
     * framework switch.
     */
    @NonNull
    public final pl.com.bravivex.mobilenet.view.component.SwitchColored p2pSwitch;
    @NonNull
    public final android.widget.LinearLayout loadingOverlay;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.LinearLayout activationNotice;
    @NonNull
    public final android.widget.TextView reportInfo;
    @NonNull
    public final android.widget.TextView noReportInfo;
    /**
     * A custom validation text view rather than a plain TextView, so it carries whatever error
     * behaviour that component defines.
     */
    @NonNull
    public final pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView errorView;
    @NonNull
    public final android.widget.TextView noPhoneInfo;
    @NonNull
    public final android.widget.TextView noAccountInfo;
    @NonNull
    public final android.widget.LinearLayout accountSection;
    @NonNull
    public final android.widget.LinearLayout phoneSection;
    /**
     * The number and its prefix are separate TextViews, so any code that needs the full number has
     * to read or set both.
     */
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final android.widget.TextView phonePrefix;
    /**
     * A framework CheckBox, so its checked state is read through the standard CheckBox methods on
     * this field.
     */
    @NonNull
    public final android.widget.CheckBox regulationCheckbox;
    @NonNull
    public final android.widget.TextView regulationText;
    @NonNull
    public final android.widget.TextView accountBalance;
    /**
     * The selector is a LinearLayout, while the chosen account's name, number and balance are the
     * separate TextViews around it.
     */
    @NonNull
    public final android.widget.LinearLayout accountSelector;
    @NonNull
    public final android.widget.TextView accountName;
    @NonNull
    public final android.widget.TextView accountNumber;

    /**
     * Most arguments are TextViews or LinearLayouts. Swapping two of the same type still compiles
     * but binds the wrong view, so any change to this list has to keep the order matched with the
     * subclass's call.
     */
    public BlikP2pSettingsBinding(Object obj, View view, pl.com.bravivex.mobilenet.view.component.SwitchColored p2pSwitch, android.widget.LinearLayout loadingOverlay, android.widget.Button saveButton, android.widget.LinearLayout activationNotice, android.widget.TextView reportInfo, android.widget.TextView noReportInfo, pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView errorView, android.widget.TextView noPhoneInfo, android.widget.TextView noAccountInfo, android.widget.LinearLayout accountSection, android.widget.LinearLayout phoneSection, android.widget.TextView phoneNumber, android.widget.TextView phonePrefix, android.widget.CheckBox regulationCheckbox, android.widget.TextView regulationText, android.widget.TextView accountBalance, android.widget.LinearLayout accountSelector, android.widget.TextView accountName, android.widget.TextView accountNumber) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.p2pSwitch = p2pSwitch;
        this.loadingOverlay = loadingOverlay;
        this.saveButton = saveButton;
        this.activationNotice = activationNotice;
        this.reportInfo = reportInfo;
        this.noReportInfo = noReportInfo;
        this.errorView = errorView;
        this.noPhoneInfo = noPhoneInfo;
        this.noAccountInfo = noAccountInfo;
        this.accountSection = accountSection;
        this.phoneSection = phoneSection;
        this.phoneNumber = phoneNumber;
        this.phonePrefix = phonePrefix;
        this.regulationCheckbox = regulationCheckbox;
        this.regulationText = regulationText;
        this.accountBalance = accountBalance;
        this.accountSelector = accountSelector;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
    }
}
