/*
 * Binds a transfer form layout. The static table gives 43 ids slots 1 to 43, and mapBindings fills
 * a 44-slot array whose slot 0 holds the ConstraintLayout. The private constructor casts 33 of
 * those views and passes them to TransferFormBinding3 in that constructor's parameter order. The
 * other ten views, the headers, the toolbar and the whitelist info text, are only cast into
 * locals, so a type mismatch in the layout still throws at construction. dirtyFlags records
 * pending work, and no executeBindings pass writes to any view.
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

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

public final class TransferDomesticBinding extends TransferFormBinding3 {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();


  /**
   * Any nonzero value means bindings are pending; -1 holds until the constructor's invalidateAll
   * sets 1, and executeBindings sets 0.
   */
  public long dirtyFlags = -1;

  static {
    // Each value is a slot in the array mapBindings returns. Slot 0 is absent here and holds the
    // ConstraintLayout, which is why the count passed is 44, one more than the highest value, 43.
    viewIds.put(R.id.toolbar_layout, 1);
    viewIds.put(R.id.transfer_domestic_root_scroll_view, 2);
    viewIds.put(R.id.sender_account_layout, 3);
    viewIds.put(R.id.sender_account_number_header, 4);
    viewIds.put(R.id.transfer_domestic_sender_account_name, 5);
    viewIds.put(R.id.transfer_domestic_sender_account_number, 6);
    viewIds.put(R.id.transfer_domestic_sender_account_balance, 7);
    viewIds.put(R.id.sender_vat_account_layout, 8);
    viewIds.put(R.id.transfer_domestic_sender_vat_account_name, 9);
    viewIds.put(R.id.transfer_domestic_sender_vat_account_number, 10);
    viewIds.put(R.id.transfer_domestic_sender_vat_account_balance, 11);
    viewIds.put(R.id.recipient_account_number_header, 12);
    viewIds.put(R.id.transfer_domestic_show_recipients_layout, 13);
    viewIds.put(R.id.transfer_domestic_show_recipients_list_button, 14);
    viewIds.put(R.id.recipient_select_caption, 15);
    viewIds.put(R.id.recipient_account_number_text_field, 16);
    viewIds.put(R.id.recipient_account_number_error, 17);
    viewIds.put(R.id.whitelist_layout, 18);
    viewIds.put(R.id.whitelist_info, 19);
    viewIds.put(R.id.whitelist_switcher, 20);
    viewIds.put(R.id.recipient_name_header, 21);
    viewIds.put(R.id.recipient_name_text_field, 22);
    viewIds.put(R.id.recipient_name_error, 23);
    viewIds.put(R.id.transfer_title_header, 24);
    viewIds.put(R.id.transfer_title_text_field, 25);
    viewIds.put(R.id.transfer_title_error, 26);
    viewIds.put(R.id.transfer_amount_header, 27);
    viewIds.put(R.id.transfer_amount_text_field, 28);
    viewIds.put(R.id.transfer_domestic_currency, 29);
    viewIds.put(R.id.transfer_amount_error, 30);
    viewIds.put(R.id.transfer_amount_backend_error, 31);
    viewIds.put(R.id.transfer_date_header, 32);
    viewIds.put(R.id.transfer_execution_date_text_field, 33);
    viewIds.put(R.id.transfer_execution_date_error, 34);
    viewIds.put(R.id.transfer_choice_buttons_layout, 35);
    viewIds.put(R.id.transfer_type_header, 36);
    viewIds.put(R.id.standard_transfer_choice_button, 37);
    viewIds.put(R.id.immediate_transfer_choice_button, 38);
    viewIds.put(R.id.chosen_fast_payment_type_layout, 39);
    viewIds.put(R.id.chosen_fast_payment_type_text_view, 40);
    viewIds.put(R.id.general_validation_error_text_view, 41);
    viewIds.put(R.id.send_domestic_transfer_button, 42);
    viewIds.put(R.id.domestic_transfer_loading_background, 43);
  }

  public TransferDomesticBinding(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // The public constructor only builds the slot array and delegates, so each view lookup happens
    // once, during construction.
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 44, null, viewIds));
  }

  private TransferDomesticBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {

    // Arguments are positional and many share a type, so each slot must line up with the matching
    // TransferFormBinding3 parameter. For example, R.id.transfer_amount_text_field maps to 28, so
    // bindings[28] becomes amountField, and R.id.send_domestic_transfer_button maps to 42 and
    // becomes sendButton.
    super(
        bindingComponent,
        _root,

        (LinearLayout) bindings[39],

        (TextView) bindings[40],

        (LinearLayout) bindings[43],

        (TransferValidationGeneralErrorsTextView) bindings[41],

        (Button) bindings[38],

        (TextView) bindings[17],
        (RecipientAccountNumberEditText) bindings[16],
        (TextView) bindings[23],

        (RecipientNameEditText) bindings[22],

        (Button) bindings[42],

        (LinearLayout) bindings[3],

        (LinearLayout) bindings[8],

        (Button) bindings[37],

        (TextView) bindings[31],

        (TextView) bindings[30],

        (TransferAmountEditTextWithoutPasting) bindings[28],

        (LinearLayout) bindings[35],

        (TextView) bindings[29],
        (ScrollView) bindings[2],

        (TextView) bindings[7],

        (TextView) bindings[5],

        (TextView) bindings[6],

        (TextView) bindings[11],

        (TextView) bindings[9],

        (TextView) bindings[10],
        (LinearLayout) bindings[13],

        (ImageButton) bindings[14],

        (TextView) bindings[34],
        (TransferExecutionDateEditText) bindings[33],

        (TextView) bindings[26],

        (TransferTitleEditText) bindings[25],

        (LinearLayout) bindings[18],

        (SwitchColored) bindings[20]
    );

    // Views mapped by id but not kept as fields
    TextView recipientAccountNumberHeader = (TextView) bindings[12];
    TextView recipientNameHeader = (TextView) bindings[21];
    TextView recipientSelectCaption = (TextView) bindings[15];
    TextView senderAccountNumberHeader = (TextView) bindings[4];
    View toolbarLayout = (View) bindings[1];
    TextView transferAmountHeader = (TextView) bindings[27];
    TextView transferDateHeader = (TextView) bindings[32];
    TextView transferTitleHeader = (TextView) bindings[24];
    TextView transferTypeHeader = (TextView) bindings[36];
    // Only the cast runs, so the view at slot 19 must still be a TextView or construction fails.
    TextView whitelistInfo = (TextView) bindings[19];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag links this binding to the root view after the tag on the slot 0 view has been
    // cleared.
    setRootTag(_root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Set under the lock on this so that hasPendingBindings and executeBindings running on
      // another thread see a consistent value.
      dirtyFlags = 1;
    }
    // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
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
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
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
      // Clearing the flag is the whole pass; no view is written here.
      this.dirtyFlags = 0;
    }
  }
}
