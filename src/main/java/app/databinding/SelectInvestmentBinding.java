/*
 * Binds the investment selection screen to its views, with no included layouts and no observed
 * fields. The constructor maps a six-slot array using only the id table, passes three typed views
 * to the TaxAccountsListBinding base and marks itself dirty. Its dirty flag goes to 1 on
 * invalidateAll and to 0 on executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.psbank.psbankpl.R;

public final class SelectInvestmentBinding extends TaxAccountsListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 makes the binding pending until its first execution.
     */
    public long mDirtyFlags = -1;
    public SelectInvestmentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // No include table is passed because this layout has no included bindings.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private SelectInvestmentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Index 5 is the loading background, 4 the recycler view and 3 the swipe refresh layout.
        super(dataBindingComponent, view, (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.select_investment_header, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.loading_background, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind request is what later triggers executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change marks this binding dirty.
        return false;
    }
}
