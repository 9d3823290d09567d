/*
 * Holds non-null references to a pin pad binding, a button and a toolbar binding that subclasses
 * supply once at construction; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with an included pin pad.
 */
public abstract class PinPadHostBinding extends ViewDataBinding {
    @NonNull
    public final PinPadFieldsBinding pinPad;
    @NonNull
    public final Button button;
    @NonNull
    public final ToolbarBinding infoView;

    public PinPadHostBinding(
            Object bindingComponent,
            View rootView,
            PinPadFieldsBinding pinPad,
            Button button,
            ToolbarBinding infoView
    ) {
        // The 2 is the number of local observable field slots ViewDataBinding reserves for this
        // binding.
        super(bindingComponent, rootView, 2);
        this.pinPad = pinPad;
        this.button = button;
        this.infoView = infoView;
    }

}
