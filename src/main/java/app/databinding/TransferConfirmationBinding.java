/*
 * Binds a transfer confirmation screen with sender and VAT account details, recipient data, tax
 * form fields, a date, an amount, additional info and an included pin pad. The public constructor
 * maps 44 slots and finds the pin pad through the include in slot 1 and most other views by id. It
 * then passes 29 typed views to TaxTransferConfirmationBinding. The only state it owns is
 * dirtyFlags. Invalidation, the pending check, execution and the lifecycle owner are each
 * forwarded to the pin pad binding. executeBindings sets no view value itself: it clears the flags
 * and runs the pin pad's bindings.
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

public final class TransferConfirmationBinding extends TaxTransferConfirmationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(44);
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The LinearLayout in slot 1 contains the pin_pad include, whose binding is placed in slot
        // 3 and cast to PinPadFieldsBinding in the constructor.
        includes.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        // Every slot from 2 to 43 except 3 comes from a view id; slot 0 is the root, which is
        // found without an id.
        viewIdIndices.put(R.id.toolbar_layout, 2);
        viewIdIndices.put(R.id.transfer_detail_scroll, 4);
        viewIdIndices.put(R.id.from_account_caption_view, 5);
        viewIdIndices.put(R.id.sender_account_name_view, 6);
        viewIdIndices.put(R.id.sender_account_number_text_view, 7);
        viewIdIndices.put(R.id.sender_account_balance_text_view, 8);
        viewIdIndices.put(R.id.vat_account_confirmation_linear_layout, 9);
        viewIdIndices.put(R.id.sender_vat_account_number_text_view, 10);
        viewIdIndices.put(R.id.sender_vat_account_balance_info_text_view, 11);
        viewIdIndices.put(R.id.to_account_constraint_layout, 12);
        viewIdIndices.put(R.id.recipient_account_number_text_view, 13);
        viewIdIndices.put(R.id.recipient_bank_name_text_view, 14);
        viewIdIndices.put(R.id.recipient_name_text_view, 15);
        viewIdIndices.put(R.id.transfer_type_vertical_layout, 16);
        viewIdIndices.put(R.id.transfer_type_horizontal_layout, 17);
        viewIdIndices.put(R.id.transfer_type_text_view_horizontal, 18);
        viewIdIndices.put(R.id.transfer_type_text_view_vertical, 19);
        viewIdIndices.put(R.id.tax_form_code_vertical_layout, 20);
        viewIdIndices.put(R.id.tax_form_code_horizontal_layout, 21);
        viewIdIndices.put(R.id.tax_form_code_text_view_horizontal, 22);
        viewIdIndices.put(R.id.tax_form_code_text_view_vertical, 23);
        viewIdIndices.put(R.id.tax_identifier_type_vertical_layout, 24);
        viewIdIndices.put(R.id.tax_identifier_type_horizontal_layout, 25);
        viewIdIndices.put(R.id.tax_identifier_type_text_view_horizontal, 26);
        viewIdIndices.put(R.id.tax_identifier_type_text_view_vertical, 27);
        viewIdIndices.put(R.id.tax_identifier, 28);
        viewIdIndices.put(R.id.tax_identifier_text_view, 29);
        viewIdIndices.put(R.id.tax_period_vertical_layout, 30);
        viewIdIndices.put(R.id.tax_period_horizontal_layout, 31);
        viewIdIndices.put(R.id.tax_period_text_view_horizontal, 32);
        viewIdIndices.put(R.id.tax_period_text_view_vertical, 33);
        viewIdIndices.put(R.id.obligation_identification_vertical_layout, 34);
        viewIdIndices.put(R.id.obligation_identification_horizontal_layout, 35);
        viewIdIndices.put(R.id.obligation_identification_text_view_horizontal, 36);
        viewIdIndices.put(R.id.obligation_identification_text_view_vertical, 37);
        viewIdIndices.put(R.id.transfer_date_text_view, 38);
        viewIdIndices.put(R.id.transfer_amount_with_currency_text_view, 39);
        viewIdIndices.put(R.id.tax_additional_info_text_view_separator, 40);
        viewIdIndices.put(R.id.tax_additional_info_text_view, 41);
        viewIdIndices.put(R.id.confirm_transfer_button, 42);
        viewIdIndices.put(R.id.send_transfer_button, 43);
    }

    public TransferConfirmationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includes, viewIdIndices));
    }

    // Receives the views already mapped from the layout so they can be handed to the base constructor.
    private TransferConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by the base constructor, not by slot: slot 43 comes first and slot
        // 3, the pin pad binding, fourth. Swapping two TextView slots compiles and runs but shows
        // data in the wrong view, while a wrong cast fails here with ClassCastException.
        super(bindingComponent, root, (Button) bindings[43], (TextView) bindings[36], (TextView) bindings[37], (PinPadFieldsBinding) bindings[3], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (Button) bindings[42], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[10], (TransferAdditionalInfoTextView) bindings[41], (View) bindings[40], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[27], (LinearLayout) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[39], (TextView) bindings[38], (ScrollView) bindings[4], (TextView) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[9]);
        // All bits stay set until invalidateAll at the end replaces the value with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the pin pad's container, so the pin pad's rebind requests go through
        // this binding.
        setContainedBinding(this.pinPad);
        setRootTag(root);
        // Runs last because it uses this.pinPad, which comes from the base class.
        invalidateAll();
    }

    /**
     * Right after construction the flags are 2, so true is returned without asking the pin pad.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind value. Writing it discards a pending 1 from onFieldChange,
            // which the full rebind covers anyway.
            this.dirtyFlags = 2;
        }
        // Also invalidates the pin pad, so both bindings rebind together.
        this.pinPad.invalidateAll();
        requestRebind();
    }

    // Field 0 is the included pin pad; any change to it marks this binding dirty.
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Accepts only local field 0 with fieldId 0: from flags 0 the result is 1, and from 2 it
        // is 3. Other ids return false without taking the lock.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
            // Cleared before the pin pad runs, so a change reported during that run sets a fresh
            // bit and stays pending.
            this.dirtyFlags = 0;
        }
        // Runs the pin pad's bindings immediately, as part of this pass.
        executeBindingsOn(this.pinPad);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as handled; nothing is stored.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the pin pad follows the same lifecycle as this screen.
        this.pinPad.setLifecycleOwner(lifecycleOwner);
    }
}
