/*
 * Hands a pin pad layout to the FrameGridBinding base: a ConstraintLayout holding FrameLayouts
 * with IDs number_0 to number_9, fingerprint and delete_space, plus a TextView.
 * ViewDataBinding.mapBindings fills a 33-slot array from the inflated tree using indexByViewId.
 * The private constructor passes 14 of those slots, the root ConstraintLayout among them, to the
 * superclass. dirtyFlags is the only rebind state, and no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

@SuppressWarnings("unchecked")
public final class PinPadBindingImpl extends FrameGridBinding {

    @SuppressWarnings("unused")
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        // Guidelines and the fingerprint image take slots too, so the frames sit at uneven
        // indices: number_1 at 6, number_5 at 15, number_0 at 30.
        indexByViewId.put(R.id.pin_pad_guideline_horizontal_text_view, 1);
        indexByViewId.put(R.id.pesel_text_view, 2);
        indexByViewId.put(R.id.pin_pad_constraint, 3);
        indexByViewId.put(R.id.pin_pad_guideline_horizontal_1, 4);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_1, 5);
        indexByViewId.put(R.id.number_1_frame_layout, 6);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_2, 7);
        indexByViewId.put(R.id.number_2_frame_layout, 8);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_3, 9);
        indexByViewId.put(R.id.number_3_frame_layout, 10);
        indexByViewId.put(R.id.pin_pad_guideline_horizontal_2, 11);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_4, 12);
        indexByViewId.put(R.id.number_4_frame_layout, 13);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_5, 14);
        indexByViewId.put(R.id.number_5_frame_layout, 15);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_6, 16);
        indexByViewId.put(R.id.number_6_frame_layout, 17);
        indexByViewId.put(R.id.pin_pad_guideline_horizontal_3, 18);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_7, 19);
        indexByViewId.put(R.id.number_7_frame_layout, 20);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_8, 21);
        indexByViewId.put(R.id.number_8_frame_layout, 22);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_9, 23);
        indexByViewId.put(R.id.number_9_frame_layout, 24);
        indexByViewId.put(R.id.pin_pad_guideline_horizontal_4, 25);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_fingerprint, 26);
        indexByViewId.put(R.id.fingerprint_frame_layout, 27);
        indexByViewId.put(R.id.fingerprint_image, 28);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_0, 29);
        indexByViewId.put(R.id.number_0_frame_layout, 30);
        indexByViewId.put(R.id.pin_pad_guideline_vertical_deletePin, 31);
        indexByViewId.put(R.id.delete_space_frame_layout, 32);
    }

    // Used to indicate whether we must rebind not-rebound variables on next run.
    public long dirtyFlags = -1;

    public PinPadBindingImpl(
            @NonNull View rootView,
            @Nullable DataBindingComponent componentRef) {
        this(
                componentRef ,
                rootView,
                ViewDataBinding.mapBindings(componentRef, rootView, 33, null, indexByViewId)
            );
    }

    private PinPadBindingImpl(
            DataBindingComponent componentRef,
            View root,
            Object[] bindings) {
        // Arguments follow FrameGridBinding's parameters: delete frame, fingerprint frame,
        // number_0 to number_9, the TextView, then the root. For example, number_5_frame_layout is
        // slot 15 and is the eighth view passed. Twelve arguments are FrameLayouts, so a swapped
        // pair would still compile.
        super(
                componentRef,
                root,
                (FrameLayout) bindings[32] ,
                (FrameLayout) bindings[27] ,
                (FrameLayout) bindings[30] ,
                (FrameLayout) bindings[6] ,
                (FrameLayout) bindings[8] ,
                (FrameLayout) bindings[10] ,
                (FrameLayout) bindings[13] ,
                (FrameLayout) bindings[15] ,
                (FrameLayout) bindings[17] ,
                (FrameLayout) bindings[20] ,
                (FrameLayout) bindings[22] ,
                (FrameLayout) bindings[24] ,
                (TextView) bindings[2] ,
                (ConstraintLayout) bindings[0]
            );

        //noinspection Constant Conditions
        this.containerLayout.setTag(null);
        // Runs after containerLayout's tag is cleared and links this binding to the root view.
        setRootTag(root);

        // Turns the initial -1 into 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears all flags; there are no binding expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags is read under the lock shared with invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable ID without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so this returns false for every change.
        return false;
    }
}
