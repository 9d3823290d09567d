/*
 * Binds a VAT transfer form layout by collecting its views once and passing them into the
 * TransferFormBinding2 fields; no data is bound to them here. The public constructor asks
 * mapBindings for a 54-slot array, with the root at slot 0 and each view whose id appears in
 * sViewsWithIds at its listed slot. The private constructor casts chosen slots to the input
 * fields, error labels, buttons and layouts the superclass expects. One dirty-flag field ties
 * invalidateAll, hasPendingBindings and executeBindings together: invalidation sets it and
 * schedules a pass, and the pass clears it.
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

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferInvoiceNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinGrossAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinVatAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.EvneLinNetAmountTextView;
import pl.psbank.psbankpl.R;

public final class EvneLinBinding2 extends TransferFormBinding2 {

    /**
     * Maps view ids to slots 1 through 53. For example, R.id.gross_amount_text_field maps to 34,
     * and the private constructor casts bindings[34] to EvneLinGrossAmountEditText. Some listed
     * slots, such as 1, 4, 12 and 14, are filled by mapBindings but never read by the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from creation;
     * invalidateAll later narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.transfer_vat_root_scroll_view, 2);
        sViewsWithIds.put(R.id.sender_account_layout, 3);
        sViewsWithIds.put(R.id.sender_account_number_header, 4);
        sViewsWithIds.put(R.id.transfer_vat_sender_account_name, 5);
        sViewsWithIds.put(R.id.transfer_vat_sender_account_number, 6);
        sViewsWithIds.put(R.id.transfer_vat_sender_account_balance, 7);
        sViewsWithIds.put(R.id.sender_vat_account_layout, 8);
        sViewsWithIds.put(R.id.transfer_vat_sender_vat_account_name, 9);
        sViewsWithIds.put(R.id.transfer_vat_sender_vat_account_number, 10);
        sViewsWithIds.put(R.id.transfer_vat_sender_vat_account_balance, 11);
        sViewsWithIds.put(R.id.recipient_account_number_header, 12);
        sViewsWithIds.put(R.id.transfer_vat_show_recipients_layout, 13);
        sViewsWithIds.put(R.id.transfer_vat_show_recipients_list_button, 14);
        sViewsWithIds.put(R.id.recipient_select_caption, 15);
        sViewsWithIds.put(R.id.recipient_account_number_text_field, 16);
        sViewsWithIds.put(R.id.recipient_account_number_error, 17);
        sViewsWithIds.put(R.id.whitelist_layout, 18);
        sViewsWithIds.put(R.id.whitelist_info, 19);
        sViewsWithIds.put(R.id.whitelist_switcher, 20);
        sViewsWithIds.put(R.id.recipient_name_header, 21);
        sViewsWithIds.put(R.id.recipient_name_text_field, 22);
        sViewsWithIds.put(R.id.recipient_name_error, 23);
        sViewsWithIds.put(R.id.recipient_tax_identifier_header, 24);
        sViewsWithIds.put(R.id.recipient_tax_identifier_text_field, 25);
        sViewsWithIds.put(R.id.recipient_tax_identifier_error, 26);
        sViewsWithIds.put(R.id.vat_invoice_number_header, 27);
        sViewsWithIds.put(R.id.vat_invoice_number_text_field, 28);
        sViewsWithIds.put(R.id.vat_invoice_number_error, 29);
        sViewsWithIds.put(R.id.vat_additional_info_header, 30);
        sViewsWithIds.put(R.id.vat_additional_info_text_field, 31);
        sViewsWithIds.put(R.id.vat_additional_info_error, 32);
        sViewsWithIds.put(R.id.gross_amount_header, 33);
        sViewsWithIds.put(R.id.gross_amount_text_field, 34);
        sViewsWithIds.put(R.id.gross_amount_currency, 35);
        sViewsWithIds.put(R.id.gross_amount_error, 36);
        sViewsWithIds.put(R.id.gross_amount_backend_error, 37);
        sViewsWithIds.put(R.id.vat_amount_header, 38);
        sViewsWithIds.put(R.id.vat_amount_text_field, 39);
        sViewsWithIds.put(R.id.vat_amount_currency, 40);
        sViewsWithIds.put(R.id.vat_amount_error, 41);
        sViewsWithIds.put(R.id.vat_amount_backend_error, 42);
        sViewsWithIds.put(R.id.net_amount_header, 43);
        sViewsWithIds.put(R.id.net_amount_text_field, 44);
        sViewsWithIds.put(R.id.net_amount_currency, 45);
        sViewsWithIds.put(R.id.net_amount_error, 46);
        sViewsWithIds.put(R.id.net_amount_backend_error, 47);
        sViewsWithIds.put(R.id.transfer_date_header, 48);
        sViewsWithIds.put(R.id.transfer_execution_date_text_field, 49);
        sViewsWithIds.put(R.id.transfer_execution_date_error, 50);
        sViewsWithIds.put(R.id.general_validation_error_text_view, 51);
        sViewsWithIds.put(R.id.send_vat_transfer_button, 52);
        sViewsWithIds.put(R.id.vat_transfer_loading_background, 53);
    }

    /**
     * 54 is the array length and must stay one above the largest slot in sViewsWithIds (53); a new
     * id at slot 54 without raising it would overflow the array.
     */
    public EvneLinBinding2(
            @NonNull View rootView,
            @Nullable DataBindingComponent bindingComponent
    ) {
        this(
                bindingComponent,
                rootView,
                mapBindings(bindingComponent, rootView, 54, null, sViewsWithIds)
        );
    }

    /**
     * Receives the already filled array and does no view lookups of its own, so every view it
     * needs must sit in a slot listed in sViewsWithIds.
     */
    private EvneLinBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments are positional: each must follow the superclass constructor's parameter order,
        // and each cast must match the view's class in the layout, or construction fails with a
        // ClassCastException. Each amount group is passed as backend error, currency, error and
        // field. For example, the gross amount uses slots 37, 35, 36 and 34. The net amount field
        // in slot 44 is cast to a text view class, while the gross and VAT amount fields are
        // edit-text classes.
        super(
                bindingComponent,
                root,
                (TransferValidationGeneralErrorsTextView) bindings[51],
                (TextView) bindings[37],
                (TextView) bindings[35],
                (TextView) bindings[36],
                (EvneLinGrossAmountEditText) bindings[34],
                (TextView) bindings[47],
                (TextView) bindings[45],
                (TextView) bindings[46],
                (EvneLinNetAmountTextView) bindings[44],
                (TextView) bindings[17],
                (RecipientAccountNumberEditText) bindings[16],
                (TextView) bindings[23],
                (RecipientNameEditText) bindings[22],
                (TextView) bindings[26],
                (EvneLinTaxIdentifierEditText) bindings[25],
                (Button) bindings[52],
                (LinearLayout) bindings[3],
                (TextView) bindings[50],
                (TransferExecutionDateEditText) bindings[49],
                (ScrollView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (LinearLayout) bindings[13],
                (TextView) bindings[32],
                (TransferTaxAdditionalInfoEditText) bindings[31],
                (TextView) bindings[42],
                (TextView) bindings[40],
                (TextView) bindings[41],
                (EvneLinVatAmountEditText) bindings[39],
                (TextView) bindings[29],
                (TransferInvoiceNumberEditText) bindings[28],
                (LinearLayout) bindings[53],
                (LinearLayout) bindings[18],
                (SwitchColored) bindings[20]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        // Leaves bit 0x1 set and schedules a pass, so the first executeBindings runs even though
        // no data changed.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        // The write is locked, as are the reads in hasPendingBindings and executeBindings, because
        // writes to a long are not guaranteed atomic in Java.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because invalidateAll
        // leaves 0x1 set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, including unknown ones, and keeps nothing, so setting a
        // variable never changes the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag and updates no view; the views keep whatever state the superclass and
        // its callers give them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
