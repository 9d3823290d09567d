/*
 * Binds a filter-and-search list layout that has no bound expressions and no observed fields. One
 * tree walk fills thirteen view slots and passes the views the superclass needs to it. After that
 * the class tracks a single dirty bit: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.psbank.psbankpl.R;

public final class IndividualTaxAccountsBinding extends ChoiceFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the array that mapBindings returns; slot 0 is the root, so
        // ids run from 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.individual_tax_accounts_root_constraint_layout, 2);
        sViewsWithIds.put(R.id.individual_tax_accounts_filter_captions_layout, 3);
        sViewsWithIds.put(R.id.individual_tax_accounts_filter_arrow, 4);
        sViewsWithIds.put(R.id.individual_tax_accounts_filter_fields_layout, 5);
        sViewsWithIds.put(R.id.individual_tax_accounts_filter_edit_text, 6);
        sViewsWithIds.put(R.id.individual_tax_accounts_search_button, 7);
        sViewsWithIds.put(R.id.individual_tax_accounts_list_layout, 8);
        sViewsWithIds.put(R.id.individual_tax_accounts_header, 9);
        sViewsWithIds.put(R.id.individual_tax_accounts_swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.individual_tax_accounts_recycler_view, 11);
        sViewsWithIds.put(R.id.individual_tax_accounts_loading_background, 12);
    }

    public IndividualTaxAccountsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirteen covers slots 0 through 12; null means the layout has no included binding
        // layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private IndividualTaxAccountsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike the pin pad and transfer bindings, this superclass constructor takes the root
        // first and the binding component last, with the views between them in the order
        // ChoiceFormBinding expects.
        super(root
              , (Button) bindings[7]
              , (EditText) bindings[6]
              , (ImageView) bindings[4]
              , (LinearLayout) bindings[3]
              , (LinearLayout) bindings[5]
              , (LinearLayout) bindings[8]
              , (LinearLayout) bindings[12]
              , (ConstraintLayout) bindings[2]
              , (SwipeRefreshLayout) bindings[10]
              , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so that the all-ones field initializer, which runs after super returns, is
        // replaced by the single bit 1L before the rebind request.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because nothing else records what changed.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored and no rebind is requested.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending state.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
