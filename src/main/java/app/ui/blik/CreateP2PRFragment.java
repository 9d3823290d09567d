/*
 * Form screen for creating a P2PR request. On creation it starts a chain of two account loads,
 * wires listeners to every input and picker, and shows the accounts and recipients that pickers
 * return through onActivityResult. The listener classes read and write the public binding,
 * selectedAccount and selectedRecipient fields directly, so these fields are state shared with
 * them. Pressing Next runs validateForm and sends the data for server validation through
 * ValidateClickListener. handleValidationResponse then either opens the confirmation screen or
 * spreads the returned errors over the fields.
 */
package app.ui.blik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import listeners.BlikInfoListener;
import validation.FieldValidator;
import app.databinding.TransferPhoneBindingBase;
import app.input.AmountFormatter;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.TransferValidation;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.profile2.ProfileViewModel;
import app.sync.AccountFormatter;
import app.task.AccountLoadTask;
import app.ui.validation.ValidatedEditText;
import app.util.AppUtils;
import app.util.SessionStore;
import app.util2.TextUtils2;
import validation.ValidationData;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateNewP2PRTransactionDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipientWithAliasStatus;
import pl.com.bravivex.mobilenet.model.dto.CreateP2PRConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikCreateP2PRConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class CreateP2PRFragment extends Fragment implements BlikInfoListener {

  public static final int defaultIndex = 0;

  /**
   * Recipient last returned by the recipient picker. It is null until one is picked, and
   * OpenMsisdnRecipientClickListener sends it back to the picker.
   */
  public BlikMsisdnRecipientWithAliasStatus selectedRecipient;
  /**
   * Account shown in the requester section. showAccount sets it, and it is read when the account
   * picker opens and when the confirmation is built.
   */
  public AccountBaseInfo selectedAccount;
  /**
   * Set in onCreateView. The listener classes reach the views through it, so none of them may run
   * before the view exists.
   */
  public TransferPhoneBindingBase binding;

  /**
   * Called by ClearFocusTouchListener in mode 0. getActivity() is dereferenced directly, so the
   * fragment must be attached.
   */
  public static void clearCurrentFocus(CreateP2PRFragment fragment) {
    View currentFocus = fragment.getActivity().getCurrentFocus();
    if (currentFocus instanceof ValidatedEditText) {
      currentFocus.clearFocus();
    }
  }

  /**
   * Stores the profile in the activity-scoped ProfileViewModel before anything else, so other
   * fragments of the same activity see it. Then it inflates the layout and starts loading.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((ProfileViewModel) new ViewModelProvider(requireActivity()).get(ProfileViewModel.class)).setProfile(
        SessionStore.loadProfile(getContext()));
    binding = (TransferPhoneBindingBase) DataBindingUtil.inflate(
            inflater,
            R.layout.blik_create_p2pr_fragment,
            container,
            false
    );

    BaseParameters baseParameters =
            BaseParameters.builder()
                    .extendedProfile(SessionStore.loadProfile(getActivity()))
                    .build();
    // This is the first of two loads. Its result arrives in onBlikApplicationInfo, which starts the
    // account load. The host must be a BlikP2PRActivity, or the cast throws.
    new AccountLoadTask((LogoutBaseActivity) (BlikP2PRActivity) requireActivity(), (BlikInfoListener) this)
            .execute(baseParameters);

    setProgressVisible(true);

    // Touching the scroll area clears focus from the focused input, which triggers
    // FieldFocusListener's validation for that field.
    binding.scrollContainer.setOnTouchListener(new ClearFocusTouchListener(this, 0));

    // The two pickers and the Next button all use the same debounce time from resources.
    View.OnClickListener openSourceAccountListener = new OpenRequesterAccountClickListener(
            this,
            ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)
    );
    binding.requesterAccountButton.setOnClickListener(openSourceAccountListener);

    View.OnClickListener openMsisdnRecipientListener = new OpenMsisdnRecipientClickListener(
            this,
            ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)
    );
    // The button, icon and label all open the same recipient picker.
    binding.recipientPickerButton.setOnClickListener(openMsisdnRecipientListener);
    binding.recipientPickerIcon.setOnClickListener(openMsisdnRecipientListener);
    binding.recipientPickerLabel.setOnClickListener(openMsisdnRecipientListener);

    // These three inputs are validated on focus change by FieldFocusListener; the phone input gets
    // no focus listener.
    View.OnFocusChangeListener fieldFocusListener = new FieldFocusListener(this);
    binding.descriptionInput.setOnFocusChangeListener(fieldFocusListener);
    binding.payerNameInput.setOnFocusChangeListener(fieldFocusListener);
    binding.amountInput.setOnFocusChangeListener(fieldFocusListener);

    com.google.android.datatransport.runtime.scheduling.jobscheduling.c fieldChangeCallback =
            new com.google.android.datatransport.runtime.scheduling.jobscheduling.c(this, 4);
    // One watcher is attached to all four inputs, so an edit in any of them reaches the same
    // callback.
    CallbackTextWatcher fieldChangeListener = new CallbackTextWatcher(fieldChangeCallback);
    binding.payerPhoneInput.addTextChangedListener(fieldChangeListener);
    binding.payerNameInput.addTextChangedListener(fieldChangeListener);
    binding.descriptionInput.addTextChangedListener(fieldChangeListener);
    binding.amountInput.addTextChangedListener(fieldChangeListener);

    View.OnClickListener validateListener = new ValidateClickListener(
            this,
            ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)
    );
    binding.nextButton.setOnClickListener(validateListener);

    AmountFormatter.applyAmountFilter(binding.amountInput);

    ViewUtils.setButtonEnabled(binding.nextButton, false);

    binding.phonePrefix.setText(getString(R.string.phone_number_prefix));

    // Both free-text inputs get the same maximum line count from resources.
    ViewUtils.addInputLengthWatcher(
            binding.descriptionInput,
            (int) ResourceHelper.getIntegerValue(R.integer.p2pr_input_max_lines)
    );

    ViewUtils.addInputLengthWatcher(
            binding.payerNameInput,
            (int) ResourceHelper.getIntegerValue(R.integer.p2pr_input_max_lines)
    );

    ViewUtils.addNewlineRemovalWatcher(binding.descriptionInput);

    return binding.getRoot();
  }

  /**
   * Handles the two pickers. Request code 39 comes from OpenRequesterAccountClickListener with an
   * AccountWithVat, and 50 comes from OpenMsisdnRecipientClickListener with a recipient. Any
   * result other than RESULT_OK leaves the form unchanged.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == 39) {
      AccountWithVat selectedAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
      clearErrors();
      // Only the common account part is shown and kept as selectedAccount.
      showAccount(selectedAccount.getCommonAccount());
    }
    if (requestCode == 50) {
      BlikMsisdnRecipientWithAliasStatus selectedRecipient = (BlikMsisdnRecipientWithAliasStatus) data.getSerializableExtra(
          "blikMsisdnRecipientChosenPhoneNumberReturn"
      );
      clearErrors();
      String number = selectedRecipient.getPhoneNumber().getNumber();
      String prefix = selectedRecipient.getPhoneNumber().getPrefix();
      String name = selectedRecipient.getName();
      // Drop a leading "48" country code and group the digits in threes
      binding.payerPhoneInput.setText(number.replaceAll("[^0-9]", "").startsWith("48")
              && number.replaceAll("[^0-9]", "").length() >= 11
              ? number.replaceAll("[^0-9]", "").substring(2).replaceAll("(.{3})", "$0 ").trim()
              : number.replaceAll("[^0-9]", "").replaceAll("(.{3})", "$0 ").trim());
      binding.phonePrefix.setText(prefix);
      // Example: "+48 123 456 789" strips to 11 digits starting with 48, so it loses the code and
      // is grouped as "123 456 789". That text is 11 characters and fits this filter. A 9-digit
      // "481234567" is shorter than 11, so it keeps its 48 and becomes "481 234 567".
      InputFilter[] maxLengthFilter = new InputFilter[]{new InputFilter.LengthFilter(11)};
      binding.payerPhoneInput.setFilters(maxLengthFilter);
      binding.payerNameInput.setText(name);
      this.selectedRecipient = selectedRecipient;
      // Validates the filled-in name at once, in full mode.
      FieldValidator.validate(TransferValidation.createRecipientNameValidation(binding, true));
    }
  }

  /**
   * Shows the account in the requester section and records it in selectedAccount.
   * ValidateClickListener later reads the account number back from the accountNumber view, not
   * from this field.
   */
  public final void showAccount(AccountBaseInfo account) {
    selectedAccount = account;
    binding.accountName.setGravity(Gravity.START);
    binding.accountName.setText(account.getAccountName());
    android.support.v4.media.f_2.f(account, binding.accountNumber);
    binding.accountDetails.setText(AccountFormatter.formatBalance(account));
    binding.accountCurrency.setText(account.getCurrency());
  }

  /**
   * Empties and hides all five field error views; the general error view is left as it is.
   */
  public final void clearErrors() {
    binding.payerPhoneError.setText("");
    binding.payerPhoneError.setVisibility(View.GONE);
    binding.payerNameError.setText("");
    binding.payerNameError.setVisibility(View.GONE);
    binding.descriptionError.setText("");
    binding.descriptionError.setVisibility(View.GONE);
    binding.accountError.setText("");
    binding.accountError.setVisibility(View.GONE);
    binding.amountError.setText("");
    binding.amountError.setVisibility(View.GONE);
  }

  /**
   * Checks the phone, then the payer name, then the description, then the amount. The full flag is
   * passed to each check. The description is checked here against nameRule, maxLength105Rule,
   * allowedCharsRule and rangeRule.
   */
  public final boolean validateForm(boolean full) {
    // Stops at the first invalid group of fields
    return FieldValidator.validate(new ValidationData(
                    binding.payerPhoneInput,
                    binding.payerPhoneError,
                    null,
                    null,
                    full,
                    Arrays.asList(TransferValidation.nameRule,
                            TransferValidation.textRule),
                    null))
            && FieldValidator.validate(TransferValidation.createRecipientNameValidation(binding, full))
            && FieldValidator.validate(new ValidationData(
                    binding.descriptionInput,
                    binding.descriptionError,
                    null,
                    null,
                    full,
                    Arrays.asList(TransferValidation.nameRule,
                            TransferValidation.maxLength105Rule,
                            TransferValidation.allowedCharsRule,
                            TransferValidation.rangeRule),
                    null
            ))
            && FieldValidator.validate(TransferValidation.createTransferAmountValidation(binding, full));
  }

  /**
   * Hiding uses GONE, so the progress view takes no layout space while hidden.
   */
  public final void setProgressVisible(boolean visible) {
    (visible ? binding.progressView : binding.progressView).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Removes all whitespace before parsing, so a displayed "1 000" is read as "1000".
   * requireNonNull throws if the field has no text object.
   */
  public final BigDecimal getAmount() {
    return AppUtils.parseAmount(Objects.requireNonNull(binding.amountInput.getText())
            .toString()
            .replaceAll("\\s", ""));
  }

  /**
   * The prefix comes from the prefix view and the number from the input, each without whitespace;
   * "123 456 789" becomes "123456789".
   */
  public final PhoneNumber getPayerPhoneNumber() {
    String prefix = TextUtils2.removeWhitespace(String.valueOf(binding.phonePrefix.getText()));
    String number = TextUtils2.removeWhitespace(String.valueOf(binding.payerPhoneInput.getText()));
    return new PhoneNumber(prefix, number);
  }

  /**
   * Uses the phone-alias account number when it is not blank, and otherwise the BLIK account
   * number. It then starts the second load, for that account's details.
   */
  @Override
  public final void onBlikApplicationInfo(BlikApplicationInfo blikInfo) {
    String accountNumber = TextUtils2.isNotBlank(blikInfo.getPhoneAliasAccountNumber())
            ? blikInfo.getPhoneAliasAccountNumber()
            : blikInfo.getBlikAccountNumber();
    GetAccountWithVatParameters parameters =
            GetAccountWithVatParameters.builder()
                    .accountNumber(accountNumber)
                    .extendedProfile(SessionStore.loadProfile(getActivity()))
                    .build();
    new AccountLoadTask((BlikP2PRActivity) requireActivity(), this)
            .execute(parameters);
  }

  public final void handleValidationResponse(MobileValidateNewP2PRTransactionDataResponse response) {
    // On success, copies the current form values into the confirmation DTO. The currency is fixed
    // to PLN, the same value ValidateClickListener sends for validation.
    if (response.getValid()) {
      CreateP2PRConfirmationDisplayDTO confirmation = CreateP2PRConfirmationDisplayDTO.builder()
              .requesterAccount(selectedAccount)
              .payerPhoneNumber(getPayerPhoneNumber())
              .payerName(Objects.requireNonNull(binding.payerNameInput.getText()).toString())
              .amount(getAmount())
              .currency("PLN")
              .description(Objects.requireNonNull(binding.descriptionInput.getText()).toString())
              .build();

      // SubmitP2PRClickListener reads this UUID back when it sends the request, so a successful
      // validation must come before submission.
      UuidPreferences.getInstance(getActivity()).saveUuid(response.getUuid());

      Intent intent = new Intent(getActivity(), BlikCreateP2PRConfirmationActivity.class);
      // The DTO is stored under the confirmation activity's full class name as its key.
      intent.putExtra("pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikCreateP2PRConfirmationActivity", confirmation);
      // Every link of this chain is null-checked, so a host started without extras skips the copy.
      // A true flag is written into the host's own intent under the return key.
      if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity()
              .getIntent().getExtras()
              .getBoolean("NEXT_TRANSFER_SHOULD_RETURN_TO_NAVIGATION_ACTIVITY")) {
        getActivity().getIntent().putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
      }

      // Requires the host to be a LogoutBaseActivity, or the cast throws. The return flag goes to
      // the confirmation screen only when the host reports shouldReturnToNavigation.
      if (((LogoutBaseActivity) getActivity()).shouldReturnToNavigation()) {
        intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
      }

      startActivity(intent);
    } else {
      // On failure, the same error list is passed to each input together with its own error view,
      // and to the general error view.
      List<ErrorMessage> errors = response.getErrors();
      response.getP2prAmountLimit();

      binding.payerPhoneInput.showErrors(errors, binding.payerPhoneError);
      binding.payerNameInput.showErrors(errors, binding.payerNameError);
      binding.descriptionInput.showErrors(errors, binding.descriptionError);
      binding.amountInput.showErrors(errors, binding.amountError);

      binding.generalError.showErrors(errors);
    }
  }

}
