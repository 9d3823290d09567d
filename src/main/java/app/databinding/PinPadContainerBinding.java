/*
 * Holds final references to an action button, its ConstraintLayout container and a nested pin pad
 * binding, all supplied through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PinPadContainerBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final PinPadFieldsBinding pinPadBinding;

    /**
     * Takes the root first and the binding component fourth, unlike the other binding constructors
     * here, so calls to them cannot be copied over argument by argument.
     */
    public PinPadContainerBinding(final View root,
            final Button actionButton,
            final ConstraintLayout containerLayout,
            final Object bindingComponent,
            final PinPadFieldsBinding pinPadBinding) {
        // One local field, the slot for the nested pin pad binding.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.pinPadBinding = pinPadBinding;
    }
}
