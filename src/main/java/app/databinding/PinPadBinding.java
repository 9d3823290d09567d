/*
 * Binds a pin pad layout made of ten digit cells, a fingerprint cell and a delete cell placed by
 * guideline views, plus a text view for the entered pin. A single walk of the view tree fills
 * thirty-eight slots. The cells, the pin text view and the root are then handed to
 * PinPadFieldsBinding in a fixed positional order. Dirty tracking is a single bit with no
 * expressions or observed fields behind it, so rebinding only clears state. Because it is a
 * PinPadFieldsBinding, its type matches the included slot that ConfirmTerminationBinding casts.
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

public final class PinPadBinding extends PinPadFieldsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, row by row: a horizontal guideline opens each row and a
        // vertical guideline precedes each cell. For example, slots 5, 6 and 7 are the first row's
        // guideline, its column guideline and the digit 1 cell.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_pad_guideline_horizontal_text_view, 1);
        sViewsWithIds.put(R.id.pin_text_view, 2);
        sViewsWithIds.put(R.id.pair_info_layout, 3);
        sViewsWithIds.put(R.id.pin_pad_constraint, 4);
        sViewsWithIds.put(R.id.pin_pad_guideline_horizontal_1, 5);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_1, 6);
        sViewsWithIds.put(R.id.number_1_frame_layout, 7);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_2, 8);
        sViewsWithIds.put(R.id.number_2_frame_layout, 9);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_3, 10);
        sViewsWithIds.put(R.id.number_3_frame_layout, 11);
        sViewsWithIds.put(R.id.pin_pad_guideline_horizontal_2, 12);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_4, 13);
        sViewsWithIds.put(R.id.number_4_frame_layout, 14);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_5, 15);
        sViewsWithIds.put(R.id.number_5_frame_layout, 16);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_6, 17);
        sViewsWithIds.put(R.id.number_6_frame_layout, 18);
        sViewsWithIds.put(R.id.pin_pad_guideline_horizontal_3, 19);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_7, 20);
        sViewsWithIds.put(R.id.number_7_frame_layout, 21);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_8, 22);
        sViewsWithIds.put(R.id.number_8_frame_layout, 23);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_9, 24);
        sViewsWithIds.put(R.id.number_9_frame_layout, 25);
        sViewsWithIds.put(R.id.pin_pad_guideline_horizontal_4, 26);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_paste, 27);
        sViewsWithIds.put(R.id.paste_from_clipboard_layout, 28);
        sViewsWithIds.put(R.id.paste_from_clipboard_image, 29);
        sViewsWithIds.put(R.id.paste_from_clipboard_text, 30);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_fingerprint, 31);
        sViewsWithIds.put(R.id.fingerprint_frame_layout, 32);
        sViewsWithIds.put(R.id.fingerprint_image, 33);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_0, 34);
        sViewsWithIds.put(R.id.number_0_frame_layout, 35);
        sViewsWithIds.put(R.id.pin_pad_guideline_vertical_deletePin, 36);
        sViewsWithIds.put(R.id.delete_space_frame_layout, 37);
    }

    public PinPadBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirty-eight covers slots 0 through 37, the highest being the delete cell; null means
        // there are no includes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private PinPadBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts are positional. Delete (37), fingerprint (32) and zero (35) come first, then
        // digits one to nine from slots 7, 9, 11, 14, 16, 18, 21, 23 and 25, then the pin text (2)
        // and the root (0).
        super(bindingComponent, root
              , (FrameLayout) bindings[37]
              , (FrameLayout) bindings[32]
              , (FrameLayout) bindings[35]
              , (FrameLayout) bindings[7]
              , (FrameLayout) bindings[9]
              , (FrameLayout) bindings[11]
              , (FrameLayout) bindings[14]
              , (FrameLayout) bindings[16]
              , (FrameLayout) bindings[18]
              , (FrameLayout) bindings[21]
              , (FrameLayout) bindings[23]
              , (FrameLayout) bindings[25]
              , (TextView) bindings[2]
              , (ConstraintLayout) bindings[0]
        );
        // Clears the layout tag that the tree walk has already read; setRootTag then attaches this
        // binding to the root.
        pinPadLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing all ones with 1L and scheduling the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because no variable or field feeds this binding.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is declined.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated here; afterwards hasPendingBindings reports false until
            // invalidateAll sets the bit again.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
