/*
 * A domestic transfer form. onCreate binds the layout, wires listeners to every field and button,
 * and loads a sender account: the first account page by default, or a specific account named in
 * dashboard or repeatable-transfer extras. An ActivityRequestTask is also started, and the
 * fast-payment types it supplies arrive through onFastPaymentTypesLoaded. The form can be in
 * standard or immediate mode. Whether standardTransferButton is clickable serves as the mode flag:
 * it is not clickable in standard mode and clickable in fast mode, and other methods read it that
 * way. Picker results (39 sender account, 40 recipient, 41 fast-payment type) update the shared
 * selection fields. A server validation response either opens the confirmation screen or spreads
 * errors over the fields.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.domestic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.b_2;
import androidx.databinding.DataBindingUtil;

import network.DateUtils;

import org.threeten.bp.LocalDate;

import app.input.AmountFormatter;

import app.sync.AccountFormatter;

import app.task.ActivityRequestTask;
import app.task.ServerRequestTask;
import app.task.TransferDomesticAccountsTask;

import app.ui.listeners.ActivityActionClickListener;

import app.util.UserParametersHelper;

import app.auth.listeners.ActionClickListener;

import app.databinding.TransferFormBinding3;


import validation.DateFormats;
import validation.FieldValidator;


import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ValidationConfigs;
import app.login.support.ViewUtils;

import app.transfer.DomesticRecipientAccountsOnClick;
import app.transfer.DomesticSenderAccountsOnClick;
import app.transfer.DomesticTransferSubmitOnClick;
import app.transfer.FocusClearTouchListener;
import app.transfer.TransferDateOnClick;
import app.transfer.TransferFieldFocusListener;

import app.view.handlers.IndexedClickListener;

import html.tree.MultiActionListener;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateDomesticTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.RepeatableTransferDTO;
import pl.com.bravivex.mobilenet.model.dto.SenderDTO;
import pl.com.bravivex.mobilenet.model.dto.TransferDomesticConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

import payments.FastPaymentsView;

public class TransferDomesticActivity extends FastPaymentsView {

    public static final int DEFAULT_CODE = 0;

    public TransferFormBinding3 binding;
    public SwitchColored whiteListSwitch;
    public LinearLayout whiteListLayout;
    /**
     * Stays null until showSelectedAccount accepts an account. onValidateResponse and the
     * recipient-result branch dereference it.
     */
    public AccountWithVat selectedAccount;

    /**
     * Replaced as a whole when types load. Its size decides whether the immediate button stays
     * clickable in fast mode.
     */
    public ArrayList<FastPaymentsType> fastPaymentTypes = new ArrayList<>();

    /**
     * selectFastPaymentType dereferences this, so it must be set before that method is called.
     */
    public FastPaymentsType selectedFastPaymentType = null;

    /**
     * Stays empty until a matching type is selected. It is copied into the confirmation data as it
     * stands.
     */
    public String selectedFastPaymentDescription = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_domestic);
        whiteListSwitch = binding.whitelistSwitch;
        whiteListLayout = binding.whitelistLayout;

        setupBackButton(R.string.title_transfer_domestic);

        binding.titleField.setText(getString(R.string.default_transfer_title));

        // The whitelist switch appears only when the client parameters allow it. It stays
        // non-clickable until a recipient is picked from the list.
        if (UserParametersHelper.loadUserParameters(this).getUserParameters().getClientParameters().isWhiteListAvailable()) {
            whiteListSwitch.setOnClickListener(new ActivityActionClickListener(this, 4));
            whiteListLayout.setVisibility(View.VISIBLE);
            whiteListSwitch.setClickable(false);
            whiteListSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        LocalDate calendarDate = LocalDate.now();

        // The execution date defaults to today, in the Polish date format.
        binding.executionDateField.setText(calendarDate.format(DateFormats.polishDateFormat));

        // Runs the first date check, passing the standard button's current clickability as the
        // flag that decides whether messages are shown.
        updateSubmitState(binding.standardTransferButton.isClickable());

        AmountFormatter.applyAmountFilter(binding.amountField);

        binding.generalValidationError.setVisibility(View.GONE);
        clearErrors();

        binding.scrollView.setOnTouchListener(new FocusClearTouchListener(this, DEFAULT_CODE));

        // Each picker listener gets the same long debounce time from resources, so a double tap
        // does not open a screen twice.
        DomesticSenderAccountsOnClick senderAccountsOnClick = new DomesticSenderAccountsOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.senderAccountLayout.setOnClickListener(senderAccountsOnClick);

        DomesticRecipientAccountsOnClick recipientAccountsOnClick = new DomesticRecipientAccountsOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.showRecipientsListButton.setOnClickListener(recipientAccountsOnClick);
        binding.showRecipientsLayout.setOnClickListener(recipientAccountsOnClick);

        TransferDateOnClick transferDateOnClick = new TransferDateOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.executionDateField.setOnClickListener(transferDateOnClick);

        // One focus listener and, below, one text watcher are shared by all five input fields.
        TransferFieldFocusListener fieldFocusListener = new TransferFieldFocusListener(this, DEFAULT_CODE);
        binding.recipientAccountNumberField.setOnFocusChangeListener(fieldFocusListener);
        binding.recipientNameField.setOnFocusChangeListener(fieldFocusListener);
        binding.titleField.setOnFocusChangeListener(fieldFocusListener);
        binding.amountField.setOnFocusChangeListener(fieldFocusListener);
        binding.executionDateField.setOnFocusChangeListener(fieldFocusListener);

        MultiActionListener actionListener = new MultiActionListener(this, 11);
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(actionListener);
        binding.recipientAccountNumberField.addTextChangedListener(callbackTextWatcher);
        binding.recipientNameField.addTextChangedListener(callbackTextWatcher);
        binding.titleField.addTextChangedListener(callbackTextWatcher);
        binding.amountField.addTextChangedListener(callbackTextWatcher);
        binding.executionDateField.addTextChangedListener(callbackTextWatcher);

        DomesticTransferSubmitOnClick onClick = new DomesticTransferSubmitOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.sendButton.setOnClickListener(onClick);

        binding.standardTransferButton.setOnClickListener(new IndexedClickListener(this, 4));
        binding.immediateTransferButton.setOnClickListener(new ActionClickListener(this, 8));

        // The send button starts disabled. It is re-enabled only by the date check or by a full
        // form validation.
        ViewUtils.setButtonEnabled(binding.sendButton, false);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Only when neither extra is present: the first page is requested with a single entry per
        // page, which yields one default sender account.
        if (DateUtils.hasRepeatableTransfer(extras) == false && DateUtils.hasDashboardTransferData(extras) == false) {
            onLoadingChanged(true);
            GetSpecificAccountsParameters parameters = GetSpecificAccountsParameters.builder()
                    .extendedProfile(profile).pageInfo(PageRequestInfo.builder().pageId(String.valueOf(1)).perPage(1).build()).build();

            TransferDomesticAccountsTask task = new TransferDomesticAccountsTask(this);

            task.execute(parameters);
        }

        // A dashboard entry passes just an account number, which is loaded from the server.
        if (DateUtils.hasDashboardTransferData(extras)) {
            String accountNumber = getIntent().getStringExtra("dashboardTransferData");
            loadAccount(accountNumber);
        }

        if (DateUtils.hasRepeatableTransfer(extras)) {
            // The cast assumes the DTO extra is present whenever hasRepeatableTransfer reports a
            // repeatable transfer.
            RepeatableTransferDTO dto = (RepeatableTransferDTO) getIntent().getSerializableExtra("repeatableTransferDTO");

            loadAccount(dto.getSenderAccountNumber());

            ViewUtils.setButtonEnabled(binding.sendButton, isFormValid(false));

            // When a transfer is repeated, the recipient is fixed, so the recipient list is hidden
            // and all fields are filled from the DTO.
            binding.showRecipientsLayout.setVisibility(View.GONE);
            binding.recipientAccountNumberField.setText(AmountFormatter.formatAccountNumber(dto.getRecipientAccountNumber()));
            binding.recipientNameField.setText(dto.getRecipientName());
            binding.titleField.setText(dto.getTitle());
            binding.amountField.setText(AmountFormatter.formatAmount(dto.getAmount()));
        }

        // This runs on every path, whatever extras were passed, and needs only the profile.
        BaseParameters baseParameters = BaseParameters.builder().extendedProfile(profile).build();

        ActivityRequestTask task = new ActivityRequestTask((FastPaymentsView) this);
        task.execute(baseParameters);

        // The title and recipient name are limited in line count and have newlines stripped as
        // they are typed.
        ViewUtils.addMaxLinesWatcher(binding.titleField);
        ViewUtils.addMaxLinesWatcher(binding.recipientNameField);

        ViewUtils.addNewlineRemovalWatcher(binding.recipientNameField);
        ViewUtils.addNewlineRemovalWatcher(binding.titleField);
    }

    /**
     * Empties and hides every error view, and also clears the date field's own error icon, so
     * stale messages from an earlier validation disappear.
     */
    public final void clearErrors() {
        binding.recipientAccountNumberError.setText("");
        binding.recipientAccountNumberError.setVisibility(View.GONE);

        binding.recipientNameError.setText("");
        binding.recipientNameError.setVisibility(View.GONE);

        binding.titleError.setText("");
        binding.titleError.setVisibility(View.GONE);

        binding.amountBackendError.setText("");
        binding.amountBackendError.setVisibility(View.GONE);

        binding.amountError.setText("");
        binding.amountError.setVisibility(View.GONE);

        binding.executionDateField.setError(null);
        binding.executionDateError.setText("");
        binding.executionDateError.setVisibility(View.GONE);

        binding.generalValidationError.setText("");
        binding.generalValidationError.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Going back closes only this screen, whatever the base class would otherwise do.
        finish();
    }

    /**
     * The overlay and the progress dialog are always shown and hidden together.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            binding.loadingBackground.setVisibility(View.VISIBLE);

            showProgressDialog();
        } else {
            binding.loadingBackground.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    @Override
    public final void bindAccount(AccountWithVat account) {
        showSelectedAccount(account);
    }

    /**
     * Opened from a shortcut, the form goes straight into fast mode, and the first loaded type is
     * preselected when any exist. Without types it keeps the fast-mode styling, but the choice
     * buttons stay hidden. Otherwise it starts in standard mode, and the choice buttons appear
     * only if types exist.
     */
    @Override
    public final void onFastPaymentTypesLoaded(List<FastPaymentsType> fastPaymentsTypes) {
        fastPaymentTypes = new ArrayList<>(fastPaymentsTypes);

        boolean isFastPayment = getIntent().getBooleanExtra("fastPaymentFromShortcuts", false);

        if (isFastPayment) {
            enableFastPaymentMode();

            if (!fastPaymentTypes.isEmpty()) {
                binding.transferChoiceButtonsLayout.setVisibility(View.VISIBLE);

                selectedFastPaymentType = fastPaymentTypes.get(0);
                selectFastPaymentType();
            }
        } else {
            if (!fastPaymentTypes.isEmpty()) {
                binding.transferChoiceButtonsLayout.setVisibility(View.VISIBLE);
            }

            enableStandardMode();
        }
    }

    /**
     * Types are matched by enum value. If nothing matches, the mode and description stay
     * unchanged. If several entries match, the description of the last one wins.
     */
    public final void selectFastPaymentType() {
        for (FastPaymentsType fastPaymentsType : fastPaymentTypes) {
            if (fastPaymentsType.getFastPaymentsTypeEnum() == selectedFastPaymentType.getFastPaymentsTypeEnum()) {
                enableFastPaymentMode();

                this.selectedFastPaymentDescription = fastPaymentsType.getDescription();

                setFastPaymentDescription(View.VISIBLE, selectedFastPaymentDescription);
            }
        }
    }

    public final void enableFastPaymentMode() {
        binding.standardTransferButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.standardTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_border_only_with_gray_background));
        // In fast mode the standard button is clickable, so the user can switch back.
        binding.standardTransferButton.setClickable(true);

        binding.immediateTransferButton.setTextColor(ContextCompat.getColor(this, R.color.white_FFFFFF));
        binding.immediateTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_solid));
        // The immediate button is clickable only when there is a choice to make: with one type it
        // is not, with two it is.
        boolean shouldShowFastPaymentDescription = fastPaymentTypes.size() > 1;
        binding.immediateTransferButton.setClickable(shouldShowFastPaymentDescription);
    }

    public final void enableStandardMode() {
        binding.standardTransferButton.setTextColor(ContextCompat.getColor(this, R.color.white_FFFFFF));
        binding.standardTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_solid));
        // The standard button's non-clickable state is what updateVatAccount and isFormValid read
        // as standard mode being active.
        binding.standardTransferButton.setClickable(false);

        binding.immediateTransferButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.immediateTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_border_only_with_gray_background));
        binding.immediateTransferButton.setClickable(true);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the sender-account picker: the returned account replaces the selection, after
        // old errors are cleared.
        if (requestCode == 39 && resultCode == RESULT_OK) {
            AccountWithVat account = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            clearErrors();
            showSelectedAccount(account);
        }

        // The branches below read extras from data, so they are skipped when there is no result
        // intent.
        if (data == null) {
            return;
        }

        // Result of the recipient picker: the formatted number and the name are filled in, and the
        // VAT section is recomputed for the new number. The whitelist switch is then reset to
        // unchecked and made clickable.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selected_recipient_key")) {
                RecipientDomestic currentRecipientDomestic = (RecipientDomestic) bundle.get("selected_recipient_key");

                String accountNumber = AmountFormatter.formatAccountNumber(currentRecipientDomestic.getAccountNumber());

                binding.recipientAccountNumberField.setText(accountNumber);

                binding.recipientNameField.setText(currentRecipientDomestic.getAccountName());

                updateVatAccount(selectedAccount, accountNumber);
            }

            clearErrors();
            whiteListSwitch.setChecked(false);
            whiteListSwitch.setClickable(true);
        }

        // Result of the fast-payment type picker: the date is rechecked with messages shown, the
        // send button is re-evaluated, and the returned type is applied.
        if (requestCode == 41 && resultCode == RESULT_OK) {
            clearErrors();
            updateSubmitState(true);
            ViewUtils.setButtonEnabled(binding.sendButton, isFormValid(false));

            this.selectedFastPaymentType = data.getParcelableExtra("fastPaymentsChosenTypeReturn");
            selectFastPaymentType();
        }
    }

    public final void onValidateResponse(ValidateDomesticTransferResponse response) {
        // On success, VAT sender details are included only when the selected account has a VAT
        // account and the recipient number is a ZUS account.
        if (response.getValid()) {
            AccountBaseInfo vatAccount = selectedAccount.getVatAccount();

            String accountNumber = response.getTransferRecipient().getAccountNumber();
            boolean isVatAccount = vatAccount != null && isZusAccount(accountNumber);

            TransferDomesticConfirmationDisplayDTO transferConfirmationDisplayDTO = TransferDomesticConfirmationDisplayDTO.builder()
                    .transferRecipient(response.getTransferRecipient()).transferSender(response.getTransferSender())
                    .domesticTransferData(response.getDomesticTransferData())
                    .clearingSystem(response.getClearingSystem())
                    .bankData(response.getBankData())
                    .selectedFastPaymentTypeDescription(selectedFastPaymentDescription)
                    .senderDTO(SenderDTO.builder()
                            .senderAccountName(selectedAccount.getCommonAccount().getAccountName())
                            .senderAccountBalance(AccountFormatter.formatBalance(selectedAccount.getCommonAccount()))
                            .showVatAccount(isVatAccount)
                            .senderVatAccountNumber(isVatAccount ? selectedAccount.getVatAccount().getAccountNumber() : null)
                            .senderVatAccountBalance(isVatAccount ? AccountFormatter.formatBalance(selectedAccount.getVatAccount()) : null)
                            .build())
                    .additionalInfoCodesList(response.getAdditionalInfoCodes())
                    .checkWhiteListResponse(response.getWhiteListResponse())
                    .build();

            // The server's uuid is stored before the confirmation screen starts, so that screen
            // can refer to this validated transfer.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(response.getUuid());

            Intent intent = new Intent(this, TransferDomesticConfirmationActivity.class);
            intent.putExtra("pl.com.bravivex.mobilenet.view.activity.TransferConfirmationDisplayDTO", transferConfirmationDisplayDTO);
            startActivity(intent);
        } else {
            List<ErrorMessage> errors = response.getErrors();

            // Each field takes the messages that belong to it from the shared error list. Whatever
            // remains general goes to the general error view.
            binding.recipientAccountNumberField.showErrors(errors, binding.recipientAccountNumberError);

            binding.recipientNameField.showErrors(errors, binding.recipientNameError);

            binding.amountField.showErrors(errors, binding.amountBackendError);

            binding.executionDateField.showErrors(errors, binding.executionDateError);

            binding.titleField.showErrors(errors, binding.titleError);

            binding.generalValidationError.showErrors(errors);

            // After a 10 ms delay the scroll view jumps to the bottom, where the general error is
            // shown. A second action is then queued on the view.
            binding.scrollView.postDelayed(scrollToBottomTask, 10L);
            binding.scrollView.post(new b_2(this, 8));
        }
    }

    public final void loadAccount(String accountNumber) {
        // The loading overlay is shown before the single-account request starts.
        onLoadingChanged(true);

        GetAccountWithVatParameters parameters = GetAccountWithVatParameters.builder()
                .extendedProfile(profile).accountNumber(accountNumber).build();

        ServerRequestTask task = new ServerRequestTask(this, 1);
        task.execute(parameters);
    }

    public final void showSelectedAccount(AccountWithVat account) {
        // An account with no number is ignored, and the previous selection is kept.
        if (account.getCommonAccount().getAccountNumber() == null) {
            return;
        }

        this.selectedAccount = account;

        // The recipient number already typed decides whether the VAT sub-account is shown for the
        // new sender.
        String accountNumber = binding.recipientAccountNumberField.getText().toString();

        AccountBaseInfo accountBaseInfo = account.getCommonAccount();

        binding.senderAccountName.setGravity(Gravity.START);
        binding.senderAccountName.setText(accountBaseInfo.getAccountName());
        f_2.f(accountBaseInfo, binding.senderAccountNumber);

        binding.senderAccountBalance.setText(AccountFormatter.formatBalance(accountBaseInfo));

        binding.currencyText.setText(accountBaseInfo.getCurrency());

        updateVatAccount(account, accountNumber);
    }

    public final void updateVatAccount(AccountWithVat account, String accountNumber) {
        AccountBaseInfo vatAccount = account.getVatAccount();
        // The VAT block is shown only when both conditions hold. For example, a sender with a VAT
        // account and a 26-digit recipient whose bank part matches the ZUS code shows it.
        boolean showVatAccount = vatAccount != null && isZusAccount(accountNumber);

        if (showVatAccount) {
            binding.senderVatAccountLayout.setVisibility(View.VISIBLE);
            binding.senderVatAccountName.setGravity(Gravity.START);
            binding.senderVatAccountName.setText(vatAccount.getAccountName());
            f_2.f(vatAccount, binding.senderVatAccountNumber);
            binding.senderVatAccountBalance.setText(AccountFormatter.formatBalance(vatAccount));
        } else {
            // For a non-ZUS recipient while the standard button is not clickable, standard-mode
            // styling is applied again.
            if (!isZusAccount(accountNumber)) {
                if (!binding.standardTransferButton.isClickable()) {
                    enableStandardMode();
                }
            }

            binding.senderVatAccountLayout.setVisibility(View.GONE);
        }
    }

    // A 26-digit account number whose bank part matches the ZUS bank code
    public final boolean isZusAccount(String accountNumber) {
        // Whitespace is stripped first. The number must then be exactly 26 characters, and
        // characters at indexes 2 to 12 (11 of them) must equal the resource code. Because of
        // short-circuiting, an empty or short string returns false before substring runs. A null
        // number would throw.
        return accountNumber.replaceAll("\\s", "").length() == 26 && accountNumber.replaceAll("\\s", "").substring(2, 13)
                .equals(getResources().getString(R.string.zus_account_bank_code));
    }

    /**
     * The checks run in order (account number, sender, name, title, date, amount) and stop at the
     * first failure. With messages on, only the first invalid field shows its message.
     */
    public final boolean isFormValid(boolean shouldShowMessages) {
        return FieldValidator.validate(ValidationConfigs.createAccountNumberConfig(binding, shouldShowMessages))
                && FieldValidator.validate(ValidationConfigs.createSenderConfig(binding, shouldShowMessages))
                && FieldValidator.validate(ValidationConfigs.createRecipientNameConfig(binding, shouldShowMessages))
                && FieldValidator.validate(ValidationConfigs.createTitleConfig(binding, shouldShowMessages))
                && ValidationConfigs.isDateValid(binding, binding.standardTransferButton.isClickable(), shouldShowMessages)
                && FieldValidator.validate(ValidationConfigs.createAmountConfig(binding, shouldShowMessages));
    }

    public final void setFastPaymentDescription(@IntegerRes int visible, String description) {
        binding.chosenFastPaymentTypeLayout.setVisibility(visible);
        // The description is rendered as HTML, and LinkMovementMethod makes any links in it
        // tappable.
        binding.chosenFastPaymentTypeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.chosenFastPaymentTypeText.setText(ViewUtils.fromHtml(description));
    }

    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    public final Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    };

    public final void updateSubmitState(boolean shouldShowMessages) {
        // The previous date error is cleared first. The error view becomes visible again only when
        // messages are requested and the date is invalid.
        binding.executionDateField.setError(null);
        binding.executionDateError.setVisibility(View.GONE);

        boolean isDateValid = ValidationConfigs.isDateValid(binding, shouldShowMessages, true);

        if (shouldShowMessages) {
            binding.executionDateError.setVisibility(isDateValid ? View.GONE : View.VISIBLE);
        }

        // Enables sending on the date result alone. The other fields are checked only through
        // isFormValid.
        ViewUtils.setButtonEnabled(binding.sendButton, isDateValid);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a pending scroll, so it cannot run after the activity is gone.
        binding.scrollView.removeCallbacks(scrollToBottomTask);
    }
}
