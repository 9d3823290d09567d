/*
 * Binds a layout that embeds a pin pad include, and ties that included binding into its own dirty
 * tracking, lifecycle and rebinding. The constructor fills eight view slots in one walk of the
 * view tree and hands them to the superclass. invalidateAll, onFieldChange and hasPendingBindings
 * set or read dirtyFlags and also reach into pinPadFields. executeBindings clears the flags and
 * then runs the pin pad's pending bindings, since this binding has no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class ConfirmTerminationBinding extends PinLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the LinearLayout, hosts the pin_pad include, and that include's binding lands in
        // slot 3; the name, slot and layout arrays line up by position.
        sIncludes.setIncludes(1
            , new String[] {"pin_pad"}
            , new int[] {3}
            , new int[] {R.layout.pin_pad});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.details_scroll, 4);
        sViewsWithIds.put(R.id.detail_content, 5);
        sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 6);
        sViewsWithIds.put(R.id.confirm_investment_termination_button, 7);
    }

    public ConfirmTerminationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight covers slots 0 through 7, the same size sIncludes was built with.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmTerminationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
              , (Button) bindings[7]
              , (LinearLayout) bindings[5]
              , (ScrollView) bindings[4]
              , (View) bindings[6]
              , (PinPadFieldsBinding) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers pinPadFields as a contained child binding, so it rebinds along with this one.
        setContainedBinding(this.pinPadFields);
        setRootTag(root);
        // Runs after the field initializer, so dirtyFlags goes from all ones to 2L here before the
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included pin pad binding
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 marks a change, by ORing in bit 1L: flags of 2L after construction
        // become 3L, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the pin pad counts too, even when this binding's own flags are zero.
        if (pinPadFields.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2L is separate from the 1L that onFieldChange sets; the reset cascades into the
            // pin pad before a rebind is requested.
            dirtyFlags = 2L;
        }
        pinPadFields.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included pin pad observes the same lifecycle as this binding.
        pinPadFields.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pin pad runs, so a change it reports during that pass
            // sets a fresh bit and stays pending.
            dirtyFlags = 0L;
        }
        executeBindingsOn(pinPadFields);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
