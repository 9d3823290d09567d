/*
 * Concrete binding for a layout with an included pin_pad, held as a child PinPadFieldsBinding.
 * Construction maps 6 slots, with slot 3 holding the child binding, then registers the child with
 * setContainedBinding so its rebind requests go through this binding. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each act on this binding and then on
 * the child. Bit 0x1 marks a change reported by the child and 0x2 a full invalidation.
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

public final class EnterPinBinding extends EnterPinBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public EnterPinBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // includedLayouts makes mapBindings place a PinPadFieldsBinding, not a plain View, in slot
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private EnterPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (Button) bindings[5], (ConstraintLayout) bindings[1], bindingComponent,
            (PinPadFieldsBinding) bindings[3]);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[4];
        View view0 = (View) bindings[2];
        this.wizardLayout.setTag(null);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[0];
        constraintLayout1.setTag(null);
        this.setContainedBinding(this.pinPadBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the base passes 1, and it holds the included pin pad;
        // any other id is ignored.
        switch (localFieldId) {
            case 0: {
                PinPadFieldsBinding pinPadFields = (PinPadFieldsBinding) object;
                boolean localFieldChanged = true;
                // 0 is BR._all: the whole included binding changed
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return localFieldChanged;
                }
                // Any other fieldId returns false and leaves dirtyFlags unchanged.
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared under the lock before the child runs, so a change the child reports
        // during its pass sets a fresh 0x1 bit instead of being wiped.
        executeBindingsOn(pinPadBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work while the pin pad has any.
        if (pinPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the child's 0x1 bit, so a full invalidation stays distinct from a
            // child change; the child is invalidated too, so both rebind.
            dirtyFlags = 0x2L;
        }
        pinPadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pinPadBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Size 6 matches the mapBindings slot count; the include sits under slot 1, the
        // wizardLayout ConstraintLayout, and fills slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[] {"pin_pad"},
            new int[] {3},
            new int[] {R.layout.pin_pad});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wizard, 2);
        viewIds.put(R.id.button_layout, 4);
        viewIds.put(R.id.enter_pin_button, 5);
    }

}
