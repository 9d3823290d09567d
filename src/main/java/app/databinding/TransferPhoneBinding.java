/*
 * Binds a form layout built around a phone number view. Thirty ids map to slots 1 to 30, and
 * mapBindings fills a 31-slot array whose slot 0 holds the ConstraintLayout. The private
 * constructor passes 22 cast views to TransferPhoneBindingBase in its parameter order. Eight more
 * views are only cast into locals; unlike in TransferDomesticBinding, the VAT account layout and
 * the transfer choice buttons layout are among them. dirtyFlags tracks pending work, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.PhoneNumberTextView;
import pl.psbank.psbankpl.R;

public final class TransferPhoneBinding extends TransferPhoneBindingBase {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();


  /**
   * Starts nonzero at -1; the constructor's invalidateAll sets it to 1 and executeBindings sets it
   * to 0, and hasPendingBindings reports any nonzero value.
   */
  public long dirtyFlags = -1;

  static {
    // Slot numbers start at 1 because slot 0 holds the ConstraintLayout; the highest value, 30, is
    // why the constructor asks for 31 slots.
    viewIds.put(R.id.transfer_phone_root_scroll_view, 1);
    viewIds.put(R.id.requester_account_layout, 2);
    viewIds.put(R.id.sender_account_number_header, 3);
    viewIds.put(R.id.requester_account_name, 4);
    viewIds.put(R.id.requester_account_number, 5);
    viewIds.put(R.id.requester_account_balance, 6);
    viewIds.put(R.id.sender_vat_account_layout, 7);
    viewIds.put(R.id.recipient_account_number_header, 8);
    viewIds.put(R.id.show_available_payer_list_layout, 9);
    viewIds.put(R.id.show_available_payer_list_button, 10);
    viewIds.put(R.id.recipient_select_caption, 11);
    viewIds.put(R.id.payer_phone_number_layout, 12);
    viewIds.put(R.id.payer_phone_number_prefix, 13);
    viewIds.put(R.id.payer_phone_number_text_view, 14);
    viewIds.put(R.id.payer_phone_number_error, 15);
    viewIds.put(R.id.recipient_name_header, 16);
    viewIds.put(R.id.payer_name_text_field, 17);
    viewIds.put(R.id.payer_name_error, 18);
    viewIds.put(R.id.transfer_title_header, 19);
    viewIds.put(R.id.description_text_field, 20);
    viewIds.put(R.id.description_error, 21);
    viewIds.put(R.id.transfer_amount_header, 22);
    viewIds.put(R.id.amount_text_field, 23);
    viewIds.put(R.id.p2pr_currency, 24);
    viewIds.put(R.id.amount_error, 25);
    viewIds.put(R.id.amount_backend_error, 26);
    viewIds.put(R.id.transfer_choice_buttons_layout, 27);
    viewIds.put(R.id.general_validation_error_text_view, 28);
    viewIds.put(R.id.send_p2pr_request_button, 29);
    viewIds.put(R.id.loading_background, 30);
  }

  /**
   * Builds the slot array once from the root view and delegates, so views are looked up only here.
   */
  public TransferPhoneBinding(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 31, null, viewIds));
  }

  private TransferPhoneBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {

    // Arguments are positional, so each slot must match the base constructor's parameter order.
    // For example, R.id.amount_text_field maps to 23, so bindings[23] is the amount field, and
    // R.id.send_p2pr_request_button maps to 29 and is passed as the only Button.
    super(
        bindingComponent,
        _root,
        (TextView) bindings[26],

        (TextView) bindings[25],

        (TransferAmountEditTextWithoutPasting) bindings[23],

        (TextView) bindings[21],

        (TransferTitleEditText) bindings[20],

        (TransferValidationGeneralErrorsTextView) bindings[28],

        (LinearLayout) bindings[30],

        (TextView) bindings[24],
        (TextView) bindings[18],

        (RecipientNameEditText) bindings[17],
        (TextView) bindings[15],

        (LinearLayout) bindings[12],
        (TextView) bindings[13],
        (PhoneNumberTextView) bindings[14],
        (TextView) bindings[6],
        (LinearLayout) bindings[2],
        (TextView) bindings[4],

        (TextView) bindings[5],
        (Button) bindings[29],
        (ImageButton) bindings[10],

        (LinearLayout) bindings[9],
        (ScrollView) bindings[1]
    );

    // Views mapped by id but not kept as fields
    TextView recipientAccountNumberHeader = (TextView) bindings[8];
    TextView recipientNameHeader = (TextView) bindings[16];
    TextView recipientSelectCaption = (TextView) bindings[11];
    TextView senderAccountNumberHeader = (TextView) bindings[3];
    // Only the cast runs, so the view at slot 7 must still be a LinearLayout or construction
    // throws.
    LinearLayout senderVatAccountLayout = (LinearLayout) bindings[7];
    TextView transferAmountHeader = (TextView) bindings[22];
    LinearLayout transferChoiceButtonsLayout = (LinearLayout) bindings[27];
    TextView transferTitleHeader = (TextView) bindings[19];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the tag on the slot 0 view is cleared and links this binding to the root view.
    setRootTag(_root);
    // Sets dirtyFlags to 1 and requests a rebind, so the binding starts out pending.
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
    // Returns true for any id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all this pass does; no view is written.
      this.dirtyFlags = 0;
    }
  }
}
