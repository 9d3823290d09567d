/*
 * Abstract binding that stores nine final view references. They are a RecyclerView, a
 * SwipeRefreshLayout, a filter EditText, an arrow ImageView, a search Button, three LinearLayout
 * containers and a ConstraintLayout. A subclass supplies them through one constructor, which
 * forwards the root and binding component to ViewDataBinding with 0 observed fields.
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

public abstract class VatRecipientsBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout accountsSwipeRefreshLayout;

  @NonNull
  public final ImageView filterArrowImage;

  @NonNull
  public final LinearLayout filterCaptionsLayout;

  @NonNull
  public final EditText filterEditText;

  @NonNull
  public final LinearLayout filterFieldsLayout;

  @NonNull
  public final LinearLayout loadingBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button searchButton;

  /**
   * Parameter order matches neither the field order nor ViewDataBinding's: root comes first and
   * the binding component last. The three LinearLayout arguments sit side by side, so swapping
   * them compiles but wires the wrong container.
   */
  public VatRecipientsBaseBinding(View _root,
        Button searchButton, EditText filterEditText, ImageView filterArrowImage,
        LinearLayout filterCaptionsLayout, LinearLayout filterFieldsLayout,
        LinearLayout loadingBackground, ConstraintLayout rootLayout,
        RecyclerView accountsRecyclerView, SwipeRefreshLayout accountsSwipeRefreshLayout,
        Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.accountsRecyclerView = accountsRecyclerView;
    this.accountsSwipeRefreshLayout = accountsSwipeRefreshLayout;
    this.filterArrowImage = filterArrowImage;
    this.filterCaptionsLayout = filterCaptionsLayout;
    this.filterEditText = filterEditText;
    this.filterFieldsLayout = filterFieldsLayout;
    this.loadingBackground = loadingBackground;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
  }
}
