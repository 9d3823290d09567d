/*
 * Connects an inflated login adjustment layout to its base binding class. The static table pairs
 * view ids with array slots, and the public constructor has mapBindings fill a 24-slot array from
 * the view tree. The private constructor then casts each slot to the widget type the base class
 * expects. No variables or observable fields are bound, so the remaining methods only set, test
 * and clear one dirty bit, and executeBindings writes nothing to the views. The constructor ends
 * with invalidateAll, so a new binding reports pending work until its first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.psbank.psbankpl.R;

public final class LoginScreenAdjustmentBinding extends LoginScreenAdjustmentBindingBase
{
  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the layout
   * root, so the values run from 1 to 23 and the array needs 24 entries.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1 at once.
   */
  public long dirtyFlags = -1L;

  static
  {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar_layout, 1);
    viewIds.put(R.id.login_screen_adjustment_root_scroll_view, 2);
    viewIds.put(R.id.login_screen_adjustment_info, 3);
    viewIds.put(R.id.login_screen_adjustment_main_layout, 4);
    viewIds.put(R.id.switch_layout, 5);
    viewIds.put(R.id.login_screen_adjustment_guideline_vertical, 6);
    viewIds.put(R.id.enable_funds_percent_text_view, 7);
    viewIds.put(R.id.enable_funds_percent_switcher, 8);
    viewIds.put(R.id.login_screen_adjustment_root_account_layout, 9);
    viewIds.put(R.id.login_screen_adjustment_account_number_header, 10);
    viewIds.put(R.id.login_screen_adjustment_account, 11);
    viewIds.put(R.id.login_screen_adjustment_account_name, 12);
    viewIds.put(R.id.login_screen_adjustment_account_number, 13);
    viewIds.put(R.id.login_screen_adjustment_available_balance, 14);
    viewIds.put(R.id.login_screen_adjustment_available_balance_label, 15);
    viewIds.put(R.id.login_screen_adjustment_account_balance, 16);
    viewIds.put(R.id.login_screen_adjustment_amount_header, 17);
    viewIds.put(R.id.login_screen_adjustment_amount_layout, 18);
    viewIds.put(R.id.login_screen_adjustment_amount_text_field, 19);
    viewIds.put(R.id.login_screen_adjustment_currency, 20);
    viewIds.put(R.id.login_screen_adjustment_amount_error, 21);
    viewIds.put(R.id.login_screen_adjustment_confirm_button, 22);
    viewIds.put(R.id.login_screen_adjustment_loading_background, 23);
  }

  public LoginScreenAdjustmentBinding(@NonNull View root0, @Nullable DataBindingComponent bindingComponent0)
  {
    // The count 24 must stay one more than the highest slot in viewIds, or storing slot 23 would
    // run past the end of the array.
    this(bindingComponent0, root0, mapBindings(bindingComponent0, root0, 24, null, viewIds));
  }

  private LoginScreenAdjustmentBinding(DataBindingComponent bindingComponent0, View root0, Object[] bindings)
  {
    // Each cast must match the widget class in the layout, or construction throws
    // ClassCastException. The argument order follows the base constructor, not the slot numbers:
    // for example, the switch at slot 8 comes before its label at slot 7.
    super(bindingComponent0, root0, (SwitchColored) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[11], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[13],
        (TextView) bindings[10], (TextView) bindings[21], (TextView) bindings[17], (LinearLayout) bindings[18], (TransferAmountEditTextWithoutPasting) bindings[19], (TextView) bindings[15],
        (Button) bindings[22], (TextView) bindings[20], (LinearLayout) bindings[23], (ScrollView) bindings[2], (ConstraintLayout) bindings[5]);
    // views the base class does not keep are still type-checked
    LinearLayout availableBalanceLayout = (LinearLayout) bindings[14];
    Guideline verticalGuideline = (Guideline) bindings[6];
    TextView infoTextView = (TextView) bindings[3];
    ConstraintLayout mainLayout = (ConstraintLayout) bindings[4];
    LinearLayout rootAccountLayout = (LinearLayout) bindings[9];
    // This slot is cast to plain View, so any widget placed there passes.
    View toolbarLayout = (View) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding after the mapping tag is cleared, so later lookups on the
    // root view can find it.
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    // The flag is written under the lock, and requestRebind runs after the lock is left, so
    // scheduling never holds this object's monitor.
    synchronized (this)
    {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any nonzero bit means work is pending. Once executeBindings zeroes the field, this returns
      // false.
      if(dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Reports every id and value as handled without storing anything, because nothing in this
    // class reads a variable.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false for every field, so no observable change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Only clears the flags and updates no view. After this, hasPendingBindings stays false
      // until the next invalidateAll.
      dirtyFlags = 0L;
    }
  }

}
