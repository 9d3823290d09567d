/*
 * Resolves views from an inflated root into a fourteen-slot array, where the binding of the
 * included pin pad layout fills slot 3, and passes eight slots to the abstract parent. Its own
 * state is a dirty-flag word. Rebinds, pending checks, invalidation and the lifecycle owner are
 * all forwarded to the pin pad binding, so the two act as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class BlikRegistrationDetailBindingImpl extends BlikRegistrationDetailBinding  {
    /**
     * Slot 1 hosts the included pin_pad layout and its binding goes to slot 3. The 14 is the slot
     * count, the same value given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slot 2 and slots 4 to 13, because 0, 1 and 3 belong to the root, the include host
     * and the pin pad.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(14)).setIncludes(1, new String[] { "pin_pad" }, new int[] { 3 }, new int[] { R.layout.pin_pad });
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar_layout, 2);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_registration_detail_scroll, 4);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.from_account_constraint_layout, 5);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_account_caption_view, 6);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_account_name_view, 7);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_account_number_view, 8);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_account_balance_info_view, 9);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_account_balance_view, 10);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 11);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.blik_registration_next_button, 12);
        BlikRegistrationDetailBindingImpl.sViewsWithIds.put(R.id.confirm_blik_registration_button, 13);
    }
    
    public long mDirtyFlags;
    
    public BlikRegistrationDetailBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, BlikRegistrationDetailBindingImpl.sIncludes, BlikRegistrationDetailBindingImpl.sViewsWithIds));
    }
    
    private BlikRegistrationDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slots follow the maps above, so 10 is the balance, 7 the name, 8 the number and 3 the
        // pin pad binding. A wrong number throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, (TextView)mapBindings[10], (TextView)mapBindings[7], (TextView)mapBindings[8], (ScrollView)mapBindings[4], (Button)mapBindings[12], (Button)mapBindings[13], (View)mapBindings[11], (PinPadFieldsBinding)mapBindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        ((LinearLayout)mapBindings[1]).setTag((Object)null);
        // Makes this binding the pin pad's container, so a rebind that the pin pad requests is
        // routed through this one.
        this.setContainedBinding(((BlikRegistrationDetailBinding)this).pinPadBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangePinPadBinding((PinPadFieldsBinding)o, n2);
    }
    
    /**
     * Sets bit 1 only for property id 0. A change to a single pin pad property returns false and
     * leaves the flags alone.
     */
    private boolean onChangePinPadBinding(final PinPadFieldsBinding pinPadFieldsBinding, final int n) {
        // field id 0 stands for a change of all properties
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared first, then the pin pad runs its own pending bindings; this binding
        // writes no view.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)((BlikRegistrationDetailBinding)this).pinPadBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This is read outside the lock, so pending work in the pin pad reports true even when
        // this binding's word is 0.
        if (((BlikRegistrationDetailBinding)this).pinPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which drops any bit 1 left by a pin pad change; executeBindings
            // clears it like any other bit.
            this.mDirtyFlags = 2L;
        }
        ((BlikRegistrationDetailBinding)this).pinPadBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the pin pad binding so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((BlikRegistrationDetailBinding)this).pinPadBinding.setLifecycleOwner(lifecycleOwner);
    }
}
