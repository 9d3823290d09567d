/*
 * Concrete binding for the card action layout, which includes a nested PIN pad layout.
 * Construction maps an 11-slot array, passes the typed views to CardActionBinding and registers
 * the pad binding as contained. After that, invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the pad binding, so parent and child stay in step.
 * mDirtyFlags is read and written under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class CardActionBindingImpl extends CardActionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 11 slots that mapBindings uses. setIncludes records that the pad layout is
    // included inside the view at slot 1 and that its binding is stored at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"pin_pad"},
            new int[] {3},
            new int[] {R.layout.pin_pad});
    // Slots 0, 1 and 3 have no id entry here. They are the root, the container and the include,
    // which are filled through the include table and the root rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.card_action_scroll_view, 4);
    sViewsWithIds.put(R.id.card_number_constraint_layout, 5);
    sViewsWithIds.put(R.id.card_number_caption_view, 6);
    sViewsWithIds.put(R.id.card_number_view, 7);
    sViewsWithIds.put(R.id.card_action_next_button, 8);
    sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 9);
    sViewsWithIds.put(R.id.confirm_card_action_button, 10);
  }

  public CardActionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CardActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[9]
            , (PinPadFieldsBinding) bindings[3]
            );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Links the pad binding to this one so its changes arrive in onFieldChange as local field 0.
    // It relies on super having already assigned pinPad.
    setContainedBinding(this.pinPad);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 requests a full rebind. The pad is invalidated as well because it keeps its own
        // separate flags.
        mDirtyFlags = 0x2L;
    }
    pinPad.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A rebind pending only in the pad still counts as pending for this binding.
    if (pinPad.hasPendingBindings()) {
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
    // Passed on so the pad observes the same lifecycle as its parent.
    pinPad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // local field 0 is the included pin pad binding
        case 0 :
            // Only field id 0 from the pad sets bit 0. Any other id returns false and leaves the
            // flags unchanged.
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
    // Flags are cleared first and then the pad is rebound; this layout has nothing of its own to
    // set.
    executeBindingsOn(pinPad);
  }
  // bit 0: included binding changed, bit 1: full rebind pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
