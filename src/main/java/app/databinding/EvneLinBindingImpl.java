/*
 * Hands the views of a transfer form to the EvneLinBinding base. These include tax identifier,
 * invoice number, additional info, amount and execution date edit texts, their error TextViews,
 * sender and recipient account rows, a ScrollView and a Button. ViewDataBinding.mapBindings walks
 * the inflated tree and fills a 33-slot array, putting the root ConstraintLayout at slot 0 and
 * each view whose ID is in indexByViewId at its listed slot. The private constructor casts 24 of
 * those slots to their widget types and passes them up. Rebinding is tracked only through
 * dirtyFlags, since no variables or observed fields are declared.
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

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferInvoiceNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.psbank.psbankpl.R;

@SuppressWarnings("unchecked")
public final class EvneLinBindingImpl extends EvneLinBinding {

    @SuppressWarnings("unused")
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        // Each ID's number is its index in the bindings array; for example
        // execution_date_text_field maps to 28, so bindings[28] is later cast to
        // TransferExecutionDateEditText.
        indexByViewId.put(R.id.toolbar_layout, 1);
        indexByViewId.put(R.id.transfer_vat_transmission_root_scroll_view, 2);
        indexByViewId.put(R.id.vat_transmission_sender_account_layout, 3);
        indexByViewId.put(R.id.sender_account_number_header, 4);
        indexByViewId.put(R.id.transfer_vat_transmission_sender_account_name, 5);
        indexByViewId.put(R.id.transfer_vat_transmission_sender_account_number, 6);
        indexByViewId.put(R.id.transfer_vat_transmission_sender_account_balance, 7);
        indexByViewId.put(R.id.vat_transmission_recipient_account_layout, 8);
        indexByViewId.put(R.id.recipient_account_number_header, 9);
        indexByViewId.put(R.id.recipient_account_name, 10);
        indexByViewId.put(R.id.transfer_vat_transmission_recipient_empty_account_name, 11);
        indexByViewId.put(R.id.recipient_account_number, 12);
        indexByViewId.put(R.id.transfer_tax_identifier_header, 13);
        indexByViewId.put(R.id.transfer_tax_identifier_text_field, 14);
        indexByViewId.put(R.id.transfer_tax_identifier_error, 15);
        indexByViewId.put(R.id.transfer_invoice_number_header, 16);
        indexByViewId.put(R.id.transfer_invoice_number_text_field, 17);
        indexByViewId.put(R.id.transfer_invoice_number_error, 18);
        indexByViewId.put(R.id.transfer_tax_additional_info_header, 19);
        indexByViewId.put(R.id.transfer_tax_additional_info_text_field, 20);
        indexByViewId.put(R.id.transfer_tax_additional_info_error, 21);
        indexByViewId.put(R.id.transfer_amount_header, 22);
        indexByViewId.put(R.id.transfer_amount_text_field, 23);
        indexByViewId.put(R.id.transfer_vat_transmission_currency, 24);
        indexByViewId.put(R.id.transfer_vat_transmission_amount_error, 25);
        indexByViewId.put(R.id.transfer_vat_transmission_amount_backend_error, 26);
        indexByViewId.put(R.id.transfer_date_header, 27);
        indexByViewId.put(R.id.execution_date_text_field, 28);
        indexByViewId.put(R.id.transfer_vat_transmission_execution_date_error, 29);
        indexByViewId.put(R.id.general_vat_transmission_validation_error_text_view, 30);
        indexByViewId.put(R.id.send_vat_transmission_transfer_button, 31);
        indexByViewId.put(R.id.vat_transmission_transfer_loading_background, 32);
    }

    // Used to indicate whether we must rebind not-rebound variables on next run.
    public long dirtyFlags = -1;

    public EvneLinBindingImpl(
            @NonNull View rootView,
            @Nullable DataBindingComponent componentRef) {
        // The count 33 is one more than the largest slot, 32, because slot 0 holds the root.
        this(
                componentRef ,
                rootView,
                ViewDataBinding.mapBindings(componentRef, rootView, 33, null, indexByViewId)
            );
    }

    private EvneLinBindingImpl(
            DataBindingComponent componentRef,
            View root,
            Object[] bindings) {
        // Views go in the order of EvneLinBinding's constructor parameters, not by slot number;
        // many arguments are plain TextViews, so swapping two of them would still compile but bind
        // the wrong views.
        super(
                componentRef,
                root,
                (TransferExecutionDateEditText) bindings[28] ,
                (TransferValidationGeneralErrorsTextView) bindings[30] ,
                (TextView) bindings[10] ,
                (TextView) bindings[12] ,
                (Button) bindings[31] ,
                (TransferAmountEditTextWithoutPasting) bindings[23] ,
                (TextView) bindings[18] ,
                (TransferInvoiceNumberEditText) bindings[17] ,
                (TextView) bindings[21] ,
                (TransferTaxAdditionalInfoEditText) bindings[20] ,
                (TextView) bindings[15] ,
                (EvneLinTaxIdentifierEditText) bindings[14] ,
                (TextView) bindings[26] ,
                (TextView) bindings[25] ,
                (TextView) bindings[24] ,
                (TextView) bindings[29] ,
                (TextView) bindings[11] ,
                (ScrollView) bindings[2] ,
                (TextView) bindings[7] ,
                (TextView) bindings[5] ,
                (TextView) bindings[6] ,
                (LinearLayout) bindings[8] ,
                (LinearLayout) bindings[3] ,
                (LinearLayout) bindings[32]
            );

        //noinspection Constant Conditions
        ((ConstraintLayout) bindings[0] ).setTag(null);
        // With the root's plain tag cleared on the line above, setRootTag links this binding to
        // the root view.
        setRootTag(root);

        // Sets dirtyFlags to 1 after the field initializer's -1 and asks the framework for a first
        // rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock is the binding itself, shared with invalidateAll and hasPendingBindings, so a
        // flag written on one thread is seen by the others.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any nonzero value means a rebind is pending.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before it runs lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction dirtyFlags is 1, so this reports pending until
            // executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable IDs are handled; every call reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
