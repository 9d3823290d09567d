/*
 * Holds final references to an account summary (name, number, balance), a scroll container, next
 * and confirm buttons, a separator and a nested pin pad binding, all supplied by the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BlikRegistrationDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountBalanceView;
    @NonNull
    public final TextView accountNameView;
    @NonNull
    public final TextView accountNumberView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button nextButton;
    /**
     * This is a child binding for an included layout rather than a view. The subclass registers it
     * as contained, so its rebinds run through this one.
     */
    @NonNull
    public final PinPadFieldsBinding pinPadBinding;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ScrollView scrollView;

    public BlikRegistrationDetailBinding(final Object bindingComponent,
            final View root,
            final TextView accountBalanceView,
            final TextView accountNameView,
            final TextView accountNumberView,
            final ScrollView scrollView,
            final Button nextButton,
            final Button confirmButton,
            final View separatorView,
            final PinPadFieldsBinding pinPadBinding) {
        // One local field: slot 0 is the included pin pad binding, whose changes the subclass
        // watches.
        super(bindingComponent, root, 1);
        this.accountBalanceView = accountBalanceView;
        this.accountNameView = accountNameView;
        this.accountNumberView = accountNumberView;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.confirmButton = confirmButton;
        this.separatorView = separatorView;
        this.pinPadBinding = pinPadBinding;
    }
}
