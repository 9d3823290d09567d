/*
 * Ties a request details layout to its base binding class. mapBindings fills 29 slots from the
 * view tree using the static id table, and the private constructor casts each slot. It then hands
 * the base class the scroll view, texts, buttons and row layouts that class keeps. Nothing is
 * bound from variables or observables, so the remaining methods only set, test and clear a single
 * dirty bit, and executeBindings changes no view.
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
import androidx.databinding.DataBindingComponent;

import pl.psbank.psbankpl.R;

public final class P2prRequestDetailsBinding extends P2prRequestDetailsBindingBase
{
  /**
   * Ids map to slots 1 through 28. Slot 0 is the root, so the array holds 29 entries.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * All bits stay set until the constructor's invalidateAll sets the field to 0x1.
   */
  public long dirtyFlags = -1L;

  static
  {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar_layout, 1);
    viewIds.put(R.id.blik_p2pr_details_scroll_view, 2);
    viewIds.put(R.id.requester_or_payer_header, 3);
    viewIds.put(R.id.requester_or_payer_name, 4);
    viewIds.put(R.id.requester_or_payer_phone_number, 5);
    viewIds.put(R.id.requester_in_contacts, 6);
    viewIds.put(R.id.requester_verified, 7);
    viewIds.put(R.id.valid_until_date_horizontal_layout, 8);
    viewIds.put(R.id.p2pr_valid_until_date_header, 9);
    viewIds.put(R.id.p2pr_valid_until_date, 10);
    viewIds.put(R.id.status_horizontal_layout, 11);
    viewIds.put(R.id.p2pr_status_header, 12);
    viewIds.put(R.id.p2pr_status, 13);
    viewIds.put(R.id.decline_reason_vertical_layout, 14);
    viewIds.put(R.id.decline_reason_horizontal_layout, 15);
    viewIds.put(R.id.decline_reason_header, 16);
    viewIds.put(R.id.decline_reason_horizontal, 17);
    viewIds.put(R.id.decline_reason_vertical, 18);
    viewIds.put(R.id.title_vertical_layout, 19);
    viewIds.put(R.id.title_horizontal_layout, 20);
    viewIds.put(R.id.p2pr_title_horizontal, 21);
    viewIds.put(R.id.p2pr_title_vertical, 22);
    viewIds.put(R.id.amount_horizontal_layout, 23);
    viewIds.put(R.id.p2pr_amount, 24);
    viewIds.put(R.id.bottom_buttons_layout, 25);
    viewIds.put(R.id.reject_p2pr_button, 26);
    viewIds.put(R.id.perform_p2pr_button, 27);
    viewIds.put(R.id.cancel_p2pr_button, 28);
  }

  public P2prRequestDetailsBinding(@NonNull View root0, @Nullable DataBindingComponent bindingComponent0)
  {
    // Passes null for included layouts because this screen has none. The count 29 must exceed the
    // highest slot in viewIds.
    this(bindingComponent0, root0, mapBindings(bindingComponent0, root0, 29, null, viewIds));
  }

  private P2prRequestDetailsBinding(DataBindingComponent bindingComponent0, View root0, Object[] bindings)
  {
    // Argument order follows the base constructor, not the slots: the cancel button at slot 28
    // comes second, while the reject button at slot 26 comes later. Swapping two slots of the same
    // type still compiles and runs, but it hands the base class the wrong view.
    super(bindingComponent0, root0, (ScrollView) bindings[2], (Button) bindings[28], (TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[14], (TextView) bindings[24],
        (TextView) bindings[13], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[10], (Button) bindings[27], (Button) bindings[26], (TextView) bindings[6], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[8]);
    // views the base class does not keep are still type-checked
    LinearLayout amountHorizontalLayout = (LinearLayout) bindings[23];
    ConstraintLayout bottomButtonsLayout = (ConstraintLayout) bindings[25];
    TextView declineReasonHeader = (TextView) bindings[16];
    LinearLayout declineReasonHorizontalLayout = (LinearLayout) bindings[15];
    TextView statusHeader = (TextView) bindings[12];
    TextView validUntilDateHeader = (TextView) bindings[9];
    LinearLayout titleHorizontalLayout = (LinearLayout) bindings[20];
    LinearLayout titleVerticalLayout = (LinearLayout) bindings[19];
    // Cast to View, which accepts any widget at this slot.
    View toolbarLayout = (View) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root once the mapping tag is gone, so lookups from the root
    // view find it.
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x1 is the only bit this class ever sets.
      dirtyFlags = 0x1L;
    }
    // Called outside the lock, so the flag is already visible when the rebind is scheduled.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from construction until the first executeBindings, because the constructor's
      // invalidateAll leaves 0x1 here.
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
    // Accepts every id as handled while keeping nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are watched, so this never marks the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Resets the field to zero without touching any view.
      dirtyFlags = 0L;
    }
  }

}
