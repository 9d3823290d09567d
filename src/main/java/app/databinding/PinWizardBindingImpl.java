/*
 * Keeps two dirty bits. Bit 2 comes from invalidateAll, and bit 1 comes from a change that the
 * included pin pad binding reports through onFieldChange. executeBindings clears both bits before
 * running the included binding's pending work, and hasPendingBindings reports true if either this
 * mask or the included binding has work left.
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

/**
 * Wraps a layout that includes a pin pad. Rebinds, invalidation and the lifecycle owner are passed
 * on to the contained includedToolbar binding.
 */
public final class PinWizardBindingImpl extends ButtonLayoutBinding {

    /**
     * Sized 6 to match the six slots passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The view at slot 1 contains an include tagged pin_pad. Its binding, created from
        // R.layout.pin_pad, is stored at slot 3 instead of a View.
        includedLayouts.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.wizard, 2);
        sViewsWithIds.put(R.id.button_layout, 4);
        sViewsWithIds.put(R.id.repeat_pin_button, 5);
    }

    public PinWizardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root, 1 is the include's parent, 2, 4 and 5 come from ids, and 3 is
        // the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the layout's views and the included pin pad binding, indexed as in the maps above (0 is the root).
    private PinWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to PinPadFieldsBinding because mapBindings stores an included layout as
        // its binding object, not as a view.
        super(root, (Button) bindings[5], (ConstraintLayout) bindings[1], bindingComponent,
                (PinPadFieldsBinding) bindings[3]);
        long j = -1;
        // -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = j;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes includedToolbar report to this binding, so its rebind requests go through this
        // object.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the lock is released, so the included binding's pass does not happen while
        // this object is locked.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. It returns true if the included binding still has work even
        // when this mask is zero.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit and drops any bit 1 left by onFieldChange, since a full
            // pass covers it.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated before requestRebind, so the scheduled pass covers
        // it too.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 is handled; its object arrives as the PinPadFieldsBinding. Any other
        // id returns false.
        if (i != 0) {
            return false;
        }
        return onChangeB((PinPadFieldsBinding) obj, i2);
    }

    private boolean onChangeB(PinPadFieldsBinding pinPadFieldsBinding, int i) {
        // Only field id 0 sets bit 1. For example, a call with i = 3 returns false and leaves the
        // mask unchanged.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bit 2 if a full refresh is already pending.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Called after super, so this binding and the included one end up with the same owner.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
