/*
 * Abstract binding for a scrollable layout with a button, a divider view, a content LinearLayout
 * and a nested PinPadFieldsBinding. The constructor stores each reference as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PinLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;

    public PinLayoutBinding(Object _bindingComponent,
                            View _root,
                            Button btn,
                            LinearLayout layout,
                            ScrollView scroll,
                            View view,
                            PinPadFieldsBinding pins) {
        // The 1 reserves one observed local field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.button = btn;
        this.contentLayout = layout;
        // The parameter named view is the divider, and the parameter named layout is the content
        // LinearLayout.
        this.divider = view;
        this.scrollView = scroll;
        this.pinPadFields = pins;
    }

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final PinPadFieldsBinding pinPadFields;
}
