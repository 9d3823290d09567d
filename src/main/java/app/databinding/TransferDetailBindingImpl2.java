/*
 * Resolves views from an inflated root into a 26-slot array, where the binding of the included pin
 * pad layout fills slot 3, and passes fifteen slots to the abstract parent, including slot 0 as a
 * ConstraintLayout. Its own state is a dirty-flag word. Rebinds, pending checks, invalidation and
 * the lifecycle owner are forwarded to the pin pad binding. Only a full-property change of the pin
 * pad marks this binding dirty.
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

public final class TransferDetailBindingImpl2 extends TransferDetailBinding2 {
    /**
     * Slot 1, a LinearLayout, hosts the included pin_pad layout, and its binding takes slot 3. The
     * 26 is the total slot count, matching the size given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids fill slot 2 and slots 4 to 25, because 0, 1 and 3 are the root, the include host and the
     * pin pad. The highest slot, 25, gives the size 26.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(26)).setIncludes(1, new String[] { "pin_pad" }, new int[] { 3 }, new int[] { R.layout.pin_pad });
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar_layout, 2);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_detail_scroll, 4);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.from_account_constraint_layout, 5);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.from_account_caption_view, 6);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.sender_account_name_view, 7);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.sender_account_number_text_view_with_content, 8);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.sender_account_balance_info_view, 9);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.sender_account_balance_view, 10);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_type_vertical_layout, 11);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_type_horizontal_layout, 12);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_type_and_delivery_mode_text_horizontal, 13);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_type_and_delivery_mode_text_vertical, 14);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.phone_number_text_view, 15);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.phone_number_text_view_with_content, 16);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.operator_name_text_view, 17);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.operator_name_text_view_with_content, 18);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_amount_text_view, 19);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.transfer_amount_text_view_with_content, 20);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.view_above_additional_info_text_view, 21);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.additional_info_text_view, 22);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 23);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.confirm_transfer_button, 24);
        TransferDetailBindingImpl2.sViewsWithIds.put(R.id.send_transfer_button, 25);
    }
    
    public long mDirtyFlags;
    
    public TransferDetailBindingImpl2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, TransferDetailBindingImpl2.sIncludes, TransferDetailBindingImpl2.sViewsWithIds));
    }
    
    private TransferDetailBindingImpl2(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slots follow sViewsWithIds, so 18 is the operator-name content view and 16 the
        // phone-number content view. Many arguments share the TextView type, so a swapped slot
        // still compiles but binds the wrong view. Some mapped slots, such as 6, 9, 15 and 22, are
        // not passed at all.
        super(bindingComponent, root, (Button)mapBindings[25], (View)mapBindings[23], (TextView)mapBindings[18], (TextView)mapBindings[16], (PinPadFieldsBinding)mapBindings[3], (Button)mapBindings[24], (TextView)mapBindings[10], (TextView)mapBindings[7], (TextView)mapBindings[8], (TextView)mapBindings[20], (ConstraintLayout)mapBindings[0], (ScrollView)mapBindings[4], (TextView)mapBindings[13], (TextView)mapBindings[14], (View)mapBindings[21]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)mapBindings[1]).setTag((Object)null);
        // Registers the pin pad as a child, so its rebind requests route through this binding. The
        // next line clears a tag through the parent's transferDetailLayout field.
        this.setContainedBinding(((TransferDetailBinding2)this).pinPadBinding);
        ((TransferDetailBinding2)this).transferDetailLayout.setTag((Object)null);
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
     * Bit 1 is set only for property id 0. A change to a single pin pad property returns false and
     * leaves the flags untouched.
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
        // All bits are cleared under the lock before the pin pad runs its pending bindings, and no
        // view of this layout is written.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)((TransferDetailBinding2)this).pinPadBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the pin pad reports true even when this
        // word is 0.
        if (((TransferDetailBinding2)this).pinPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, replacing any bit 1 left by a pin pad change, then invalidates the
            // pin pad so both rebind on the next pass.
            this.mDirtyFlags = 2L;
        }
        ((TransferDetailBinding2)this).pinPadBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the pin pad binding so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((TransferDetailBinding2)this).pinPadBinding.setLifecycleOwner(lifecycleOwner);
    }
}
