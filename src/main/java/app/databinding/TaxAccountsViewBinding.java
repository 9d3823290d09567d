/*
 * Holds the views of a searchable, filterable list screen as final fields assigned once in the
 * constructor. A subclass supplies them from its own view lookup. No observed fields and no
 * binding logic are declared, so state tracking and rebinding are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TaxAccountsViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    @NonNull
    public final EditText filterEditText;

    @NonNull
    public final ImageView filterArrow;

    @NonNull
    public final LinearLayout filterCaptionsLayout;

    @NonNull
    public final LinearLayout filterFieldsLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout listHeaderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters come in a different order from the field declarations: the filter views first,
     * then the list views, the root, the button and the swipe container. Two of them are EditText,
     * so swapping filterEditText and searchEditText still compiles and binds the wrong view.
     */
    public TaxAccountsViewBinding(Object _bindingComponent, View _root,
                                  EditText filterEditText,
                                  ImageView filterArrow,
                                  LinearLayout filterCaptionsLayout,
                                  LinearLayout filterFieldsLayout,
                                  EditText searchEditText,
                                  LinearLayout listLayout,
                                  LinearLayout listHeaderLayout,
                                  RecyclerView recyclerView,
                                  ConstraintLayout rootConstraintLayout,
                                  Button searchButton,
                                  SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 means no local observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.filterEditText = filterEditText;
        this.filterArrow = filterArrow;
        this.filterCaptionsLayout = filterCaptionsLayout;
        this.filterFieldsLayout = filterFieldsLayout;
        this.searchEditText = searchEditText;
        this.listLayout = listLayout;
        this.listHeaderLayout = listHeaderLayout;
        this.recyclerView = recyclerView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.searchButton = searchButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
