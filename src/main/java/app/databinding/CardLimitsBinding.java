/*
 * Binds a ConstraintLayout-rooted layout. The static table maps six ids to slots 1 to 6, and
 * mapBindings fills a 7-slot array whose slot 0 holds the ConstraintLayout. The constructor passes
 * the views from slots 6, 4 and 5 to RecipientsListBaseBinding. A single dirtyFlags value tracks
 * pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.psbank.psbankpl.R;

public final class CardLimitsBinding extends RecipientsListBaseBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();


  /**
   * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
   * to 1; executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;

  static {
    viewIds.put(R.id.toolbar_layout, 1);
    viewIds.put(R.id.limits_linear_layout, 2);
    viewIds.put(R.id.card_limits_header, 3);
    viewIds.put(R.id.card_limits_no_records, 4);
    viewIds.put(R.id.limits_recycler_view, 5);
    viewIds.put(R.id.card_limits_loading_background, 6);
  }

  public CardLimitsBinding(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, viewIds));
  }

  private CardLimitsBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {

    super(
        bindingComponent,
        _root,

        (LinearLayout) bindings[6],

        (TextView) bindings[4],
        (RecyclerView) bindings[5]
    );

    // Views mapped by id but not kept as fields
    TextView cardLimitsHeader = (TextView) bindings[3];
    LinearLayout limitsLinearLayout = (LinearLayout) bindings[2];
    View toolbarLayout = (View) bindings[1];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // The view in slot 0 must be a ConstraintLayout or the cast above throws; after its tag is
    // cleared, setRootTag links this binding to the root view.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any variable id and stores nothing.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
