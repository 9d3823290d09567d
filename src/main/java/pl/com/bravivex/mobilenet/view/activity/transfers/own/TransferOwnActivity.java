/*
 * Runs the own-transfer form. It pre-fills a default title, today's date and an amount filter, and
 * wires listeners for the date picker, both account choosers, the send button and per-field text
 * changes. It then loads a single account to fill the sender section. Choosers report back through
 * onActivityResult, which stores the pick in senderAccount or recipientAccount and redraws the
 * matching views. validateForm checks fields on the device. handleValidationResponse takes the
 * server verdict and either opens TransferOwnConfirmationActivity or shows the errors;
 * senderAccount must be set by then, since its name and balance are read there.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.own;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import transfer.OpenDatePickerAction;
import transfer.OpenRecipientAccountsAction;
import transfer.OpenSenderAccountsAction;
import transfer.ValidateTransferAction;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

import org.threeten.bp.LocalDate;

import html.tree.MultiActionListener;

import app.databinding.OwnTransferBinding;

import app.sync.AccountFormatter;

import app.login.support.CallbackTextWatcher;
import app.login.support.FieldRuleHolder;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;

import app.input.AmountFormatter;

import java.util.Arrays;
import java.util.List;

import app.blik.ui.FormFocusChangeListener;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateOwnTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.SenderWithoutVatDTO;
import pl.com.bravivex.mobilenet.model.dto.TransferOwnConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.psbank.psbankpl.R;

import app.task.AccountsTask;

import app.util2.TextUtils2;

import app.ui.blik.ClearFocusTouchListener;

import validation.DateFormats;
import validation.ValidationData;
import validation.Validator;

import validation.FieldValidator;

public class TransferOwnActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set only by setSenderAccount, which rejects accounts whose number is null. It is read again
     * when building the confirmation data.
     */
    public AccountWithVat senderAccount;
    /**
     * Stays null until a recipient is picked, and goes back to null when the same account is later
     * chosen as the sender.
     */
    public AccountWithVat recipientAccount;
    public OwnTransferBinding binding;
    //Buttons
    public Button sendButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through this binding, so it must be created before anything
        // else in onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_own);
        setupBackButton(R.string.title_transfer_own);
        binding.titleEditText.setText(getString(R.string.default_own_transfer_title));
        AmountFormatter.applyAmountFilter(binding.amountEditText);
        final LocalDate today = LocalDate.now();
        // The date field starts filled with today, formatted with the Polish pattern the date
        // validator sees.
        binding.dateEditText.setText(today.format(DateFormats.polishDateFormat));

        sendButton = findViewById(R.id.send_own_transfer_button);

        // Hidden until handleValidationResponse has server errors to show; clearErrorViews hides
        // it again.
        binding.errorMessagesView.setVisibility(View.GONE);

        binding.scrollView.setOnTouchListener(new ClearFocusTouchListener(this, 1));
        // One timeout, read from resources in milliseconds, is passed to the date picker, send and
        // both chooser click actions.
        final long debounceLongBlockTimeout = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);

        OpenDatePickerAction chooseDateAction = new OpenDatePickerAction(this,
            debounceLongBlockTimeout);

        binding.dateEditText.setOnClickListener(chooseDateAction);

        FormFocusChangeListener formFocusChangeListener = new FormFocusChangeListener(this, 2);

        binding.titleEditText.setOnFocusChangeListener(formFocusChangeListener);
        binding.amountEditText.setOnFocusChangeListener(formFocusChangeListener);
        binding.recipientAccountNumberTextView.setOnFocusChangeListener(formFocusChangeListener);
        binding.dateEditText.setOnFocusChangeListener(formFocusChangeListener);

        // A single watcher instance serves the title, amount, recipient number and date fields, so
        // each edit in any of them reaches the same listener.
        MultiActionListener validateTransferAction = new MultiActionListener(this, 13);
        CallbackTextWatcher textChangedWatcher = new CallbackTextWatcher(validateTransferAction);

        binding.titleEditText.addTextChangedListener(textChangedWatcher);
        binding.amountEditText.addTextChangedListener(textChangedWatcher);
        binding.recipientAccountNumberTextView.addTextChangedListener(textChangedWatcher);
        binding.dateEditText.addTextChangedListener(textChangedWatcher);
        binding.recipientAccountNumberTextView.addTextChangedListener(textChangedWatcher);

        // Send hands the work to ValidateTransferAction rather than sending directly.
        sendButton.setOnClickListener(new ValidateTransferAction(this, debounceLongBlockTimeout));

        final OpenSenderAccountsAction openSenderAccountsAction = new OpenSenderAccountsAction(
            this,
            debounceLongBlockTimeout);
        binding.senderAccountChooser.setOnClickListener(openSenderAccountsAction);

        final OpenRecipientAccountsAction recipientAccountsAction = new OpenRecipientAccountsAction(
            this,
            debounceLongBlockTimeout);
        binding.recipientAccountChooser.setOnClickListener(recipientAccountsAction);

        //Loads sender account
        onLoadingChanged(true);
        // Page "1" with one item per page asks the server for a single account; bindAccount passes
        // an account it receives on to setSenderAccount.
        GetSpecificAccountsParameters requestParameters = GetSpecificAccountsParameters.builder()
            .extendedProfile(profile)
            .pageInfo(PageRequestInfo.builder().pageId(String.valueOf(1)).perPage(1).build()).build();

        new AccountsTask(this).execute(requestParameters);
        // Send starts disabled.
        ViewUtils.setButtonEnabled(sendButton,false);
        ViewUtils.addMaxLinesWatcher(binding.titleEditText);
        ViewUtils.addNewlineRemovalWatcher(binding.titleEditText);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for request code 39 set the sender. Results for 40 set the recipient. Any other
        // code is ignored.
        if (requestCode == 39) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the intent is expected to carry an AccountWithVat under
                // "accountChosenBack".
                final AccountWithVat account = (AccountWithVat) intent.getSerializableExtra(
                    "accountChosenBack");
                // Errors from the previous attempt are cleared whenever a new account is chosen,
                // even if that account is later rejected.
                clearErrorViews();

                // If the new sender has the same number as the current recipient, the recipient is
                // dropped and its placeholder shown again, so one account never sits on both
                // sides.
                if (recipientAccount != null && TextUtils2.equalStrings(account
                    .getCommonAccount()
                    .getAccountNumber(), recipientAccount.getCommonAccount().getAccountNumber())) {

                    recipientAccount = null;

                    binding.recipientNameTextView.setText("");
                    binding.recipientAccountNumberTextView.setText("");

                    binding.recipientNameTextView.setVisibility(View.GONE);
                    binding.recipientAccountNumberTextView.setVisibility(View.GONE);
                    binding.recipientPlaceholderView.setVisibility(View.VISIBLE);
                }
                // Runs after the recipient check; an account with a null number leaves the old
                // sender in place.
                setSenderAccount(account);
            }
        } else {
            if (requestCode == 40) {
                if (resultCode == RESULT_OK) {
                    final AccountWithVat account = (AccountWithVat) intent.getSerializableExtra(
                        "accountChosenBack");
                    clearErrorViews();

                    // A recipient with a null number is ignored, but the error views have already
                    // been cleared.
                    if (account.getCommonAccount().getAccountNumber() != null) {
                        recipientAccount = account;
                        AccountBaseInfo accountInfo = recipientAccount.getCommonAccount();

                        binding.recipientNameTextView.setText(accountInfo.getAccountName());

                        f_2.f(accountInfo, binding.recipientAccountNumberTextView);

                        binding.recipientPlaceholderView.setVisibility(View.GONE);
                        binding.recipientNameTextView.setVisibility(View.VISIBLE);
                        binding.recipientAccountNumberTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The overlay and the progress dialog are always shown and hidden together.
        if (isLoading) {
            binding.progressOverlay.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.progressOverlay.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    @Override
    public final void bindAccount(AccountWithVat account) {
        setSenderAccount(account);
    }


    /**
     * Checks if connected transfer form fields are valid
     *
     * @param showErrorView if <code>true</code> error view should be shown if validation fails
     *
     * @return <code>true</code> if all fields are valid, <code>false</code> otherwise. All fields
     * should be valid to be able to send transfer
     */
    public final boolean validateForm(boolean showErrorView) {
        return validateTitle(showErrorView) && validateAmount(showErrorView) &&
            validateExecutionDate(showErrorView) &&
            binding.recipientAccountNumberTextView.getText() != null &&
            TextUtils2.isNotBlank(binding.recipientAccountNumberTextView.getText().toString());
    }

    /**
     * Handles server response for transfer validation
     *
     * @param validateTransferResponse response from the server
     */
    public final void handleValidationResponse(ValidateOwnTransferResponse validateTransferResponse) {
        if (validateTransferResponse.getValid()) {
            // Most data comes from the server response. The sender name and formatted balance come
            // from the local senderAccount.
            final TransferOwnConfirmationDisplayDTO displayDTO = TransferOwnConfirmationDisplayDTO
                .builder()
                .additionalInfoCodesList(validateTransferResponse.getAdditionalInfoCodes())
                .ownTransferData(validateTransferResponse.getOwnTransferData())
                .transferRecipient(validateTransferResponse.getTransferRecipient())
                .transferSender(validateTransferResponse.getTransferSender())
                .senderWithoutVatDTO(SenderWithoutVatDTO
                    .builder()
                    .senderAccountName(senderAccount.getCommonAccount().getAccountName())
                    .senderAccountBalance(AccountFormatter.formatBalance(senderAccount.getCommonAccount()))
                    .build())
                .build();

            // The response UUID is stored before the confirmation screen starts.
            UuidPreferences.getInstance(getApplicationContext())
                .saveUuid(validateTransferResponse.getUuid());

            IntentBuilder intentBuilder = new IntentBuilder(this,
                TransferOwnConfirmationActivity.class);
            // This key must match the one TransferOwnConfirmationActivity reads from its extras.
            intentBuilder.putExtra("pl.com.bravivex.mobilenet.view.activity.TransferOwnConfirmationDisplayDTO", displayDTO);
            intentBuilder.start();
        } else {
            final List<ErrorMessage> errorMessages = validateTransferResponse.getErrors();

            // The full error list goes to each field view and to the general panel. Amount errors
            // from the server use amountResponseErrorView, kept apart from the local
            // amountErrorView.
            binding.titleEditText.showErrors(errorMessages, binding.titleErrorView);
            binding.amountEditText.showErrors(errorMessages, binding.amountResponseErrorView);
            binding.dateEditText.showErrors(errorMessages, binding.dateErrorView);
            binding.errorMessagesView.showErrors(errorMessages);

            // The target scroll position is the scroll view's bottom edge plus 150; a bottom of
            // 1200 animates scrollY to 1350.
            final int lastViewBottom = binding.scrollView.getBottom() + 150;

            final ObjectAnimator scrollAnim = ObjectAnimator.ofInt(binding.scrollView,
                "scrollY", lastViewBottom);
            AnimatorSet scrollAnimSet = new AnimatorSet()
                .setDuration(getResources().getInteger(R.integer.scroll_to_bottom_animation_duration));
            scrollAnimSet.setInterpolator(new LinearOutSlowInInterpolator());
            scrollAnimSet.playTogether(scrollAnim);
            scrollAnimSet.start();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    public final boolean validateExecutionDate(boolean showErrorView) {
        // Date errors are shown in dateErrorView only when showErrorView is true.
        return FieldValidator.validate(new ValidationData(binding.dateEditText,binding.dateErrorView, null, null, showErrorView, Arrays.<Validator>asList(FieldRuleHolder.primaryRule,FieldRuleHolder.minLengthRule), null));
    }


    public final boolean validateAmount(boolean showErrorView) {
        // Local amount errors go to amountErrorView; server amount errors use a separate view.
        return FieldValidator.validate(new ValidationData(binding.amountEditText,binding.amountErrorView, null, null, showErrorView, Arrays.<Validator>asList(FieldRuleHolder.primaryRule,FieldRuleHolder.optionalRule), null));
    }

    public final boolean validateTitle(boolean showErrorView) {
        // Three rules are checked for the title, with results shown in titleErrorView.
        return FieldValidator.validate(new ValidationData(binding.titleEditText,binding.titleErrorView, null, null, showErrorView, Arrays.<Validator>asList(FieldRuleHolder.primaryRule,FieldRuleHolder.maxLength140Rule, FieldRuleHolder.simpleRule), null));
    }

    /**
     * Ignores accounts with a null number. Otherwise it fills the sender name, number, balance and
     * currency from the account's common info.
     */
    public final void setSenderAccount(AccountWithVat account) {
        if (account.getCommonAccount().getAccountNumber() == null) {
            return;
        }

        senderAccount = account;
        AccountBaseInfo accountInfo = senderAccount.getCommonAccount();
        binding.senderNameTextView.setText(accountInfo.getAccountName());
        f_2.f(accountInfo, binding.senderAccountNumberTextView);
        binding.senderBalanceTextView.setText(AccountFormatter.formatBalance(accountInfo));
        binding.currencyTextView.setText(accountInfo.getCurrency());
    }
    /**
     * Empties and hides all five error views, both local and server ones.
     */
    public final void clearErrorViews() {
        binding.titleErrorView.setText("");
        binding.titleErrorView.setVisibility(View.GONE);
        binding.amountErrorView.setText("");
        binding.amountErrorView.setVisibility(View.GONE);

        binding.amountResponseErrorView.setText("");
        binding.amountResponseErrorView.setVisibility(View.GONE);
        binding.dateErrorView.setText("");
        binding.dateErrorView.setVisibility(View.GONE);
        binding.errorMessagesView.setText("");
        binding.errorMessagesView.setVisibility(View.GONE);
    }

}
