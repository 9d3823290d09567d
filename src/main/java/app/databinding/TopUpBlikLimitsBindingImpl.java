/*
 * Maps the limits screen's inflated views into the superclass. The static table gives 16 ids the
 * slots 1 to 16, mapBindings fills an array of 17, and the private constructor passes seven of
 * those slots on. There is one dirty bit, set by invalidateAll and cleared by executeBindings, and
 * setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class TopUpBlikLimitsBindingImpl extends BlikLimitsBinding {

    /**
     * Indexes must be unique and below the slot count given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // From slot 3 to 14, each limit takes three consecutive slots: header, layout, then text
        // view. For example, the cash limit uses 3, 4 and 5.
        sparseIntArray.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.top_up_root_scroll_view, 2);
        sViewsWithIds.put(R.id.blik_daily_cash_limit_header, 3);
        sViewsWithIds.put(R.id.blik_daily_cash_limit_layout, 4);
        sViewsWithIds.put(R.id.blik_daily_cash_limit_text_view, 5);
        sViewsWithIds.put(R.id.blik_daily_non_cash_limit_header, 6);
        sViewsWithIds.put(R.id.blik_daily_non_cash_limit_layout, 7);
        sViewsWithIds.put(R.id.blik_daily_non_cash_limit_text_view, 8);
        sViewsWithIds.put(R.id.blik_daily_internet_limit_header, 9);
        sViewsWithIds.put(R.id.blik_daily_internet_limit_layout, 10);
        sViewsWithIds.put(R.id.blik_daily_internet_limit_text_view, 11);
        sViewsWithIds.put(R.id.blik_daily_p2p_limit_header, 12);
        sViewsWithIds.put(R.id.blik_daily_p2p_limit_layout, 13);
        sViewsWithIds.put(R.id.blik_daily_p2p_limit_text_view, 14);
        sViewsWithIds.put(R.id.limits_info_layout, 15);
        sViewsWithIds.put(R.id.blik_limits_loading_background, 16);
    }

    public TopUpBlikLimitsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 17 slots: the root plus 16 ids. A new id at 17 needs this raised to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the layout's views, indexed as in sViewsWithIds (0 is the root).
    private TopUpBlikLimitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 11, 8, 12, 13, 14 and 16 in that order, so the internet text view (11)
        // comes before the non-cash one (8). The order must follow the superclass's parameters,
        // not the slot numbers.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[8],
                (TextView) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[14],
                (LinearLayout) bindings[16]);
        long j = -1;
        // -1 is overwritten with 1 by invalidateAll before the constructor returns.
        this.mDirtyFlags = j;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Leaves the dirty bit set and schedules a pass, so executeBindings runs once after
        // creation.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, the pass only clears the bit.
            this.mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1; no other bit is used in this class.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
