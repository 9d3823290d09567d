/*
 * Builds the own-transfer form binding. The static table gives 26 view ids the slots 1 to 26 in
 * the array that mapBindings fills from the inflated view tree. The private constructor casts
 * slots into the superclass constructor in the order its parameters expect, which differs from
 * slot order. No variables or expressions are bound, so the other methods keep a single dirty bit
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

public final class OwnTransferBindingImpl extends OwnTransferBinding {

    /**
     * Slots run from 1 to 26 with no gaps. A new id would take 27, and the count passed to
     * mapBindings must grow to match.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bit mask. The methods below access it under synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.transfer_own_root_scroll_view, 2);
        sViewsWithIds.put(R.id.own_sender_account_layout, 3);
        sViewsWithIds.put(R.id.sender_account_number_header, 4);
        sViewsWithIds.put(R.id.transfer_own_sender_account_name, 5);
        sViewsWithIds.put(R.id.transfer_own_sender_account_number, 6);
        sViewsWithIds.put(R.id.transfer_own_sender_account_balance, 7);
        sViewsWithIds.put(R.id.own_recipient_account_layout, 8);
        sViewsWithIds.put(R.id.recipient_account_number_header, 9);
        sViewsWithIds.put(R.id.transfer_own_recipient_account_name, 10);
        sViewsWithIds.put(R.id.transfer_own_recipient_empty_account_name, 11);
        sViewsWithIds.put(R.id.transfer_own_recipient_account_number, 12);
        sViewsWithIds.put(R.id.transfer_title_header, 13);
        sViewsWithIds.put(R.id.transfer_own_title_text_field, 14);
        sViewsWithIds.put(R.id.transfer_own_title_error, 15);
        sViewsWithIds.put(R.id.transfer_amount_header, 16);
        sViewsWithIds.put(R.id.transfer_own_amount_text_field, 17);
        sViewsWithIds.put(R.id.transfer_own_currency, 18);
        sViewsWithIds.put(R.id.transfer_own_amount_error, 19);
        sViewsWithIds.put(R.id.transfer_own_amount_backend_error, 20);
        sViewsWithIds.put(R.id.transfer_date_header, 21);
        sViewsWithIds.put(R.id.transfer_own_execution_date_text_field, 22);
        sViewsWithIds.put(R.id.transfer_own_execution_date_error, 23);
        sViewsWithIds.put(R.id.general_own_validation_error_text_view, 24);
        sViewsWithIds.put(R.id.send_own_transfer_button, 25);
        sViewsWithIds.put(R.id.own_transfer_loading_background, 26);
    }

    public OwnTransferBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 27 slots: one for the root plus one for each of the 26 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    // Receives the layout's views, indexed as in sViewsWithIds (0 is the root).
    private OwnTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument is slot 24, the general validation error view, and slot
        // 2, the ScrollView, goes in fourteenth. A slot cast to the wrong type throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, (TransferValidationGeneralErrorsTextView) bindings[24],
                (LinearLayout) bindings[8], (LinearLayout) bindings[3], (LinearLayout) bindings[26],
                (TextView) bindings[20], (TextView) bindings[19], (TransferAmountEditTextWithoutPasting) bindings[17],
                (TextView) bindings[18], (TextView) bindings[23], (TransferExecutionDateEditText) bindings[22],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[11],
                (ScrollView) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[15], (TransferTitleEditText) bindings[14]);
        long j = -1;
        // -1 marks every bit, but invalidateAll below overwrites it with 1 before construction
        // ends.
        this.mDirtyFlags = j;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // Leaves the dirty bit set and schedules a pass, so executeBindings runs once after
        // creation.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 directly; no other bit is used here.
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, and only schedules the pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so changes never set the dirty bit.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id without storing anything.
        return true;
    }
}
