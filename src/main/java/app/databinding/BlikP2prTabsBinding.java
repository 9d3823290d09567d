/*
 * Binds a tabbed screen layout to its views. The static id table tells mapBindings where to place
 * four views in a five-slot array, and the private constructor passes the tab strip (slot 3) and
 * the pager (slot 4) to the superclass. The layout has no variables or observed fields, so a
 * rebind only clears the one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.psbank.psbankpl.R;

public final class BlikP2prTabsBinding extends TabsPagerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.blik_p2pr_tabs_layout, 2);
        sViewsWithIds.put(R.id.blik_p2pr_tabs, 3);
        sViewsWithIds.put(R.id.blik_p2pr_view_pager, 4);
    }

    public BlikP2prTabsBinding(@NonNull View rootElement, @Nullable DataBindingComponent bindingComponent) {
        // The size 5 is one more than the highest slot in the table (4); no include table is
        // passed because the layout has no bound includes.
        this(rootElement, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootElement, 5, null, sViewsWithIds));
    }

    private BlikP2prTabsBinding(View rootElement, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootElement
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(rootElement);
        // The field initializer has just set every flag bit; this narrows them to 0x1 and
        // schedules the first rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
