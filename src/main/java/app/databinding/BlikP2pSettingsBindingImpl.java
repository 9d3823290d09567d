/*
 * Binds a settings layout's views to typed fields; the layout has no data expressions to apply.
 * The public constructor maps the inflated tree into a 23-slot array, and the private one casts
 * each slot into the matching superclass field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, guarded by a lock on this, to track whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.psbank.psbankpl.R;

public final class BlikP2pSettingsBindingImpl extends BlikP2pSettingsBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 22 are
   * the views listed here, so the array needs 23 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.p2p_settings_switch_layout, 2);
    sViewsWithIds.put(R.id.blik_p2p_enabled_switch, 3);
    sViewsWithIds.put(R.id.p2p_settings_layout, 4);
    sViewsWithIds.put(R.id.sender_account_layout, 5);
    sViewsWithIds.put(R.id.sender_account_name, 6);
    sViewsWithIds.put(R.id.sender_account_number, 7);
    sViewsWithIds.put(R.id.available_balance_section, 8);
    sViewsWithIds.put(R.id.sender_account_balance, 9);
    sViewsWithIds.put(R.id.blik_phone_number_label, 10);
    sViewsWithIds.put(R.id.blik_p2pr_phone_number_label, 11);
    sViewsWithIds.put(R.id.phone_number_prefix, 12);
    sViewsWithIds.put(R.id.phone_number, 13);
    sViewsWithIds.put(R.id.blik_p2p_settings_regulation_layout, 14);
    sViewsWithIds.put(R.id.regulation_checkbox, 15);
    sViewsWithIds.put(R.id.regulation_text, 16);
    sViewsWithIds.put(R.id.general_validation_errors_text_view, 17);
    sViewsWithIds.put(R.id.blik_p2p_settings_next_button, 18);
    sViewsWithIds.put(R.id.incorrect_phone_number_label, 19);
    sViewsWithIds.put(R.id.no_account_with_permission_parent, 20);
    sViewsWithIds.put(R.id.no_account_with_permission_textView, 21);
    sViewsWithIds.put(R.id.blik_p2p_settings_loading_background, 22);
  }

  public BlikP2pSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Null is passed for included layouts because this layout has none. The 23 must stay one more
    // than the highest slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  /**
   * Each argument is cast from the slot its id was mapped to. For example,
   * R.id.blik_p2p_enabled_switch sits at slot 3 and becomes the first view argument, so changing
   * either the map or this list without the other breaks the casts.
   */
  private BlikP2pSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (pl.com.bravivex.mobilenet.view.component.SwitchColored) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Field initializers run after super returns and leave mDirtyFlags with every bit set. This
    // call replaces that with bit 0 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit and asks the framework to schedule executeBindings.
   */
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

  /**
   * The layout declares no variables, so every id is reported as set and the value is not stored.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so no change here ever marks the binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, a rebind only clears the pending flag.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
