/*
 * Implements the dashboard screen's binding by finding its views once and handing them to the
 * superclass constructor. The static table gives each view id a slot in the array that mapBindings
 * fills from the inflated view tree, and the private constructor casts those slots and passes them
 * on by position. No variables or expressions are bound, so the remaining methods only manage a
 * single dirty bit: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import pl.psbank.psbankpl.R;

public final class DashboardBindingImpl extends DashboardBinding {

    /**
     * Built once in the static block. Each index must be unique and below the slot count that the
     * constructor passes to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of bindings still waiting to run. The methods below read and write it inside
     * synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dashboard_swipe_refresh, 1);
        sViewsWithIds.put(R.id.background_fade, 2);
        sViewsWithIds.put(R.id.whole_content_layout, 3);
        sViewsWithIds.put(R.id.constraint_layout, 4);
        sViewsWithIds.put(R.id.dashboard_content_layout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.arrow_left, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.arrow_right, 9);
        sViewsWithIds.put(R.id.last_transactions_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.history_button, 12);
        sViewsWithIds.put(R.id.single_history_item_separator, 13);
        sViewsWithIds.put(R.id.hide_icon, 14);
        sViewsWithIds.put(R.id.shortcuts_layout, 15);
        sViewsWithIds.put(R.id.guideline_shortcuts_left, 16);
        sViewsWithIds.put(R.id.guideline_shortcuts_right, 17);
        sViewsWithIds.put(R.id.shortcuts_container, 18);
        sViewsWithIds.put(R.id.guideline_shortcuts, 19);
        // Index 20 is the highest, which is why mapBindings gets 21 slots.
        sViewsWithIds.put(R.id.loading_background, 20);
    }

    public DashboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 slots covers indexes 0 to 20. An id added at index 21 needs this count raised to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    // Receives the layout's views, indexed as in sViewsWithIds (0 is the root).
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order; for
        // example, slot 0 goes in eleventh as a ConstraintLayout. A slot cast to the wrong type
        // throws ClassCastException when the binding is created.
        super(bindingComponent, root, (ImageButton) bindings[7], (ImageButton) bindings[9],
                (LinearLayout) bindings[2], (ConstraintLayout) bindings[5], (SwipeRefreshLayout) bindings[1],
                (Guideline) bindings[19], (ImageButton) bindings[14], (Button) bindings[12],
                (CardSliderIndicator) bindings[8], (LinearLayout) bindings[20], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[11], (LinearLayout) bindings[18], (ConstraintLayout) bindings[15],
                (View) bindings[13], (CardSliderViewPager) bindings[6], (NestedScrollView) bindings[3]);
        // -1 sets every bit, but invalidateAll below replaces it with 1 before the constructor
        // returns.
        long j = -1;
        this.mDirtyFlags = j;
        // Resets rootLayout's plain view tag to null after mapping, so no layout marker stays on
        // the view.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so it can later be fetched from the view, for
        // example with DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so executeBindings runs at least once
        // after creation.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the flags. After it,
            // hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright instead of OR-ing it in, since 1 is the only bit this class uses.
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a change never marks anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
