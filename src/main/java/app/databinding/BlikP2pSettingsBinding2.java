/*
 * Gives typed access to the views of the BLIK P2P confirmation layout, so screen code can reach
 * them without looking them up by id. The constructor passes obj, view and one observed field to
 * ViewDataBinding, then stores every other argument. The pin pad comes as a nested binding, while
 * the activation and deactivation parts are plain containers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK P2P settings confirmation layout: the chosen account and phone number, the activation and deactivation notes, the continue and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class BlikP2pSettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView accountBalance;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView accountNumber;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button continueButton;
    /**
     * The ScrollView that holds the content; it is a separate field from pinSection and the
     * buttons.
     */
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView activationWithReportInfo;
    @NonNull
    public final TextView activationInfo;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final TextView deactivationInfo;
    @NonNull
    public final TextView deactivationWithReportInfo;
    @NonNull
    public final TextView deactivationWithReportNote;
    /**
     * deactivationSection and activationSection are LinearLayouts, so each part can be handled as
     * a whole through its container as well as through its own TextViews.
     */
    @NonNull
    public final LinearLayout deactivationSection;
    @NonNull
    public final TextView deactivationNote;
    @NonNull
    public final LinearLayout activationSection;
    /**
     * Typed only as View, so through this field only View behaviour such as visibility is
     * available. The pad's own views are reached through pinPad.
     */
    @NonNull
    public final View pinSection;
    @NonNull
    public final TextView registrationInfo;
    /**
     * A nested binding for the included pin pad; it is the one field counted by the constructor's
     * observed-field number.
     */
    @NonNull
    public final PinPadBinding pinPad;

    /**
     * The arguments include many TextViews and two Buttons in a fixed order. Swapping two of the
     * same type compiles but binds the wrong view, so the subclass call and this list have to
     * change together.
     */
    public BlikP2pSettingsBinding2(Object obj, View view, TextView accountBalance, TextView accountName, TextView accountNumber, Button confirmButton, Button continueButton, ScrollView scrollContainer, TextView activationWithReportInfo, TextView activationInfo, TextView phoneNumber, TextView deactivationInfo, TextView deactivationWithReportInfo, TextView deactivationWithReportNote, LinearLayout deactivationSection, TextView deactivationNote, LinearLayout activationSection, View pinSection, TextView registrationInfo, PinPadBinding pinPad) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.accountBalance = accountBalance;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.confirmButton = confirmButton;
        this.continueButton = continueButton;
        this.scrollContainer = scrollContainer;
        this.activationWithReportInfo = activationWithReportInfo;
        this.activationInfo = activationInfo;
        this.phoneNumber = phoneNumber;
        this.deactivationInfo = deactivationInfo;
        this.deactivationWithReportInfo = deactivationWithReportInfo;
        this.deactivationWithReportNote = deactivationWithReportNote;
        this.deactivationSection = deactivationSection;
        this.deactivationNote = deactivationNote;
        this.activationSection = activationSection;
        this.pinSection = pinSection;
        this.registrationInfo = registrationInfo;
        this.pinPad = pinPad;
    }
}
