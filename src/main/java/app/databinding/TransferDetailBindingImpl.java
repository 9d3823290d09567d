/*
 * Wires a transfer detail layout to its views and an embedded pin pad binding, and keeps the two
 * in step. The constructor asks mapBindings for 33 slots. sViewsWithIds maps ids to slots, and
 * sIncludes puts the pin pad binding in slot 3 under the LinearLayout in slot 1. The constructor
 * then passes chosen slots to the parent in its parameter order. mDirtyFlags, changed only while
 * synchronized on this, holds a pin pad change bit 0x1 and a full-invalidation bit 0x2.
 * Invalidation, pending checks, lifecycle owner and binding execution are each passed on to
 * pinPad.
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

public final class TransferDetailBindingImpl extends TransferDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll sets 0x2; bit 0x1 marks a pin pad change.
     */
    public long mDirtyFlags = -1L;

    public TransferDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The static block has already filled sIncludes and sViewsWithIds here, since class
        // initialization precedes any constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private TransferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks one slot for the parent parameter numbered in its comment; e.g. slot 32
        // (send_transfer_button) is argument 0, and slot 3, the pin pad binding, is argument 2.
        super(bindingComponent, root,
                // 0
                (Button) bindings[32],
                // 1
                (TextView) bindings[15],
                // 2
                (PinPadBinding) bindings[3],
                // 3
                (TextView) bindings[12],
                // 4
                (TextView) bindings[13],
                // 5
                (TextView) bindings[14],
                // 6
                (Button) bindings[31],
                // 7
                (TextView) bindings[8],
                // 8
                (TextView) bindings[6],
                // 9
                (TextView) bindings[7],
                // 10
                (TextView) bindings[10],
                // 11
                (TextView) bindings[9],
                // 12
                (TextView) bindings[25],
                // 13
                (ScrollView) bindings[4],
                // 14
                (TextView) bindings[23],
                // 15
                (TextView) bindings[21],
                // 16
                (TextView) bindings[19],
                // 17
                (TransferAdditionalInfoTextView) bindings[30],
                // 18
                (View) bindings[29],
                // 19
                (TextView) bindings[26],
                // 20
                (TextView) bindings[28],
                // 21
                (TextView) bindings[27]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the pin pad's container, so rebind requests from the pin pad go
        // through this binding.
        setContainedBinding(this.pinPad);
        // Stores this binding on root for later lookup from the view.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first pass; pinPad must already be
        // assigned, which the parent constructor does.
        invalidateAll();
    }

    static {
        // Declared after the constructor but run at class initialization, before any instance
        // exists; 33 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The LinearLayout in slot 1 contains one include, the pin_pad layout, whose binding goes
        // to slot 3.
        sIncludes.setIncludes(
                1, new String[]{"pin_pad"}, new int[]{3},
                new int[]{R.layout.pin_pad});
        // e.g. vat_additional_info_text_view maps to slot 30, which the constructor casts to
        // TransferAdditionalInfoTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.transfer_detail_scroll, 4);
        sViewsWithIds.put(R.id.from_account_caption_view, 5);
        sViewsWithIds.put(R.id.sender_account_name_view, 6);
        sViewsWithIds.put(R.id.sender_account_number_text_view, 7);
        sViewsWithIds.put(R.id.sender_account_balance_text_view, 8);
        sViewsWithIds.put(R.id.sender_vat_account_number_text_view, 9);
        sViewsWithIds.put(R.id.sender_vat_account_balance_info_text_view, 10);
        sViewsWithIds.put(R.id.to_account_constraint_layout, 11);
        sViewsWithIds.put(R.id.recipient_account_number_text_view, 12);
        sViewsWithIds.put(R.id.recipient_bank_name_text_view, 13);
        sViewsWithIds.put(R.id.recipient_name_text_view, 14);
        sViewsWithIds.put(R.id.is_recipient_on_white_list, 15);
        sViewsWithIds.put(R.id.transfer_type_layout, 16);
        sViewsWithIds.put(R.id.transfer_type_text_view, 17);
        sViewsWithIds.put(R.id.transfer_tax_identification_number_layout, 18);
        sViewsWithIds.put(R.id.transfer_tax_identification_number_text_view, 19);
        sViewsWithIds.put(R.id.transfer_invoice_identifier_layout, 20);
        sViewsWithIds.put(R.id.transfer_invoice_identifier_text_view, 21);
        sViewsWithIds.put(R.id.transfer_info_layout, 22);
        sViewsWithIds.put(R.id.transfer_info_text_view, 23);
        sViewsWithIds.put(R.id.transfer_date_text_view, 24);
        sViewsWithIds.put(R.id.transfer_date_text_view_with_content, 25);
        sViewsWithIds.put(R.id.vat_transfer_data_amount_with_currency_text_view, 26);
        sViewsWithIds.put(R.id.vat_transfer_data_vat_amount_with_currency_text_view, 27);
        sViewsWithIds.put(R.id.vat_transfer_data_net_amount_with_currency_text_view, 28);
        sViewsWithIds.put(R.id.vat_additional_info_text_view_separator, 29);
        sViewsWithIds.put(R.id.vat_additional_info_text_view, 30);
        sViewsWithIds.put(R.id.confirm_transfer_button, 31);
        sViewsWithIds.put(R.id.send_transfer_button, 32);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind so the pin pad's work is pending when the rebind runs.
        pinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, because the pin pad can be dirty while
        // mDirtyFlags is 0.
        if (pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included pin pad the same lifecycle owner.
        pinPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the pin pad; other ids return false.
                return onChangePinPad((PinPadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePinPad(PinPadBinding pinPad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only pin pad field 0 counts: e.g. flags 0 become 0x1, and returning true asks
                // for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset under the lock before the pin pad pass, so changes reported during that pass
            // set new bits.
            mDirtyFlags = 0;
        }
        // The only binding work here is the pin pad's pending pass, since this layout has no
        // expressions of its own.
        executeBindingsOn(pinPad);
    }
}
