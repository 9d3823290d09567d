/*
 * Abstract binding base that holds 33 final view references, each assigned once from a
 * constructor. The order of that constructor's parameters is the contract that subclasses such as
 * TransferDomesticBinding follow when they pass views from their slot arrays. It adds no rebind
 * logic of its own; that is left to ViewDataBinding and to subclasses. The 0 passed up means no
 * observable local field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;

/**
 * Declared abstract, so its views are only reached through a concrete subclass that maps the
 * layout.
 */
public abstract class TransferFormBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout chosenFastPaymentTypeLayout;

  @NonNull
  public final TextView chosenFastPaymentTypeText;

  @NonNull
  public final LinearLayout loadingBackground;

  @NonNull
  public final TransferValidationGeneralErrorsTextView generalValidationError;

  /**
   * immediateTransferButton and standardTransferButton are both Buttons, so swapping their
   * arguments compiles but wires each field to the other view.
   */
  @NonNull
  public final Button immediateTransferButton;

  @NonNull
  public final TextView recipientAccountNumberError;

  @NonNull
  public final RecipientAccountNumberEditText recipientAccountNumberField;

  @NonNull
  public final TextView recipientNameError;

  @NonNull
  public final RecipientNameEditText recipientNameField;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout senderAccountLayout;

  @NonNull
  public final LinearLayout senderVatAccountLayout;

  @NonNull
  public final Button standardTransferButton;

  /**
   * amountBackendError and amountError are separate TextViews from distinct slots; in
   * TransferDomesticBinding they come from slots 31 and 30.
   */
  @NonNull
  public final TextView amountBackendError;

  @NonNull
  public final TextView amountError;

  @NonNull
  public final TransferAmountEditTextWithoutPasting amountField;

  @NonNull
  public final LinearLayout transferChoiceButtonsLayout;

  @NonNull
  public final TextView currencyText;

  /**
   * In TransferDomesticBinding this is the ScrollView from slot 2, not the slot 0
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView senderAccountBalance;

  @NonNull
  public final TextView senderAccountName;

  @NonNull
  public final TextView senderAccountNumber;

  @NonNull
  public final TextView senderVatAccountBalance;

  @NonNull
  public final TextView senderVatAccountName;


  /**
   * In TransferDomesticBinding, showRecipientsLayout and showRecipientsListButton come from slots
   * 13 and 14.
   */
  @NonNull
  public final LinearLayout showRecipientsLayout;

  @NonNull
  public final ImageButton showRecipientsListButton;

  @NonNull
  public final TextView executionDateError;

  @NonNull
  public final TransferExecutionDateEditText executionDateField;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TransferTitleEditText titleField;

  @NonNull
  public final LinearLayout whitelistLayout;

  @NonNull
  public final SwitchColored whitelistSwitch;

  /**
   * Takes 33 views plus the binding component and root. With a long run of TextView parameters,
   * the compiler cannot catch a misordered argument, so any change here must be mirrored in each
   * subclass call.
   */
  public TransferFormBinding3(Object _bindingComponent, View _root,

      LinearLayout chosenFastPaymentTypeLayout,

      TextView chosenFastPaymentTypeText,

      LinearLayout loadingBackground,

      TransferValidationGeneralErrorsTextView generalValidationError,

      Button immediateTransferButton,

      TextView recipientAccountNumberError,

      RecipientAccountNumberEditText recipientAccountNumberField,
       TextView recipientNameError,

      RecipientNameEditText recipientNameField,

      Button sendButton,

      LinearLayout senderAccountLayout,

      LinearLayout senderVatAccountLayout,
       Button standardTransferButton,

      TextView amountBackendError,
       TextView amountError,

      TransferAmountEditTextWithoutPasting amountField,

      LinearLayout transferChoiceButtonsLayout,


      TextView currencyText,

      ScrollView scrollView,

      TextView senderAccountBalance,

      TextView senderAccountName,

      TextView senderAccountNumber,

      TextView senderVatAccountBalance,

      TextView senderVatAccountName,

      TextView senderVatAccountNumber,
      LinearLayout showRecipientsLayout,

      ImageButton showRecipientsListButton,

      TextView executionDateError,

      TransferExecutionDateEditText executionDateField,

      TextView titleError,

      TransferTitleEditText titleField,

      LinearLayout whitelistLayout,

      SwitchColored whitelistSwitch


  ) {
    // Passes 0 as the local field count, so ViewDataBinding reserves no slots for observed fields.
    super(_bindingComponent, _root, 0);
    // Each assignment copies one parameter into its same-named final field; because the fields are
    // final, each is assigned exactly once here.
    this.chosenFastPaymentTypeLayout = chosenFastPaymentTypeLayout;
    this.chosenFastPaymentTypeText = chosenFastPaymentTypeText;
    this.loadingBackground = loadingBackground;
    this.generalValidationError = generalValidationError;
    this.immediateTransferButton = immediateTransferButton;
    this.recipientAccountNumberError = recipientAccountNumberError;
    this.recipientAccountNumberField = recipientAccountNumberField;
    this.recipientNameError = recipientNameError;
    this.recipientNameField = recipientNameField;
    this.sendButton = sendButton;
    this.senderAccountLayout = senderAccountLayout;
    this.senderVatAccountLayout = senderVatAccountLayout;
    this.standardTransferButton = standardTransferButton;
    this.amountBackendError = amountBackendError;
    this.amountError = amountError;
    this.amountField = amountField;
    this.transferChoiceButtonsLayout = transferChoiceButtonsLayout;
    this.currencyText = currencyText;
    this.scrollView = scrollView;
    this.senderAccountBalance = senderAccountBalance;
    this.senderAccountName = senderAccountName;
    this.senderAccountNumber = senderAccountNumber;
    this.senderVatAccountBalance = senderVatAccountBalance;
    this.senderVatAccountName = senderVatAccountName;
    // senderVatAccountNumber is declared after the constructor, but Java treats this final field
    // the same wherever it appears in the class body.
    this.senderVatAccountNumber = senderVatAccountNumber;
    this.showRecipientsLayout = showRecipientsLayout;
    this.showRecipientsListButton = showRecipientsListButton;
    this.executionDateError = executionDateError;
    this.executionDateField = executionDateField;
    this.titleError = titleError;
    this.titleField = titleField;
    this.whitelistLayout = whitelistLayout;
    this.whitelistSwitch = whitelistSwitch;
  }

  /**
   * Assigned only in the constructor above; in TransferDomesticBinding it receives the TextView
   * from slot 10.
   */
  @NonNull
  public final TextView senderVatAccountNumber;
}
