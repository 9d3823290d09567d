/*
 * Abstract binding that keeps final references to a pin pad's views: twelve FrameLayouts, a
 * TextView and the ConstraintLayout that contains them. The constructor only stores the references
 * and registers no observed fields, so it does no view lookup. A subclass must supply the views in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PinPadFieldsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout deleteSpaceFrame;
    @NonNull
    public final FrameLayout fingerprintFrame;
    @NonNull
    public final FrameLayout number0Frame;
    @NonNull
    public final FrameLayout number1Frame;
    @NonNull
    public final FrameLayout number2Frame;
    @NonNull
    public final FrameLayout number3Frame;
    @NonNull
    public final FrameLayout number4Frame;
    @NonNull
    public final FrameLayout number5Frame;
    @NonNull
    public final FrameLayout number6Frame;
    @NonNull
    public final FrameLayout number7Frame;
    @NonNull
    public final FrameLayout number8Frame;
    @NonNull
    public final FrameLayout number9Frame;
    @NonNull
    public final TextView peselTextView;
    @NonNull
    public final ConstraintLayout pinPadLayout;

    /**
     * The twelve FrameLayout parameters share a type, so callers must keep the order deleteSpace,
     * fp, n0 through n9; a swapped pair compiles and wires the wrong frame.
     */
    public PinPadFieldsBinding(Object _bindingComponent,
                               View _root,
                               FrameLayout deleteSpace,
                               FrameLayout fp,
                               FrameLayout n0,
                               FrameLayout n1,
                               FrameLayout n2,
                               FrameLayout n3,
                               FrameLayout n4,
                               FrameLayout n5,
                               FrameLayout n6,
                               FrameLayout n7,
                               FrameLayout n8,
                               FrameLayout n9,
                               TextView pesel,
                               ConstraintLayout pinPadLayout) {
        // Zero observed local fields: these views are not watched for changes.
        super(_bindingComponent, _root, 0);
        this.deleteSpaceFrame = deleteSpace;
        this.fingerprintFrame = fp;
        this.number0Frame = n0;
        this.number1Frame = n1;
        this.number2Frame = n2;
        this.number3Frame = n3;
        this.number4Frame = n4;
        this.number5Frame = n5;
        this.number6Frame = n6;
        this.number7Frame = n7;
        this.number8Frame = n8;
        this.number9Frame = n9;
        // The TextView and the ConstraintLayout come after all the frames.
        this.peselTextView = pesel;
        this.pinPadLayout = pinPadLayout;
    }
}
