/*
 * Keeps final references to the history screen's views, plus one nested binding, filters, for an
 * included layout. The constructor passes the binding component and the root view to
 * ViewDataBinding with a local field count of one, then stores the sixteen arguments in
 * declaration order. A concrete subclass supplies the binding logic; this class only holds the
 * references.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the history layout: the account or card header, the included filters panel with its toggle, arrow and curtain, the holds summary and the transactions list. Each field is taken from the constructor argument in the same position.
 */
public abstract class HistoryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView accountNameView;
    @NonNull
    public final android.widget.TextView accountNumberView;
    @NonNull
    public final android.widget.TextView balanceView;
    @NonNull
    public final android.widget.TextView amountTitleView;
    /**
     * Unlike the other fields this is a HistoryFiltersBinding, not a view, so the views of the
     * included layout are reached through that object's own fields rather than through this class.
     */
    @NonNull
    public final HistoryFiltersBinding filters;
    @NonNull
    public final android.widget.ImageView filtersArrow;
    @NonNull
    public final android.widget.LinearLayout filtersToggle;
    @NonNull
    public final android.widget.LinearLayout filtersCurtain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.Button holdsButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout holdsLayout;
    @NonNull
    public final android.widget.TextView holdsAmountView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * refreshLayout is a SwipeRefreshLayout, the AndroidX pull-to-refresh container; the refresh
     * gesture's listener and the refreshing state are set by the code that uses this binding, not
     * here.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView headerView;

    /**
     * Sixteen values after the 2 base arguments make 18 parameters; six are plain TextView, so an
     * exchange among those compiles and binds the wrong text view.
     */
    public HistoryBinding(Object obj, View view, android.widget.TextView accountNameView, android.widget.TextView accountNumberView, android.widget.TextView balanceView, android.widget.TextView amountTitleView, HistoryFiltersBinding filters, android.widget.ImageView filtersArrow, android.widget.LinearLayout filtersToggle, android.widget.LinearLayout filtersCurtain, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.Button holdsButton, androidx.constraintlayout.widget.ConstraintLayout holdsLayout, android.widget.TextView holdsAmountView, androidx.core.widget.NestedScrollView scrollView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView headerView) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.accountNameView = accountNameView;
        this.accountNumberView = accountNumberView;
        this.balanceView = balanceView;
        this.amountTitleView = amountTitleView;
        this.filters = filters;
        this.filtersArrow = filtersArrow;
        this.filtersToggle = filtersToggle;
        this.filtersCurtain = filtersCurtain;
        this.contentLayout = contentLayout;
        this.holdsButton = holdsButton;
        this.holdsLayout = holdsLayout;
        this.holdsAmountView = holdsAmountView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }
}
