/*
 * Concrete binding for a history layout that includes a filters layout. Construction maps 21
 * slots, passes 16 typed views (one of them the filters binding) to HistoryBinding, registers
 * filters as contained and clears the tags of the views found without ids. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings then forward to filters, so both
 * rebind together. mDirtyFlags is shared across these methods under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class HistoryBindingImpl extends HistoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses 21 slots. The filters layout is included inside the view at slot 1, which becomes
    // contentLayout, and its binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
            new String[] {"history_filters"},
            new int[] {3},
            new int[] {R.layout.history_filters});
    // Slots 2 and 4 to 20 come from these ids, while slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.history_swipe_refresh, 4);
    sViewsWithIds.put(R.id.history_nested_scroll_view, 5);
    sViewsWithIds.put(R.id.history_caption, 6);
    sViewsWithIds.put(R.id.account_or_card_number_title, 7);
    sViewsWithIds.put(R.id.history_account_or_card_number, 8);
    sViewsWithIds.put(R.id.history_amount_title, 9);
    sViewsWithIds.put(R.id.history_amount, 10);
    sViewsWithIds.put(R.id.history_holds_layout, 11);
    sViewsWithIds.put(R.id.history_holds_sum, 12);
    sViewsWithIds.put(R.id.history_holds_button, 13);
    sViewsWithIds.put(R.id.history_filters_gray_background_layout, 14);
    sViewsWithIds.put(R.id.history_filters_caption, 15);
    sViewsWithIds.put(R.id.title_history_filter_header, 16);
    sViewsWithIds.put(R.id.history_filters_arrow, 17);
    sViewsWithIds.put(R.id.history_filters_curtain, 18);
    sViewsWithIds.put(R.id.history_transactions_done_layout, 19);
    sViewsWithIds.put(R.id.history_transactions_done_recycler_view, 20);
  }

  public HistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 21 must match the IncludedLayouts size and exceed the highest slot index, which is 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 10
    // (R.id.history_amount) is the third argument and slot 20 (the recycler view) is the
    // fifteenth.
    super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (HistoryFiltersBinding) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
    // Registers filters so that its changes come back through onFieldChange as local field 0.
    setContainedBinding(this.filters);
    // Slots 0 and 1 have no id entry; their tags are cleared once the views have been captured.
    this.contentLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit, replacing that value with bit 1 and
    // scheduling the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full rebind. The filters binding keeps its own flags, so it is invalidated
        // separately.
        mDirtyFlags = 0x2L;
    }
    filters.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A rebind pending only in filters still makes this binding report pending work.
    if (filters.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps filters on the same lifecycle owner as this binding.
    filters.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // local field 0 is the included filters binding
        case 0 :
            // Only field id 0 marks bit 0. Other ids are ignored and return false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Nothing in this layout needs setting, so a rebind clears the flags and then rebinds filters.
    executeBindingsOn(filters);
  }
  // bit 0: included binding changed, bit 1: full rebind pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
