/*
 * Binds a transfer form layout in which the payer accepts a request. mapBindings places 22 views
 * by id into a 23-slot array with the root at 0. The constructor passes sixteen of them, typed, to
 * the superclass: payer account details, requester name and phone, description, amount, error
 * views, loading layout and accept button. With no variables or observed fields, a rebind only
 * clears the dirty flag.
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

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.SenderAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.TransferAmountTextView;
import pl.psbank.psbankpl.R;

public final class P2prTransferBinding extends TransferFormBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 22 are used and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.root_scroll_view, 2);
        sViewsWithIds.put(R.id.payer_account_layout, 3);
        sViewsWithIds.put(R.id.payer_account_number_header, 4);
        sViewsWithIds.put(R.id.payer_account_name, 5);
        sViewsWithIds.put(R.id.payer_account_number, 6);
        sViewsWithIds.put(R.id.payer_account_number_error, 7);
        sViewsWithIds.put(R.id.payer_account_balance, 8);
        sViewsWithIds.put(R.id.payer_vat_account_layout, 9);
        sViewsWithIds.put(R.id.requester_phone_number_text_view, 10);
        sViewsWithIds.put(R.id.requester_name_text_view, 11);
        sViewsWithIds.put(R.id.description_header, 12);
        sViewsWithIds.put(R.id.description_edit_text, 13);
        sViewsWithIds.put(R.id.description_error, 14);
        sViewsWithIds.put(R.id.amount_header, 15);
        sViewsWithIds.put(R.id.amount_text_view, 16);
        sViewsWithIds.put(R.id.currency_text_view, 17);
        sViewsWithIds.put(R.id.amount_backend_error, 18);
        sViewsWithIds.put(R.id.transfer_choice_buttons_layout, 19);
        sViewsWithIds.put(R.id.general_validation_error, 20);
        sViewsWithIds.put(R.id.accept_p2pr_button, 21);
        sViewsWithIds.put(R.id.loading_layout, 22);
    }

    public P2prTransferBinding(@NonNull View rootElement, @Nullable DataBindingComponent bindingComponent) {
        // 23 is the highest slot (22) plus one; no include table is needed.
        this(rootElement, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootElement, 23, null, sViewsWithIds));
    }

    private P2prTransferBinding(View rootElement, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the accept button at
        // slot 21 comes first and the scroll view at slot 2 last. A layout widget whose type does
        // not match its cast makes construction throw ClassCastException.
        super(bindingComponent, rootElement
                , (Button) bindings[21]
                , (TextView) bindings[18]
                , (TransferAmountTextView) bindings[16]
                , (TextView) bindings[17]
                , (TransferTitleEditText) bindings[13]
                , (TextView) bindings[14]
                , (TransferValidationGeneralErrorsTextView) bindings[20]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (SenderAccountNumberEditText) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ScrollView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(rootElement);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locking keeps this write from racing with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves the flags at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so no change notification triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll before any read.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
