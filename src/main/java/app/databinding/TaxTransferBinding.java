/*
 * Links a tax transfer form layout to its base binding. The form has sender and VAT account
 * summaries, an execution date, a form code, recipient account and name, tax identifier type and
 * value, billing cycle choices, an obligation id, an amount with currency and errors,
 * clearing-system buttons, and a send button with a loading overlay. The public constructor has
 * mapBindings walk the root view once and fill a 60-slot array. The private constructor then casts
 * 46 of those views and passes them to the superclass in one call. The only state kept here is a
 * dirty-flag word under the instance lock, set by invalidateAll and cleared by executeBindings,
 * which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferObligationIdentificationEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferTaxPeriodEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferOperationDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

public final class TaxTransferBinding extends OwnTransferBaseBinding  {

    /**
     * Null tells mapBindings that no included layouts are mapped, so only the ids below fill
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 through 59 with no gaps or repeats, one per id, and slot 0 stays with
        // the root; a new id would need slot 60 and a larger array size in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.transfer_tax_root_scroll_view, 2);
        sViewsWithIds.put(R.id.tax_sender_account_layout, 3);
        sViewsWithIds.put(R.id.sender_account_number_header, 4);
        sViewsWithIds.put(R.id.tax_sender_account_name, 5);
        sViewsWithIds.put(R.id.tax_sender_account_number, 6);
        sViewsWithIds.put(R.id.tax_sender_account_balance, 7);
        sViewsWithIds.put(R.id.tax_account_layout, 8);
        sViewsWithIds.put(R.id.tax_sender_vat_account_name, 9);
        sViewsWithIds.put(R.id.tax_sender_vat_account_number, 10);
        sViewsWithIds.put(R.id.tax_sender_vat_account_balance, 11);
        sViewsWithIds.put(R.id.transfer_date_header, 12);
        sViewsWithIds.put(R.id.transfer_tax_execution_date_text_field, 13);
        sViewsWithIds.put(R.id.transfer_tax_execution_date_error, 14);
        sViewsWithIds.put(R.id.tax_form_code_header, 15);
        sViewsWithIds.put(R.id.tax_form_code_layout, 16);
        sViewsWithIds.put(R.id.transfer_tax_form_code_name, 17);
        sViewsWithIds.put(R.id.recipient_account_number_header, 18);
        sViewsWithIds.put(R.id.show_recipients_layout, 19);
        sViewsWithIds.put(R.id.show_recipients_button, 20);
        sViewsWithIds.put(R.id.recipient_select_caption, 21);
        sViewsWithIds.put(R.id.recipient_account_number_text_field, 22);
        sViewsWithIds.put(R.id.recipient_account_number_error, 23);
        sViewsWithIds.put(R.id.recipient_name_header, 24);
        sViewsWithIds.put(R.id.recipient_name_text_field, 25);
        sViewsWithIds.put(R.id.recipient_name_error, 26);
        sViewsWithIds.put(R.id.tax_identifier_type_header, 27);
        sViewsWithIds.put(R.id.tax_identifier_type_spinner, 28);
        sViewsWithIds.put(R.id.tax_identifier_type_error, 29);
        sViewsWithIds.put(R.id.tax_identifier_header, 30);
        sViewsWithIds.put(R.id.tax_identifier_text_field, 31);
        sViewsWithIds.put(R.id.tax_identifier_error, 32);
        sViewsWithIds.put(R.id.tax_billing_cycle_header, 33);
        sViewsWithIds.put(R.id.tax_billing_none, 34);
        sViewsWithIds.put(R.id.tax_billing_cycle_spinner, 35);
        sViewsWithIds.put(R.id.tax_billing_cycle_error, 36);
        // Slots 37 to 42 hold the six billing cycle options, from day to year, and the constructor
        // passes each one as a TaxTransferTaxPeriodEditText.
        sViewsWithIds.put(R.id.tax_billing_cycle_day_option, 37);
        sViewsWithIds.put(R.id.tax_billing_cycle_month_decade_option, 38);
        sViewsWithIds.put(R.id.tax_billing_cycle_month_option, 39);
        sViewsWithIds.put(R.id.tax_billing_cycle_quarter_option, 40);
        sViewsWithIds.put(R.id.tax_billing_cycle_six_months_option, 41);
        sViewsWithIds.put(R.id.tax_billing_cycle_year_option, 42);
        sViewsWithIds.put(R.id.obligation_identification_header, 43);
        sViewsWithIds.put(R.id.obligation_identification_text_field, 44);
        sViewsWithIds.put(R.id.obligation_identification_error, 45);
        sViewsWithIds.put(R.id.transfer_amount_header, 46);
        sViewsWithIds.put(R.id.transfer_amount_text_field, 47);
        sViewsWithIds.put(R.id.transfer_tax_currency, 48);
        sViewsWithIds.put(R.id.transfer_amount_error, 49);
        sViewsWithIds.put(R.id.transfer_amount_backend_error, 50);
        // Slots 51 to 56 cover the clearing-system choice: the container, its header, the standard
        // and instant buttons, and the instant transfer info layout with its text.
        sViewsWithIds.put(R.id.clearing_system_buttons_layout, 51);
        sViewsWithIds.put(R.id.clearing_system_header, 52);
        sViewsWithIds.put(R.id.standard_clearing_system_button, 53);
        sViewsWithIds.put(R.id.instant_clearing_system_button, 54);
        sViewsWithIds.put(R.id.selected_instant_transfer_info_layout, 55);
        sViewsWithIds.put(R.id.selected_instant_transfer_info_text_view, 56);
        sViewsWithIds.put(R.id.general_validation_error_text_view, 57);
        sViewsWithIds.put(R.id.tax_transfer_send_button, 58);
        sViewsWithIds.put(R.id.tax_transfer_loading_background, 59);
    }

    public TaxTransferBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 60 is one more than the largest slot, 59, which belongs to
        // tax_transfer_loading_background, so every id has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    // Hands the views mapped from the layout to the base binding
    private TaxTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order; the first is bindings[51],
        // clearing_system_buttons_layout, and the last is bindings[2],
        // transfer_tax_root_scroll_view. Thirteen slots are mapped but not passed on:
        // toolbar_layout, show_recipients_button, recipient_select_caption and ten headers such as
        // transfer_date_header (12) and clearing_system_header (52). Each cast throws
        // ClassCastException if the view under that id has another type, so changing a view's type
        // in the layout means changing its cast here.
        super(bindingComponent, root,
            (LinearLayout) bindings[51],
            (TransferValidationGeneralErrorsTextView) bindings[57],
            (Button) bindings[54],
            (TextView) bindings[45],
            (TaxTransferObligationIdentificationEditText) bindings[44],
            (TextView) bindings[23],
            (TextView) bindings[18],
            (RecipientAccountNumberEditText) bindings[22],
            (TextView) bindings[26],
            (RecipientNameEditText) bindings[25],
            (LinearLayout) bindings[55],
            (TextView) bindings[56],
            (LinearLayout) bindings[19],
            (Button) bindings[53],
            (LinearLayout) bindings[8],
            (TaxTransferTaxPeriodEditText) bindings[37],
            (TextView) bindings[36],
            (TaxTransferTaxPeriodEditText) bindings[38],
            (TaxTransferTaxPeriodEditText) bindings[39],
            (TaxTransferTaxPeriodEditText) bindings[40],
            (TaxTransferTaxPeriodEditText) bindings[41],
            (Spinner) bindings[35],
            (TaxTransferTaxPeriodEditText) bindings[42],
            (RecipientAccountNumberEditText) bindings[34],
            (LinearLayout) bindings[16],
            (TextView) bindings[32],
            (TaxTransferTaxIdentifierEditText) bindings[31],
            (TextView) bindings[29],
            (Spinner) bindings[28],
            (TextView) bindings[7],
            (LinearLayout) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[11],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (LinearLayout) bindings[59],
            (Button) bindings[58],
            (TextView) bindings[50],
            (TextView) bindings[49],
            (TransferAmountEditTextWithoutPasting) bindings[47],
            (TextView) bindings[48],
            (TextView) bindings[14],
            (TransferOperationDateEditText) bindings[13],
            (TextView) bindings[17],
            (ScrollView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The line before clears the tag on the ConstraintLayout in slot 0; setRootTag then stores
        // this binding on the root view so the data binding library can return it for that view
        // later.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, because
        // initializers run once the super call returns; it narrows the flag to 1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a caller on
        // another thread reads the latest flag value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view is updated; hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
