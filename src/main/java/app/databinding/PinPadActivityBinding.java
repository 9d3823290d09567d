/*
 * Concrete binding for a layout whose root includes two child layouts, toolbar2 and pin_pad, held
 * as ToolbarBinding and PinPadFieldsBinding objects in slots 1 and 2. The constructor passes them,
 * with a Button, to PinPadHostBinding, then registers the base fields pinPad and infoView as
 * contained bindings. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each act on this binding first, then on infoView and then on pinPad. dirtyFlags uses 0x1 for a
 * pin pad change, 0x2 for an infoView change and 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class PinPadActivityBinding extends PinPadHostBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public PinPadActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the ConstraintLayout in 0, the two includes in 1 and 2, the confirm Button
        // in 3 and the Guideline in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private PinPadActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first as the PinPadFieldsBinding and slot 1 last as the ToolbarBinding;
        // passing them the other way round fails the casts.
        super(bindingComponent, root, (PinPadFieldsBinding) bindings[2], (Button) bindings[3], (ToolbarBinding) bindings[1]);
        Guideline guideline = (Guideline) bindings[4];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        // Slot 0 is the only view whose tag is cleared before setRootTag links root to this
        // binding.
        constraintLayout0.setTag(null);
        this.setContainedBinding(this.pinPad);
        this.setContainedBinding(this.infoView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 holds the pin pad binding; only a whole-object change (fieldId 0) sets
            // bit 0x1.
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
                return false;
            }
            // Local field 1 is cast to ToolbarBinding and handled by onInfoViewFieldChange, which
            // sets bit 0x2.
            case 1: {
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                return onInfoViewFieldChange(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Follows the same rule as case 0 but for bit 0x2: it returns true and marks the binding dirty
     * only when fieldId is 0.
     */
    public final boolean onInfoViewFieldChange(int fieldId) {
        boolean localFieldChanged = true;
        // 0 is BR._all: the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return localFieldChanged;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared before the children run, so a change they report during their pass is
        // kept as a new bit.
        executeBindingsOn(infoView);
        executeBindingsOn(pinPad);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        if (pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is above both child bits. Assignment replaces earlier bits rather than adding to
            // them: after a pin pad change (0x1) and then this call, dirtyFlags is 0x4.
            dirtyFlags = 0x4L;
        }
        infoView.invalidateAll();
        pinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
        pinPad.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // The includes sit under slot 0. Each name pairs with the slot and layout id at the same
        // position, so "toolbar2" fills slot 1 and "pin_pad" fills slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"toolbar2", "pin_pad"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar2,
                R.layout.pin_pad});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pin_pad_confirm_button, 3);
        viewIds.put(R.id.guideline_activity_pin_pad, 4);
    }

}
