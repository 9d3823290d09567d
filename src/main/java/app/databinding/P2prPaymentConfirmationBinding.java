/*
 * Binds a payment confirmation layout that nests a pin pad layout to its base binding class. The
 * static tables tell mapBindings which views and which included layout fill the 24 slots. The
 * private constructor casts those slots for the base class and registers the nested pin pad
 * binding as its child. Invalidation, pending-work checks, execution and the lifecycle owner are
 * all passed through to pinPad, so the pin pad moves with this screen. The only local state is
 * dirtyFlags, where bit 0x2 marks a full invalidation and bit 0x1 a pin pad change.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class P2prPaymentConfirmationBinding extends P2prPaymentConfirmationBindingBase
{
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static
  {
    // The size 24 here must equal the slot count passed to mapBindings.
    includedLayouts = new IncludedLayouts(24);
    // Inside the container at slot 1, the included pin_pad layout is bound as its own binding into
    // slot 3. That is why viewIds skips 3 and bindings[3] can be cast to PinPadFieldsBinding.
    includedLayouts.setIncludes(1, new String[] {"pin_pad"}, new int[] {3}, new int[] {R.layout.pin_pad});
    // View-id slots start at 2 because slot 0 is the root and slot 1 is the include container.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar_layout, 2);
    viewIds.put(R.id.p2pr_detail_scroll, 4);
    viewIds.put(R.id.payer_account_constraint_layout, 5);
    viewIds.put(R.id.payer_account_text_view, 6);
    viewIds.put(R.id.payer_account_name_text_view, 7);
    viewIds.put(R.id.payer_account_number_text_view_with_content, 8);
    viewIds.put(R.id.payer_account_balance_info_view, 9);
    viewIds.put(R.id.payer_account_balance_view, 10);
    viewIds.put(R.id.to_account_constraint_layout, 11);
    viewIds.put(R.id.requester_phone_number_text_view, 12);
    viewIds.put(R.id.requester_phone_number_text_view_with_content, 13);
    viewIds.put(R.id.requester_name_text_view_with_content, 14);
    viewIds.put(R.id.p2pr_title_vertical_layout, 15);
    viewIds.put(R.id.p2pr_title_horizontal_layout, 16);
    viewIds.put(R.id.p2pr_title_text_view_with_content_horizontal, 17);
    viewIds.put(R.id.p2pr_title_text_view_with_content_vertical, 18);
    viewIds.put(R.id.p2pr_amount_text_view, 19);
    viewIds.put(R.id.p2pr_amount_text_view_with_content, 20);
    viewIds.put(R.id.line_above_pin_pad_action_confirmation_view, 21);
    viewIds.put(R.id.confirm_transfer_button, 22);
    viewIds.put(R.id.send_transfer_button, 23);
  }

  public P2prPaymentConfirmationBinding(@NonNull View root0, @Nullable DataBindingComponent bindingComponent0)
  {
    this(bindingComponent0, root0, mapBindings(bindingComponent0, root0, 24, includedLayouts, viewIds));
  }

  private P2prPaymentConfirmationBinding(DataBindingComponent bindingComponent0, View root0, Object[] bindings)
  {
    // bindings[3] holds the nested binding object, not a view. A wrong widget type at any slot
    // throws ClassCastException here.
    super(bindingComponent0, root0, (Button) bindings[22], (View) bindings[21], (TextView) bindings[20], (ScrollView) bindings[4], (TextView) bindings[17], (TextView) bindings[18],
        (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (PinPadFieldsBinding) bindings[3], (TextView) bindings[14], (TextView) bindings[13], (Button) bindings[23]);
    // views the base class does not keep are still type-checked
    LinearLayout p2prAmountLayout = (LinearLayout) bindings[19];
    LinearLayout p2prTitleHorizontalLayout = (LinearLayout) bindings[16];
    LinearLayout p2prTitleVerticalLayout = (LinearLayout) bindings[15];
    TextView payerAccountBalanceInfoView = (TextView) bindings[9];
    ConstraintLayout payerAccountLayout = (ConstraintLayout) bindings[5];
    TextView payerAccountTextView = (TextView) bindings[6];
    TextView requesterPhoneNumberTextView = (TextView) bindings[12];
    ConstraintLayout toAccountLayout = (ConstraintLayout) bindings[11];
    View toolbarLayout = (View) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Makes pinPad a child of this binding, so its rebinds are driven through this one.
    setContainedBinding(pinPad);
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 is the full-invalidation bit; bit 0x1 is kept for pin pad changes.
      dirtyFlags = 0x2L;
    }
    // The pin pad is invalidated before requestRebind, so it is dirty too when the rebind runs.
    pinPad.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    // Pending work in the nested pin pad counts as well, even when this binding's own flags are
    // zero.
    if (pinPad.hasPendingBindings())
    {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 is the pin pad; any other id falls through and returns false.
    switch (localFieldId)
    {
      case 0:
      {
        return onChangePinPad((PinPadFieldsBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangePinPad(PinPadFieldsBinding ViewModel, int fieldId)
  {
    // field id 0 stands for all fields
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // ORs in bit 0x1 so that a pending full invalidation survives: 0x2 | 0x1 gives 0x3.
        dirtyFlags |= 0x1L;
      }
      // Returning true tells the caller a rebind is needed. Any other field id leaves the flags as
      // they are and returns false.
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clears both bits, then runs the pin pad's pending bindings at once instead of waiting for
      // its own frame.
      dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(pinPad);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the pin pad the same owner, so the included layout follows this screen's lifecycle.
    pinPad.setLifecycleOwner(lifecycleOwner);
  }

}
