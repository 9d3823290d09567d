/*
 * Keeps final references to the dashboard's views so that screen code reaches each one through a
 * field of one object. The constructor hands the binding component and the root view to
 * ViewDataBinding with a local field count of zero, then stores the seventeen view arguments in
 * declaration order. The class is abstract, so a concrete subclass supplies the binding logic and
 * calls this constructor; nothing here reads or changes view state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * Holds the views of the dashboard layout: the card slider with its arrows and indicator, the last transactions list, the shortcuts panel and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * previousArrow, nextArrow and shortcutsOverlay are all ImageButton, and the constructor binds
     * by position, so swapping any two of these arguments still compiles but wires each field to
     * the wrong button.
     */
    @NonNull
    public final ImageButton previousArrow;
    @NonNull
    public final ImageButton nextArrow;
    @NonNull
    public final LinearLayout shortcutsHeader;
    @NonNull
    public final ConstraintLayout arrowsContainer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageButton shortcutsOverlay;
    @NonNull
    public final Button historyButton;
    @NonNull
    public final CardSliderIndicator cardIndicator;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView transactionsList;
    @NonNull
    public final LinearLayout shortcutsContainer;
    @NonNull
    public final ConstraintLayout shortcutsPanel;
    @NonNull
    public final View bottomSpacer;
    /**
     * cardSlider holds the card slider library's pager and cardIndicator that library's indicator;
     * they are separate fields, and this class does not link one to the other.
     */
    @NonNull
    public final CardSliderViewPager cardSlider;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters follow the field order exactly: after the 2 base arguments, argument 3 is
     * previousArrow and argument 19 is scrollView, giving 17 views.
     */
    public DashboardBinding(Object obj, View view, ImageButton previousArrow, ImageButton nextArrow, LinearLayout shortcutsHeader, ConstraintLayout arrowsContainer, SwipeRefreshLayout swipeRefresh, Guideline guideline, ImageButton shortcutsOverlay, Button historyButton, CardSliderIndicator cardIndicator, LinearLayout progressLayout, ConstraintLayout rootLayout, RecyclerView transactionsList, LinearLayout shortcutsContainer, ConstraintLayout shortcutsPanel, View bottomSpacer, CardSliderViewPager cardSlider, NestedScrollView scrollView) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.previousArrow = previousArrow;
        this.nextArrow = nextArrow;
        this.shortcutsHeader = shortcutsHeader;
        this.arrowsContainer = arrowsContainer;
        this.swipeRefresh = swipeRefresh;
        this.guideline = guideline;
        this.shortcutsOverlay = shortcutsOverlay;
        this.historyButton = historyButton;
        this.cardIndicator = cardIndicator;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
        this.transactionsList = transactionsList;
        this.shortcutsContainer = shortcutsContainer;
        this.shortcutsPanel = shortcutsPanel;
        this.bottomSpacer = bottomSpacer;
        this.cardSlider = cardSlider;
        this.scrollView = scrollView;
    }
}
