/*
 * Binds the investment setup form layout to its views. The static id table tells mapBindings where
 * to place 48 views in a 49-slot array, with slot 0 for the root. The private constructor then
 * casts thirty of those slots to the typed fields the superclass expects: account summary, minimum
 * and maximum amounts, amount input, renewal and capitalisation switches, error views and the
 * submit button. With no variables or observed fields, the flag methods only record whether one
 * rebind is pending.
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

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.AmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.AccountErrorTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.InvestmentCapitalizationErrorTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.InvestmentRenewableErrorTextView;
import pl.psbank.psbankpl.R;

public final class InvestmentBinding extends InvestmentBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 48 in table order; a slot whose id is not found in the inflated
        // layout stays null in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.root_scroll_view, 2);
        sViewsWithIds.put(R.id.chosen_investment_layout, 3);
        sViewsWithIds.put(R.id.chosen_investment_header, 4);
        sViewsWithIds.put(R.id.row_icon, 5);
        sViewsWithIds.put(R.id.investment_product_name, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.investment_percentage, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.investment_duration, 10);
        sViewsWithIds.put(R.id.account_layout, 11);
        sViewsWithIds.put(R.id.account_header, 12);
        sViewsWithIds.put(R.id.account_background, 13);
        sViewsWithIds.put(R.id.account_name, 14);
        sViewsWithIds.put(R.id.account_number, 15);
        sViewsWithIds.put(R.id.account_empty, 16);
        sViewsWithIds.put(R.id.account_backend_error, 17);
        sViewsWithIds.put(R.id.account_balance_layout, 18);
        sViewsWithIds.put(R.id.account_balance, 19);
        sViewsWithIds.put(R.id.investment_min_amount_layout, 20);
        sViewsWithIds.put(R.id.investment_min_amount_header, 21);
        sViewsWithIds.put(R.id.investment_min_amount, 22);
        sViewsWithIds.put(R.id.investment_max_amount_layout, 23);
        sViewsWithIds.put(R.id.investment_max_amount_header, 24);
        sViewsWithIds.put(R.id.investment_max_amount, 25);
        sViewsWithIds.put(R.id.investment_max_amount_new_funds, 26);
        sViewsWithIds.put(R.id.investment_amount_header, 27);
        sViewsWithIds.put(R.id.investment_amount_text_field, 28);
        sViewsWithIds.put(R.id.investment_currency, 29);
        sViewsWithIds.put(R.id.amount_error, 30);
        sViewsWithIds.put(R.id.amount_backend_error, 31);
        sViewsWithIds.put(R.id.investment_renewable_layout, 32);
        sViewsWithIds.put(R.id.investment_renewable_header, 33);
        sViewsWithIds.put(R.id.investment_renewable_right_layout, 34);
        sViewsWithIds.put(R.id.investment_renewable_switcher, 35);
        sViewsWithIds.put(R.id.investment_not_renewable, 36);
        sViewsWithIds.put(R.id.investment_renewable, 37);
        sViewsWithIds.put(R.id.renewable_backend_error, 38);
        sViewsWithIds.put(R.id.investment_capitalization_layout, 39);
        sViewsWithIds.put(R.id.investment_capitalization_header, 40);
        sViewsWithIds.put(R.id.investment_capitalization_right_layout, 41);
        sViewsWithIds.put(R.id.investment_capitalization_switcher, 42);
        sViewsWithIds.put(R.id.investment_not_capitalizable, 43);
        sViewsWithIds.put(R.id.capitalization_backend_error, 44);
        sViewsWithIds.put(R.id.investment_regulations_layout, 45);
        sViewsWithIds.put(R.id.general_validation_error, 46);
        sViewsWithIds.put(R.id.set_up_investment_button, 47);
        sViewsWithIds.put(R.id.investment_loading_background, 48);
    }

    public InvestmentBinding(@NonNull View rootElement, @Nullable DataBindingComponent bindingComponent) {
        // 49 is the highest slot in the table (48) plus one for the root at slot 0.
        this(rootElement, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootElement, 49, null, sViewsWithIds));
    }

    private InvestmentBinding(View rootElement, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 17 (the account backend error) comes first and slot 47 (the set-up button) last. Each
        // cast must match the widget type the layout declares for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, rootElement
                , (AccountErrorTextView) bindings[17]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (InvestmentCapitalizationErrorTextView) bindings[44]
                , (LinearLayout) bindings[3]
                , (TransferValidationGeneralErrorsTextView) bindings[46]
                , (AmountEditText) bindings[28]
                , (SwitchColored) bindings[42]
                , (TextView) bindings[29]
                , (TextView) bindings[10]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[22]
                , (TextView) bindings[43]
                , (TextView) bindings[36]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[45]
                , (TextView) bindings[37]
                , (SwitchColored) bindings[35]
                , (InvestmentRenewableErrorTextView) bindings[38]
                , (ScrollView) bindings[2]
                , (Button) bindings[47]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(rootElement);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flag writes and reads lock on the binding, so an invalidate from one thread is not lost
        // while another thread clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings for later; nothing is applied during this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x1, so this returns true until
            // executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the id is accepted without checking and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change notification is reported as
        // not requiring a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones starting value applies only until the constructor's invalidateAll sets it to
     * 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
