/*
 * Binds a pairing code screen that hosts an included pin pad, handing the pairing code button, the
 * layout that holds the pin pad, and the pin pad binding to PinPadContainerBinding. sIncludes
 * makes mapBindings bind the pin_pad layout found in slot 1 into slot 3. setContainedBinding then
 * routes the pin pad's rebind requests through this binding. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to the pin pad after this binding updates its
 * own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class PairingCodeBinding extends PinPadContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a pin pad change and bit 0x2 a full invalidation; -1 keeps everything dirty
     * until the constructor runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // 6 matches the bindings array length, covering slots 0 through 5, with the include's
        // binding stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"pin_pad"}, new int[] {3}, new int[] {R.layout.pin_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wizard, 2);
        sViewsWithIds.put(R.id.button_layout, 4);
        sViewsWithIds.put(R.id.pairing_code_button, 5);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pinPadBinding.setLifecycleOwner(lifecycleOwner);
    }

    public PairingCodeBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                rootView,
                mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds)
        );
    }

    private PairingCodeBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow PinPadContainerBinding's own order, with the root first and the binding
        // component fourth; slot 1 becomes containerLayout.
        super(
                root,
                (Button) bindings[5],
                (ConstraintLayout) bindings[1],
                bindingComponent,
                (PinPadFieldsBinding) bindings[3]
        );
        // Clears the tag mapBindings used to find this layout, just as the next line does for the
        // root.
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.pinPadBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2 and invalidates the pin pad before scheduling, so
            // one pass covers both.
            mDirtyFlags = 0x2L;
        }
        pinPadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the pin pad is dirty.
        if (pinPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinPadBinding((PinPadFieldsBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included pin pad as changed when any of its fields changes
    private boolean onChangePinPadBinding(PinPadFieldsBinding PinPadBinding, int fieldId) {
        // For example, field id 0 sets 0x1 and returns true, so a rebind is requested; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the pin pad's pending bindings after clearing this binding's flags.
        executeBindingsOn(pinPadBinding);
    }
}
