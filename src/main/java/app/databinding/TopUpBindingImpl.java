/*
 * Binds a top-up form layout's views to typed fields, with no includes and no data expressions.
 * The public constructor maps 29 slots, and the private one casts 21 of them in the superclass
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a
 * lock on this, so a rebind only sets and clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.psbank.psbankpl.R;

public final class TopUpBindingImpl extends TopUpBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 28 come from these ids. Together with slot 0 for the root, mapBindings needs 29
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.top_up_root_scroll_view, 2);
    sViewsWithIds.put(R.id.sender_account_layout, 3);
    sViewsWithIds.put(R.id.sender_account_number_header, 4);
    sViewsWithIds.put(R.id.top_up_sender_account_name, 5);
    sViewsWithIds.put(R.id.top_up_sender_account_number, 6);
    sViewsWithIds.put(R.id.top_up_sender_account_balance, 7);
    sViewsWithIds.put(R.id.top_up_operator_header, 8);
    sViewsWithIds.put(R.id.operator_select_field, 9);
    sViewsWithIds.put(R.id.operator_name, 10);
    sViewsWithIds.put(R.id.phone_number_header, 11);
    sViewsWithIds.put(R.id.phone_number_prefix, 12);
    sViewsWithIds.put(R.id.phone_number_text_field, 13);
    sViewsWithIds.put(R.id.phone_number_error, 14);
    sViewsWithIds.put(R.id.phone_number_backend_error, 15);
    sViewsWithIds.put(R.id.transfer_amount_header, 16);
    sViewsWithIds.put(R.id.amount_edit_text_layout, 17);
    sViewsWithIds.put(R.id.top_up_amount_text_field, 18);
    sViewsWithIds.put(R.id.top_up_currency_or_range, 19);
    sViewsWithIds.put(R.id.amount_select_layout, 20);
    sViewsWithIds.put(R.id.top_up_amount_caption, 21);
    sViewsWithIds.put(R.id.top_up_amount_error, 22);
    sViewsWithIds.put(R.id.top_up_amount_backend_error, 23);
    sViewsWithIds.put(R.id.top_up_regulation_checkbox, 24);
    sViewsWithIds.put(R.id.top_up_regulation_text, 25);
    sViewsWithIds.put(R.id.general_validation_error_text_view, 26);
    sViewsWithIds.put(R.id.send_top_up_button, 27);
    sViewsWithIds.put(R.id.transfer_loading_background, 28);
  }

  public TopUpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // There are no included layouts, so null is passed in their place. The 29 must exceed the
    // highest slot index, which is 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }
  private TopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 17
    // (R.id.amount_edit_text_layout) is passed first and slot 28
    // (R.id.transfer_loading_background) last, so the map and this list must change together.
    super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText) bindings[13]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting) bindings[18]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones value left by the field initializer with bit 0 and schedules the first
    // rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit and asks the framework to run executeBindings later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Without an include, pending work depends on this flag alone.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is reported as set and the value is not kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes never mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    // With nothing to evaluate, a rebind only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
