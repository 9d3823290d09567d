/*
 * Runs the BLIK phone-number (P2P) transfer form. onCreate loads the sender account, either
 * through BlikP2PLookupTask with mode 0 for the account in the intent's blikApplicationInfo, or
 * through AccountLoadTask when that extra is missing, and bindAccount or showAccount puts the
 * account on screen. Choosing a recipient (result code 40) fills prefix, number and name and calls
 * verifyPhoneNumber, which runs BlikP2PLookupTask with mode 1. showPhoneNumberStatus then records
 * whether the number is registered, and isFormValid needs that flag plus the field validators to
 * enable nextButton. handleValidationResponse either saves the returned UUID and opens
 * BlikP2PTransferConfirmationActivity, or spreads the returned errors over the fields.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.task.BlikP2PLookupTask;
import app.task.AccountLoadTask;

import app.sync.AccountFormatter;

import app.input.AmountFormatter;

import validation.MultiModeValidator;
import validation.ValidationData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import validation.FieldValidator;

import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;
import app.login.support.TransferFormValidation;
import app.login.support.CallbackTextWatcher;
import app.login.support.PhonePrefixWatcher;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateP2PTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipientWithAliasStatus;
import pl.com.bravivex.mobilenet.model.dto.TransferP2PConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.VerifyPhoneNumberParameters;
import pl.psbank.psbankpl.R;

import app.databinding.PhoneTransferBinding;

import app.blik.BlikAvailabilityListener;
import app.blik.ui.ClearFocusOnTouchListener;
import app.blik.ui.FormFocusChangeListener;
import app.blik.ui.OpenSenderAccountListener;
import app.blik.ui.OpenRecipientsListener;
import app.blik.ui.P2PTransferSubmitListener;

import listeners.BlikInfoListener;

import base.BlikBaseActivity;

import app.util2.TextUtils2;

public class BlikP2PTransferActivity
        extends BlikBaseActivity
        implements
        BlikInfoListener,
        BlikAvailabilityListener {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PhoneTransferBinding binding;
    /**
     * Starts as an empty recipient and is replaced only when a recipient comes back from the
     * contacts screen.
     */
    public BlikMsisdnRecipientWithAliasStatus selectedRecipient = new BlikMsisdnRecipientWithAliasStatus();
    /**
     * Set only by showPhoneNumberStatus; isFormValid returns false while it is false, so
     * nextButton stays disabled.
     */
    public boolean phoneNumberRegistered = false;
    public boolean loadingDefaultAccount = false;
    /**
     * Set by showAccount; handleValidationResponse reads its common account, so an account must be
     * shown before a valid response arrives.
     */
    public AccountWithVat account;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2p_transfer_activity);

        setupBackButton(R.string.blik_phone_transfer_title);

        BlikApplicationInfo info = (BlikApplicationInfo) getIntent().getSerializableExtra("blikApplicationInfo");

        // The progress is shown before either loading branch starts.
        onLoadingChanged(true);
        if (info == null) {
            // Makes the next dismissProgressDialog call a no-op apart from clearing this flag.
            loadingDefaultAccount = true;
            BaseParameters itemParameters = BaseParameters.builder()
                    .extendedProfile(profile)
                    .build();
            new AccountLoadTask(this, this).execute(itemParameters);
        } else {
            String accountNumber = info.getBlikAccountNumber();
            GetAccountWithVatParameters itemParameters = GetAccountWithVatParameters.builder()
                    .accountNumber(accountNumber)
                    .extendedProfile(profile)
                    .build();
            // This branch and onBlikApplicationInfo build the same request; only this one runs
            // from the intent extra.
            new BlikP2PLookupTask(this, 0).execute(itemParameters);
        }

        addLengthFilter(binding.phonePrefixEditText, getResources().getInteger(R.integer.phone_number_prefix_max_length));
        // The phone field allows the maximum digit count plus the configured number of separating
        // spaces, since numbers are shown grouped with spaces.
        addLengthFilter(binding.phoneNumberEditText, getResources().getInteger(R.integer.phone_number_max_length) + getResources().getInteger(R.integer.phone_number_whitespaces));
        addLengthFilter(binding.recipientNameEditText, 70);
        ViewUtils.addInputLengthWatcher(binding.recipientNameEditText, 2);
        addLengthFilter(binding.titleEditText, 105);
        ViewUtils.addInputLengthWatcher(binding.titleEditText, 3);

        // The prefix field is prefilled and the title gets a default text before the watchers
        // below are attached, so these setText calls do not reach them.
        binding.phonePrefixEditText.setText(R.string.phone_number_prefix);
        binding.titleEditText.setText(getString(R.string.blik_transfer_title));

        AmountFormatter.applyAmountFilter(binding.amountEditText);

        ViewUtils.addNewlineRemovalWatcher(binding.recipientNameEditText);
        ViewUtils.addNewlineRemovalWatcher(binding.titleEditText);

        binding.rootLayout.setOnTouchListener(new ClearFocusOnTouchListener(this, 0));

        View.OnClickListener openSenderAccountListener = new OpenSenderAccountListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.senderAccountLayout.setOnClickListener(openSenderAccountListener);

        OpenRecipientsListener openRecipientsListener = new OpenRecipientsListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.recipientsButton.setOnClickListener(openRecipientsListener);
        // One listener instance serves both the recipients button and the contacts icon.
        binding.contactsIcon.setOnClickListener(openRecipientsListener);

        FormFocusChangeListener focusChangeListener = new FormFocusChangeListener(this, 0);
        binding.phonePrefixEditText.setOnFocusChangeListener(focusChangeListener);
        binding.phoneNumberEditText.setOnFocusChangeListener(focusChangeListener);
        binding.recipientNameEditText.setOnFocusChangeListener(focusChangeListener);
        binding.titleEditText.setOnFocusChangeListener(focusChangeListener);
        binding.amountEditText.setOnFocusChangeListener(focusChangeListener);

        binding.phonePrefixEditText.addTextChangedListener(new PhonePrefixWatcher(binding.phonePrefixEditText));

        // Changes in all five fields, including the available funds text that showAccount writes,
        // go to the same callback.
        CallbackTextWatcher textWatcher = new CallbackTextWatcher(new androidx.core.view.a_2(this, 3));

        binding.phoneNumberEditText.addTextChangedListener(textWatcher);
        binding.recipientNameEditText.addTextChangedListener(textWatcher);
        binding.titleEditText.addTextChangedListener(textWatcher);
        binding.amountEditText.addTextChangedListener(textWatcher);
        binding.availableFundsText.addTextChangedListener(textWatcher);

        binding.nextButton.setOnClickListener(new P2PTransferSubmitListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        // nextButton stays disabled until showPhoneNumberStatus re-evaluates isFormValid.
        ViewUtils.setButtonEnabled(binding.nextButton, false);
    }

    @Override
    public final void showUnavailable() {
        // Calls the superclass directly so the loadingDefaultAccount flag is neither checked nor
        // cleared.
        super.dismissProgressDialog();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        showAlert(getString(R.string.blik_unavailability_message));
    }

    @Override
    public final void onBlikApplicationInfo(BlikApplicationInfo info) {
        // Shows progress without setting loadingDefaultAccount, so the next dismissProgressDialog
        // call hides it.
        onLoadingChanged(true);
        String accountNumber = info.getBlikAccountNumber();
        GetAccountWithVatParameters itemParameters = GetAccountWithVatParameters.builder()
                .accountNumber(accountNumber)
                .extendedProfile(profile)
                .build();
        new BlikP2PLookupTask(this, 0).execute(itemParameters);
    }

    @Override
    public final void dismissProgressDialog() {
        // While the default account loads, the first dismissProgressDialog call only clears the flag and
        // leaves the progress shown. Calls to super.dismissProgressDialog elsewhere bypass this.
        if (loadingDefaultAccount) {
            loadingDefaultAccount = false;
        } else {
            onLoadingChanged(false);
            super.dismissProgressDialog();
        }
    }

    @Override
    public final void bindAccount(AccountWithVat account) {
        // Goes straight to the superclass, so it neither clears loadingDefaultAccount nor hides
        // loadingLayout.
        super.dismissProgressDialog();
        showAccount(account);
    }

    /**
     * Appends a LengthFilter to the existing filters instead of replacing them, so filters set
     * earlier keep working.
     */
    public final void addLengthFilter(EditText editText, int maxLength) {
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[oldFilters.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(newFilters);
    }

    public final void showAccount(AccountWithVat account) {
        this.account = account;
        // All the sender fields shown come from the common account part of AccountWithVat.
        AccountBaseInfo senderAccount = account.getCommonAccount();

        binding.accountNameText.setGravity(Gravity.START);
        binding.accountNameText.setText(senderAccount.getAccountName());
        binding.availableFundsText.setText(AccountFormatter.formatBalance(senderAccount));
        binding.accountNumberText.setText(AccountFormatter.formatAccountNumber(senderAccount));
        binding.currencyText.setText(senderAccount.getCurrency());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled pick, is ignored for both request
        // codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 39 brings back the chosen sender account; earlier field errors are cleared before
        // it is shown.
        if (requestCode == 39 && data != null) {
            AccountWithVat accountBack = (AccountWithVat) data.getSerializableExtra("accountChosenBack");

            clearErrors();
            showAccount(accountBack);
        }
        if (requestCode == 40 && data != null) {
            // Code 40 brings back the recipient picked from the contacts list.
            BlikMsisdnRecipientWithAliasStatus chosenRecipient = (BlikMsisdnRecipientWithAliasStatus) data.getSerializableExtra("blikMsisdnRecipientChosenPhoneNumberReturn");

            clearErrors();
            PhoneNumber phoneNumber = chosenRecipient.getPhoneNumber();
            String number = phoneNumber.formatNumberOnly();
            String recipientName = chosenRecipient.getName();
            binding.phonePrefixEditText.setText(phoneNumber.getPrefix());
            // Must run before setText, because a shorter length filter would cut the formatted
            // number. For "600 700 800", with 2 spaces, the limit becomes phone_number_max_length
            // plus 2.
            applyPhoneNumberLength(number);
            binding.phoneNumberEditText.setText(number);
            binding.phoneNumberEditText.clearFocus();
            binding.recipientNameEditText.setText(recipientName);
            // Verification starts only after the fields are filled, and it shows the progress
            // dialog itself.
            verifyPhoneNumber(phoneNumber);

            // The filled-in name is validated at once with errors shown.
            FieldValidator.validate(TransferFormValidation.createRecipientNameValidation(binding, true));

            selectedRecipient = chosenRecipient;
        }
    }

    /**
     * setFilters replaces the whole filter array, so the length filter added in onCreate is
     * dropped and only this one remains.
     */
    public final void applyPhoneNumberLength(String phone) {
        int countWhiteSpaces = TextUtils2.countMatches(phone, " ");
        int maxPhoneNumberLength = this.getResources().getInteger(R.integer.phone_number_max_length) + countWhiteSpaces;
        binding.phoneNumberEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxPhoneNumberLength)});
    }

    /**
     * The checks short-circuit in order: phone number, registered flag, then name, title and
     * amount. A failing earlier check skips the later validators, so their errors are not shown
     * even when showError is true.
     */
    public final boolean isFormValid(boolean showError) {
        PhoneTransferBinding binding = this.binding;
        MultiModeValidator multiModeValidator = TransferFormValidation.allowedCharsRule;

        boolean isPhoneNumberValid = FieldValidator.validate(new ValidationData(binding.phoneNumberEditText, binding.phoneNumberError, null, null, showError,
                Arrays.asList(
                        TransferFormValidation.nameRule,
                        TransferFormValidation.textRule
                ),
                null
        ));

        return isPhoneNumberValid && phoneNumberRegistered &&
                FieldValidator.validate(TransferFormValidation.createRecipientNameValidation(this.binding, showError)) &&
                FieldValidator.validate(TransferFormValidation.createTransferTitleValidation(this.binding, showError)) &&
                FieldValidator.validate(TransferFormValidation.createTransferAmountValidation(this.binding, showError));
    }

    // 1: registered, 2: not registered, 3: linked to the sender's account
    public final void showPhoneNumberStatus(int registerStatus) {
        // Only status 1 counts as registered; statuses 2 and 3 both leave the number unregistered
        // and show the error line.
        phoneNumberRegistered = registerStatus == 1;
        if (registerStatus == 0) {
            throw null;
        }
        boolean isPhoneNumberRegistered = registerStatus == 1;
        binding.phoneNumberError.setVisibility(isPhoneNumberRegistered ? View.GONE : View.VISIBLE);
        if (registerStatus == 2) {
            binding.phoneNumberError.setText(R.string.blik_phone_number_not_registered);
        } else if (registerStatus == 3) {
            binding.phoneNumberError.setText(R.string.error_field_phone_number_is_linked_to_sender_iban_p2p);
        }

        boolean isPhoneNumberVisible = registerStatus == 1;
        binding.phoneNumberInfoLayout.setVisibility(isPhoneNumberVisible ? View.VISIBLE : View.GONE);
        if (isPhoneNumberVisible) {
            // LinkMovementMethod makes any links in the registered-number text clickable.
            binding.phoneNumberInfoText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.phoneNumberInfoText.setText(R.string.blik_phone_number_registered);
        }

        // Uses the superclass dismiss so a pending loadingDefaultAccount flag stays untouched.
        super.dismissProgressDialog();
        // Re-evaluates the form without showing errors, so nextButton reflects the new status
        // silently.
        ViewUtils.setButtonEnabled(binding.nextButton, isFormValid(false));
    }

    public final void verifyPhoneNumber(PhoneNumber phoneNumber) {
        // An empty or prefix-only number skips verification, and no progress dialog is shown.
        boolean isInvalidPhoneNumber = PhoneNumber.isEmpty(phoneNumber) || PhoneNumber.hasGotPrefixOnly(phoneNumber);
        if (isInvalidPhoneNumber) {
            return;
        }

        showProgressDialog();
        VerifyPhoneNumberParameters itemParameters = VerifyPhoneNumberParameters.builder()
                .phoneNumber(phoneNumber)
                .type(MsisdnAliasVerificationType.P2P)
                .extendedProfile(profile)
                .build();
        new BlikP2PLookupTask(this, 1).execute(itemParameters);
    }

    /**
     * Resets every inline error and hides the registered-number info, so stale messages from an
     * earlier account or recipient do not remain.
     */
    public final void clearErrors() {
        binding.recipientNameError.setText("");
        binding.recipientNameError.setVisibility(View.GONE);

        binding.titleError.setText("");
        binding.titleError.setVisibility(View.GONE);

        binding.amountError.setText("");
        binding.amountError.setVisibility(View.GONE);

        binding.amountBackendError.setText("");
        binding.amountBackendError.setVisibility(View.GONE);

        binding.phoneNumberInfoLayout.setVisibility(View.GONE);
        binding.phoneNumberError.setText("");
        binding.phoneNumberError.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    @Override
    public final void onLoadingChanged(boolean isVisible) {
        if (isVisible) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            // Hiding goes to the superclass, so the loadingDefaultAccount flag is not consumed
            // here.
            super.dismissProgressDialog();
        }
    }

    public final void handleValidationResponse(ValidateP2PTransferResponse data) {
        boolean valid = data.getValid();
        if (valid) {
            // The confirmation data combines the sender account shown on screen with the sender
            // number, recipient and transfer data taken from the response.
            TransferP2PConfirmationDisplayDTO recipient = TransferP2PConfirmationDisplayDTO.builder()
                    .senderAccount(account.getCommonAccount())
                    .transferSender(
                            TransferSender.builder()
                                    .accountNumber(data.getTransferSender().getAccountNumber())
                                    .build()
                    )
                    .p2PTransferRecipient(
                            P2PTransferRecipient.builder()
                                    .phoneNumber(data.getP2PTransferRecipient().getPhoneNumber())
                                    .name(data.getP2PTransferRecipient().getName())
                                    .build()
                    )
                    .p2PTransferData(
                            P2PTransferData.builder()
                                    .amount(data.getP2PTransferData().getAmount())
                                    .title(data.getP2PTransferData().getTitle())
                                    .build()
                    )
                    .build();

            UuidPreferences instance = UuidPreferences.getInstance(getApplicationContext());
            UUID uuid = data.getUuid();
            // The UUID is saved before the confirmation screen starts; this activity is not
            // finished and stays on the back stack.
            instance.saveUuid(uuid);
            Intent itemIntent = new Intent(this, BlikP2PTransferConfirmationActivity.class);
            itemIntent.putExtra("pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferConfirmationDisplayDTO", recipient);
            startActivity(itemIntent);
            return;
        }

        List<ErrorMessage> errors = data.getErrors();
        PhoneTransferBinding binding = this.binding;

        // Each field picks out its own errors from the shared list; the registered-number info is
        // then hidden so it does not sit beside a phone error.
        binding.phoneNumberEditText.showErrors(errors, binding.phoneNumberError);
        if (this.binding.phoneNumberInfoText.getVisibility() == View.VISIBLE) {
            this.binding.phoneNumberInfoLayout.setVisibility(View.GONE);
        }

        PhoneTransferBinding binding2 = this.binding;
        binding2.recipientNameEditText.showErrors(errors, binding2.recipientNameError);

        PhoneTransferBinding binding3 = this.binding;
        binding3.titleEditText.showErrors(errors, binding3.titleError);

        PhoneTransferBinding binding4 = this.binding;
        binding4.amountEditText.showErrors(errors, binding4.amountError);

        this.binding.errorSummary.showErrors(errors);
        if (phoneNumberRegistered) {
            FieldCategory phoneCategory = FieldCategory.PHONE_NUMBER;
            boolean isPhoneValid = true;
            // isPhoneValid ends true only when some error lists the PHONE_NUMBER category. With a
            // registered number and errors only on, say, the amount, it ends false and the
            // registered info below is shown again.
            Iterator<ErrorMessage> iterator = errors.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    isPhoneValid = false;
                    break;
                }
                ErrorMessage item = iterator.next();
                if (item.getFieldCategories().contains(phoneCategory)) {
                    break;
                }
            }

            boolean shouldShowPhoneError = !isPhoneValid;
            if (shouldShowPhoneError) {
                this.binding.phoneNumberInfoLayout.setVisibility(View.VISIBLE);
                this.binding.phoneNumberInfoText.setText(R.string.blik_phone_number_registered);
            }
        }

        // Even on an invalid response, nextButton is enabled when the error list is empty.
        ViewUtils.setButtonEnabled(this.binding.nextButton, errors.isEmpty());
    }
}
