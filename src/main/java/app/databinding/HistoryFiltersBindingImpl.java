/*
 * Concrete binding for the history filter form that locates its views and otherwise does no data
 * binding. The constructor asks mapBindings for 33 slots, with no included layouts and ids looked
 * up through sViewsWithIds. It then passes the slots the parent needs in the parent's parameter
 * order. mDirtyFlags tracks a single invalidation bit under synchronization on this. invalidateAll
 * sets that bit and requests a rebind, and executeBindings only clears it, since no expressions or
 * observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class HistoryFiltersBindingImpl extends HistoryFiltersBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 32 come from view ids, and slot 0 is the root, found by its tag; e.g.
        // history_filters_search_button maps to 32, which becomes the searchButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.history_filters_title_layout, 2);
        sViewsWithIds.put(R.id.history_filters_title_header, 3);
        sViewsWithIds.put(R.id.history_filters_title, 4);
        sViewsWithIds.put(R.id.history_filters_title_error, 5);
        sViewsWithIds.put(R.id.history_filters_foreign_account_name_layout, 6);
        sViewsWithIds.put(R.id.history_filters_foreign_account_name_header, 7);
        sViewsWithIds.put(R.id.history_filters_foreign_account_name, 8);
        sViewsWithIds.put(R.id.history_filters_foreign_account_name_error, 9);
        sViewsWithIds.put(R.id.history_filters_foreign_account_number_layout, 10);
        sViewsWithIds.put(R.id.history_filters_foreign_account_number_header, 11);
        sViewsWithIds.put(R.id.history_filters_foreign_account_number, 12);
        sViewsWithIds.put(R.id.history_filters_foreign_account_number_error, 13);
        sViewsWithIds.put(R.id.history_filters_transaction_type_spinner_layout, 14);
        sViewsWithIds.put(R.id.history_filters_transaction_type_spinner_header, 15);
        sViewsWithIds.put(R.id.history_filters_transaction_type_spinner, 16);
        sViewsWithIds.put(R.id.history_filters_date_from_layout, 17);
        sViewsWithIds.put(R.id.history_filters_date_from_header, 18);
        sViewsWithIds.put(R.id.history_filters_date_from, 19);
        sViewsWithIds.put(R.id.history_filters_date_to_layout, 20);
        sViewsWithIds.put(R.id.history_filters_date_to_header, 21);
        sViewsWithIds.put(R.id.history_filters_date_to, 22);
        sViewsWithIds.put(R.id.history_filters_min_amount_layout, 23);
        sViewsWithIds.put(R.id.history_filters_min_amount_header, 24);
        sViewsWithIds.put(R.id.history_filters_min_amount, 25);
        sViewsWithIds.put(R.id.history_filters_min_amount_error, 26);
        sViewsWithIds.put(R.id.history_filters_max_amount_layout, 27);
        sViewsWithIds.put(R.id.history_filters_max_amount_header, 28);
        sViewsWithIds.put(R.id.history_filters_max_amount, 29);
        sViewsWithIds.put(R.id.history_filters_max_amount_error, 30);
        sViewsWithIds.put(R.id.history_filters_amount_error, 31);
        sViewsWithIds.put(R.id.history_filters_search_button, 32);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public HistoryFiltersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 33 covers slots 0 through 32, and null means the layout includes no other bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private HistoryFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor order; e.g. slot 31
        // (history_filters_amount_error) becomes amountErrorView, and slot 16 becomes the spinner.
        super(bindingComponent, root
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[31]
              , (EditText) bindings[19]
              , (EditText) bindings[22]
              , (EditText) bindings[8]
              , (TextView) bindings[9]
              , (EditText) bindings[12]
              , (TextView) bindings[13]
              , (EditText) bindings[29]
              , (TextView) bindings[30]
              , (EditText) bindings[25]
              , (TextView) bindings[26]
              , (Button) bindings[32]
              , (EditText) bindings[4]
              , (TextView) bindings[5]
              , (Spinner) bindings[16]
        );
        // Clears the tag mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because no variable or observed field needs a bit of its own.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so every change report is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
