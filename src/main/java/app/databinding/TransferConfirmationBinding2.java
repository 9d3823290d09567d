/*
 * Binds a transfer confirmation layout, including a nested pin pad, to its base binding class. The
 * static tables give mapBindings 38 slots, and the included pin_pad layout is bound into slot 3 as
 * a PinPadFieldsBinding. The private constructor casts the slots for the base class, takes the pin
 * pad as a child binding and clears the mapping tags. Invalidation, pending checks, execution and
 * the lifecycle owner are forwarded to pinPad. dirtyFlags holds a full-invalidation bit 0x2 and a
 * pin-pad-changed bit 0x1, and executeBindings clears both without writing to this screen's own
 * views.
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

import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;
import pl.psbank.psbankpl.R;

public final class TransferConfirmationBinding2 extends TransferConfirmationBindingBase
{
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static
  {
    // The 38 slots are laid out as follows: the root at 0, the include container at 1, the pin pad
    // at 3, and view ids at 2 and at 4 through 37.
    includedLayouts = new IncludedLayouts(38);
    // setIncludes(1, ...) says the view at slot 1 contains the pin_pad include, whose binding
    // lands in slot 3 with layout R.layout.pin_pad.
    includedLayouts.setIncludes(1, new String[] {"pin_pad"}, new int[] {3}, new int[] {R.layout.pin_pad});
    // Slot 3 is absent from this table because the include fills it.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar_layout, 2);
    viewIds.put(R.id.transfer_detail_scroll, 4);
    viewIds.put(R.id.from_account_constraint_layout, 5);
    viewIds.put(R.id.from_account_caption_view, 6);
    viewIds.put(R.id.sender_account_name_view, 7);
    viewIds.put(R.id.sender_account_number_text_view_with_content, 8);
    viewIds.put(R.id.sender_account_balance_info_view, 9);
    viewIds.put(R.id.sender_account_balance_view, 10);
    viewIds.put(R.id.vat_account_confirmation_linear_layout, 11);
    viewIds.put(R.id.vat_account_caption_view, 12);
    viewIds.put(R.id.sender_vat_account_number_view, 13);
    viewIds.put(R.id.sender_vat_account_balance_info_view, 14);
    viewIds.put(R.id.sender_vat_account_number_text_view_with_content, 15);
    viewIds.put(R.id.recipient_account_number_text_view_with_content, 16);
    viewIds.put(R.id.bank_name_field, 17);
    viewIds.put(R.id.recipient_name_text_view_with_content, 18);
    viewIds.put(R.id.is_recipient_on_white_list, 19);
    viewIds.put(R.id.transfer_type_vertical_layout, 20);
    viewIds.put(R.id.transfer_type_horizontal_layout, 21);
    viewIds.put(R.id.transfer_type_and_delivery_mode_text_horizontal, 22);
    viewIds.put(R.id.transfer_type_and_delivery_mode_text_vertical, 23);
    viewIds.put(R.id.transfer_canal_text, 24);
    viewIds.put(R.id.transfer_title_vertical_layout, 25);
    viewIds.put(R.id.transfer_title_horizontal_layout, 26);
    viewIds.put(R.id.transfer_title_text_view_with_content_horizontal, 27);
    viewIds.put(R.id.transfer_title_text_view_with_content_vertical, 28);
    viewIds.put(R.id.transfer_date_text_view, 29);
    viewIds.put(R.id.transfer_date_text_view_with_content, 30);
    viewIds.put(R.id.transfer_amount_text_view, 31);
    viewIds.put(R.id.transfer_amount_text_view_with_content, 32);
    viewIds.put(R.id.view_above_additional_info_text_view, 33);
    viewIds.put(R.id.additional_info_text_view, 34);
    viewIds.put(R.id.line_above_pin_pad_action_confirmation_view, 35);
    viewIds.put(R.id.confirm_transfer_button, 36);
    viewIds.put(R.id.send_transfer_button, 37);
  }

  public TransferConfirmationBinding2(@NonNull View root0, @Nullable DataBindingComponent bindingComponent0)
  {
    // The 38 passed here must match the IncludedLayouts size and exceed the highest slot used.
    this(bindingComponent0, root0, mapBindings(bindingComponent0, root0, 38, includedLayouts, viewIds));
  }

  private TransferConfirmationBinding2(DataBindingComponent bindingComponent0, View root0, Object[] bindings)
  {
    // The root at slot 0 goes to the base class as a ConstraintLayout, and the pin pad binding at
    // slot 3 goes as a PinPadFieldsBinding. Each cast must agree with the layout, or construction
    // throws ClassCastException. Argument order follows the base constructor: the additional info
    // view at slot 34 comes first, ahead of the bank name at slot 17.
    super(bindingComponent0, root0, (TransferAdditionalInfoTextView) bindings[34], (TextView) bindings[17], (Button) bindings[37], (TextView) bindings[19], (View) bindings[35],
        (PinPadFieldsBinding) bindings[3], (TextView) bindings[16], (TextView) bindings[18], (Button) bindings[36], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[32], (TextView) bindings[24], (TextView) bindings[30], (ConstraintLayout) bindings[0], (ScrollView) bindings[4],
        (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[22], (TextView) bindings[23], (ConstraintLayout) bindings[11], (View) bindings[33]);
    // views the base class does not keep are still type-checked
    TextView fromAccountCaptionView = (TextView) bindings[6];
    ConstraintLayout fromAccountLayout = (ConstraintLayout) bindings[5];
    TextView senderAccountBalanceInfoView = (TextView) bindings[9];
    TextView senderVatAccountBalanceInfoView = (TextView) bindings[14];
    // Only checked to be a View, so any widget type at slot 2 fits.
    View toolbarLayout = (View) bindings[2];
    LinearLayout transferAmountLayout = (LinearLayout) bindings[31];
    LinearLayout transferDateLayout = (LinearLayout) bindings[29];
    LinearLayout transferTitleHorizontalLayout = (LinearLayout) bindings[26];
    LinearLayout transferTitleVerticalLayout = (LinearLayout) bindings[25];
    LinearLayout transferTypeHorizontalLayout = (LinearLayout) bindings[21];
    LinearLayout transferTypeVerticalLayout = (LinearLayout) bindings[20];
    TextView vatAccountCaptionView = (TextView) bindings[12];
    ((LinearLayout) bindings[1]).setTag(null);
    // Takes the pin pad received from slot 3 as a child binding, so it rebinds through this one.
    setContainedBinding(pinPad);
    // Clears the mapping tag through the base field additionalInfoLayout. The root at slot 0 is
    // not tag-cleared directly here; it is handed to the base constructor instead.
    additionalInfoLayout.setTag(null);
    setRootTag(root0);
    // Runs last, after every slot is cast and the child is registered, so both this binding and
    // the pin pad start dirty.
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x2 marks a full invalidation; 0x1 is left for pin pad changes.
      dirtyFlags = 0x2L;
    }
    // The pin pad is invalidated too, before the rebind is requested, so both are refreshed
    // together.
    pinPad.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Own flags are checked under the lock. The pin pad check that follows runs without holding
      // this monitor.
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    // A dirty pin pad keeps this screen pending even when its own flags are zero.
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
    // Only local field 0, the pin pad, is handled; every other id returns false.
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
        // OR keeps a pending 0x2. With the flags at 0x2, a pin pad change leaves 0x3; with the
        // flags at 0, it leaves 0x1.
        dirtyFlags |= 0x1L;
      }
      // True asks the caller for a rebind.
      return true;
    }
    // A change to any single pin pad field, rather than all of them, does not dirty this binding.
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Both bits are zeroed at once, since no view of this screen needs updating.
      dirtyFlags = 0L;
    }
    // executeBindingsOn runs the pin pad's pending bindings now, so it never lags behind this
    // screen.
    ViewDataBinding.executeBindingsOn(pinPad);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the pin pad, so the included layout shares this screen's lifecycle.
    pinPad.setLifecycleOwner(lifecycleOwner);
  }

}
