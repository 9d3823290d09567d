/*
 * Binds the peer-to-peer transfer confirmation screen to its views and to an included pin pad
 * binding. Construction maps the view tree into a 32-slot array, gives the typed views to the
 * P2pTransferBindingBase, registers the pin pad as a child and requests a first rebind. Lifecycle
 * owner, invalidation, pending checks and execution all reach the pin pad as well. A long of dirty
 * bits is the shared state: pin pad field changes and invalidateAll set it, and executeBindings
 * clears it.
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

import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;
import pl.psbank.psbankpl.R;

public final class P2pTransferBinding extends P2pTransferBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 tracks pin pad changes and bit value 2 a full invalidation; -1 marks everything
     * pending at creation.
     */
    public long mDirtyFlags = -1L;
    public P2pTransferBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings fills the 32-entry array from view ids and the include table in one pass
        // over the tree.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private P2pTransferBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The casts must line up with the static indexes: 3 is the pin pad, 4 the scroll view, 28
        // the additional-info view and 31 the send button.
        super(dataBindingComponent, view, (View) bindings[29], (TransferAdditionalInfoTextView) bindings[28], (Button) bindings[30], (TextView) bindings[14], (TextView) bindings[13], (Button) bindings[31], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[17], (TextView) bindings[18], (View) bindings[27], (PinPadBinding) bindings[3], (ScrollView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // The pin pad becomes a child binding of this one.
        setContainedBinding(this.pinPad);
        setRootTag(view);
        // Starts dirty with a rebind queued so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The pin pad shares this binding's lifecycle owner.
        this.pinPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock used by every writer; the pin pad is the only
            // remaining work since no view values are set here.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.pinPad);
    }

    static {
        // Arguments are the containing view's index, the include name, its array index and its
        // layout resource.
        sIncludes.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        sViewsWithIds = new SparseIntArray();
        // Index 3 is skipped here because it belongs to the pin pad include.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.transfer_detail_scroll, 4);
        sViewsWithIds.put(R.id.from_account_constraint_layout, 5);
        sViewsWithIds.put(R.id.from_account_caption_view, 6);
        sViewsWithIds.put(R.id.p2p_sender_account_name_view, 7);
        sViewsWithIds.put(R.id.p2p_sender_account_number_text_view_with_content, 8);
        sViewsWithIds.put(R.id.p2p_sender_account_balance_info_view, 9);
        sViewsWithIds.put(R.id.p2p_sender_account_balance_view, 10);
        sViewsWithIds.put(R.id.to_account_constraint_layout, 11);
        sViewsWithIds.put(R.id.to_phone_number_caption_view, 12);
        sViewsWithIds.put(R.id.p2p_recipient_phone_number_text_view_with_content, 13);
        sViewsWithIds.put(R.id.p2p_recipient_name_text_view_with_content, 14);
        sViewsWithIds.put(R.id.p2p_transfer_type_vertical_layout, 15);
        sViewsWithIds.put(R.id.p2p_transfer_type_horizontal_layout, 16);
        sViewsWithIds.put(R.id.p2p_transfer_type_and_delivery_mode_text_horizontal, 17);
        sViewsWithIds.put(R.id.p2p_transfer_type_and_delivery_mode_text_vertical, 18);
        sViewsWithIds.put(R.id.p2p_transfer_title_vertical_layout, 19);
        sViewsWithIds.put(R.id.p2p_transfer_title_horizontal_layout, 20);
        sViewsWithIds.put(R.id.p2p_transfer_title_text_view_with_content_horizontal, 21);
        sViewsWithIds.put(R.id.p2p_transfer_title_text_view_with_content_vertical, 22);
        sViewsWithIds.put(R.id.transfer_date_text_view, 23);
        sViewsWithIds.put(R.id.p2p_transfer_date_text_view_with_content, 24);
        sViewsWithIds.put(R.id.p2p_transfer_amount_text_view, 25);
        sViewsWithIds.put(R.id.p2p_transfer_amount_text_view_with_content, 26);
        sViewsWithIds.put(R.id.p2p_view_above_additional_info_text_view, 27);
        sViewsWithIds.put(R.id.p2p_additional_info_text_view, 28);
        sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 29);
        sViewsWithIds.put(R.id.p2p_confirm_transfer_button, 30);
        sViewsWithIds.put(R.id.p2p_send_transfer_button, 31);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pin pad bit with 2, which still counts as dirty.
            this.mDirtyFlags = 2;
        }
        // The pin pad is invalidated too, so both rebind in the same pass.
        this.pinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending pin pad work counts even when this binding's flags are 0.
        if (this.pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and the value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, cast to the pin pad binding, is handled; others return false.
        if (localFieldId != 0) {
            return false;
        }
        PinPadBinding pinPadBinding = (PinPadBinding) object;
        // Within the pin pad only field id 0 marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags 0 become 1 here; if invalidateAll ran first they become 3, and
            // executeBindings resets them to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
