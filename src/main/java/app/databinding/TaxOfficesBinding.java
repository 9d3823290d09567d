/*
 * Binds the tax offices screen to its views, with no included layouts and no observed fields.
 * Construction maps a 14-slot array through the id table alone, passes eleven typed views to the
 * TaxAccountsViewBinding base, clears the root tag and requests a first rebind. A single dirty
 * flag is the only state: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.psbank.psbankpl.R;

public final class TaxOfficesBinding extends TaxAccountsViewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    public TaxOfficesBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // No include table is passed, since this layout has no included bindings.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds));
    }

    private TaxOfficesBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The casts must follow the static indexes: 7 and 6 are the two filter edit texts, 12 the
        // recycler view, 8 the search button and 11 the swipe refresh layout.
        super(dataBindingComponent, view, (EditText) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (EditText) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (RecyclerView) bindings[12], (ConstraintLayout) bindings[2], (Button) bindings[8], (SwipeRefreshLayout) bindings[11]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        // Sets the flag to 1 and queues a rebind for the first frame.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so resetting the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.tax_offices_root_constraint_layout, 2);
        sViewsWithIds.put(R.id.tax_offices_filter_captions_layout, 3);
        sViewsWithIds.put(R.id.tax_offices_filter_arrow, 4);
        sViewsWithIds.put(R.id.tax_offices_filter_fields_layout, 5);
        sViewsWithIds.put(R.id.tax_offices_filter_localization_edit_text, 6);
        sViewsWithIds.put(R.id.tax_offices_filter_account_edit_text, 7);
        sViewsWithIds.put(R.id.tax_offices_search_button, 8);
        sViewsWithIds.put(R.id.tax_offices_list_layout, 9);
        sViewsWithIds.put(R.id.tax_offices_header, 10);
        sViewsWithIds.put(R.id.tax_offices_swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.tax_offices_recycler_view, 12);
        sViewsWithIds.put(R.id.tax_offices_loading_background, 13);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; with no other bits in use, the result is the same.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag is checked because it has no child bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
