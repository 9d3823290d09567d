/*
 * Exposes a layout with a ConstraintLayout root, a SwipeRefreshLayout and a RecyclerView through
 * the HistoryListBinding base. The public constructor has ViewDataBinding.mapBindings fill a
 * five-slot array using indexByViewId, with the root in slot 0. The private constructor then casts
 * the slots and passes them up. dirtyFlags is the only rebinding state: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it, because no variables or observable fields are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.psbank.psbankpl.R;

@SuppressWarnings("unchecked")
public final class ChoiceBindingImpl extends HistoryListBinding {

    @SuppressWarnings("unused")
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        // Slot 0 holds the root, so ID slots start at 1 and must stay below the array size of 5.
        indexByViewId.put(R.id.toolbar_layout, 1);
        indexByViewId.put(R.id.swipe_refresh_choice, 2);
        indexByViewId.put(R.id.choice_recycler_view, 3);
        indexByViewId.put(R.id.loading_background, 4);
    }

    // Used to indicate whether we must rebind not-rebound variables on next run.
    public long dirtyFlags = -1;

    public ChoiceBindingImpl(
            @NonNull View rootView,
            @Nullable DataBindingComponent componentRef) {
        this(
                componentRef ,
                rootView,
                ViewDataBinding.mapBindings(componentRef, rootView, 5, null, indexByViewId)
            );
    }

    private ChoiceBindingImpl(
            DataBindingComponent componentRef,
            View root,
            Object[] bindings) {
        // Arguments are positional, so bindings[3] and bindings[2] must follow the base
        // constructor's parameter order; a view of another type in the layout makes its cast throw
        // ClassCastException.
        super(
                componentRef,
                root,
                (ConstraintLayout) bindings[0] ,
                (RecyclerView) bindings[3] ,
                (SwipeRefreshLayout) bindings[2]
            );

        //noinspection Constant Conditions
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the field initializer's -1, so a new binding has dirtyFlags 1 and a pending
        // rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
