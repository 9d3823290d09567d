/*
 * Hands the views of a phone transfer form to the PhoneTransferBinding base. These include
 * PhoneNumberPrefixEditText and PhoneNumberEditText, RecipientNameEditText, TransferTitleEditText
 * and amount fields with their error TextViews, sender account rows, a recipient-list ImageButton
 * and a send Button. The public constructor asks ViewDataBinding.mapBindings to fill a 33-slot
 * array, with the root at slot 0 and each ID from indexByViewId at its own slot. The private
 * constructor casts 23 slots and passes them up. There are no variables, so dirtyFlags alone
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberPrefixEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

@SuppressWarnings("unchecked")
public final class PhoneTransferBindingImpl extends PhoneTransferBinding {

    @SuppressWarnings("unused")
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        // Slot numbers index the bindings array: transfer_show_recipients_list_button maps to 11,
        // so bindings[11] is the ImageButton handed to the superclass.
        indexByViewId.put(R.id.toolbar_layout, 1);
        indexByViewId.put(R.id.transfer_phone_root_scroll_view, 2);
        indexByViewId.put(R.id.sender_account_layout, 3);
        indexByViewId.put(R.id.sender_account_number_header, 4);
        indexByViewId.put(R.id.transfer_phone_sender_account_name, 5);
        indexByViewId.put(R.id.transfer_phone_sender_account_number, 6);
        indexByViewId.put(R.id.transfer_phone_sender_account_balance, 7);
        indexByViewId.put(R.id.sender_vat_account_layout, 8);
        indexByViewId.put(R.id.recipient_account_number_header, 9);
        indexByViewId.put(R.id.phone_show_recipients_layout, 10);
        indexByViewId.put(R.id.transfer_show_recipients_list_button, 11);
        indexByViewId.put(R.id.recipient_select_caption, 12);
        indexByViewId.put(R.id.recipient_phone_number_prefix_text_field, 13);
        indexByViewId.put(R.id.recipient_phone_number_text_field, 14);
        indexByViewId.put(R.id.recipient_phone_number_layout, 15);
        indexByViewId.put(R.id.recipient_phone_number_text_view, 16);
        indexByViewId.put(R.id.recipient_phone_number_error, 17);
        indexByViewId.put(R.id.recipient_name_header, 18);
        indexByViewId.put(R.id.recipient_name_text_field, 19);
        indexByViewId.put(R.id.recipient_name_error, 20);
        indexByViewId.put(R.id.transfer_title_header, 21);
        indexByViewId.put(R.id.transfer_title_text_field, 22);
        indexByViewId.put(R.id.transfer_title_error, 23);
        indexByViewId.put(R.id.transfer_amount_header, 24);
        indexByViewId.put(R.id.transfer_amount_text_field, 25);
        indexByViewId.put(R.id.transfer_currency, 26);
        indexByViewId.put(R.id.transfer_amount_error, 27);
        indexByViewId.put(R.id.transfer_amount_backend_error, 28);
        indexByViewId.put(R.id.transfer_choice_buttons_layout, 29);
        indexByViewId.put(R.id.general_validation_error_text_view, 30);
        indexByViewId.put(R.id.send_phone_transfer_button, 31);
        indexByViewId.put(R.id.phone_transfer_loading_background, 32);
    }

    // Used to indicate whether we must rebind not-rebound variables on next run.
    public long dirtyFlags = -1;

    public PhoneTransferBindingImpl(
            @NonNull View rootView,
            @Nullable DataBindingComponent componentRef) {
        // 33 covers slots 0 to 32; an ID given slot 33 would need this count raised.
        this(
                componentRef ,
                rootView,
                ViewDataBinding.mapBindings(componentRef, rootView, 33, null, indexByViewId)
            );
    }

    private PhoneTransferBindingImpl(
            DataBindingComponent componentRef,
            View root,
            Object[] bindings) {
        // Order follows PhoneTransferBinding's parameters, with the prefix field bindings[13]
        // before the number field bindings[14]; many arguments share the TextView or LinearLayout
        // type, so a swap would compile yet mix up views.
        super(
                componentRef,
                root,
                (TransferValidationGeneralErrorsTextView) bindings[30] ,
                (LinearLayout) bindings[10] ,
                (LinearLayout) bindings[32] ,
                (TextView) bindings[20] ,
                (RecipientNameEditText) bindings[19] ,
                (TextView) bindings[17] ,
                (LinearLayout) bindings[15] ,
                (PhoneNumberPrefixEditText) bindings[13] ,
                (PhoneNumberEditText) bindings[14] ,
                (TextView) bindings[16] ,
                (Button) bindings[31] ,
                (LinearLayout) bindings[3] ,
                (TextView) bindings[28] ,
                (TextView) bindings[27] ,
                (TransferAmountEditTextWithoutPasting) bindings[25] ,
                (TextView) bindings[26] ,
                (ScrollView) bindings[2] ,
                (TextView) bindings[7] ,
                (TextView) bindings[5] ,
                (TextView) bindings[6] ,
                (ImageButton) bindings[11] ,
                (TextView) bindings[23] ,
                (TransferTitleEditText) bindings[22]
            );

        //noinspection Constant Conditions
        ((ConstraintLayout) bindings[0] ).setTag(null);
        // Links this binding to the root view after the root's plain tag has been cleared.
        setRootTag(root);

        // Leaves the new binding with dirtyFlags 1, replacing the initial -1, and with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind only clears the flags under the binding's lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released; the framework runs executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
}
