/*
 * Lets the user pick a different account for BLIK and sends it on for validation. If the intent
 * carries an account number, that account is requested through ActivityRequestTask under a
 * progress dialog, and showAccount fills the sender views. Tapping the account row starts
 * selection, and the chosen account returns through onActivityResult. That step enables next only
 * when the chosen number differs from originalAccount's. Next triggers validation, and
 * onAccountValidated saves the returned UUID before opening the confirmation screen with
 * selectedAccount.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.bankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.blik.listeners.SelectBankAccountClickListener;
import app.blik.listeners.ValidateBankAccountClickListener;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.sync.AccountFormatter;
import app.task.ActivityRequestTask;
import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikAccountDataResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

public class BlikChangeBankAccountActivity extends LogoutBaseActivity {

    public LinearLayout loadingBackground;
    public LinearLayout senderAccountLayout;
    public TextView senderAccountName;
    public TextView senderAccountNumber;
    public TextView senderAccountBalance;
    public Button nextButton;
    /**
     * onActivityResult compares its account number against each newly chosen account.
     */
    public AccountBaseInfo originalAccount;
    public AccountBaseInfo selectedAccount;
    public TextView changeAccountError;
    /**
     * Key of the account number extra that onCreate reads to decide whether to load an account.
     */
    private static final String BANK_ACCOUNT_EXTRA = "pl.com.bravivex.mobilenet.view.activity.BlikChangeBankAccountActivityBankAccount";
    /**
     * onActivityResult handles a result only when it carries this request code.
     */
    private static final int SELECT_BANK_ACCOUNT_REQUEST_CODE = 39;
    public TransferValidationGeneralErrorsTextView generalErrorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blik_change_bank_account);
        setBackNavigation(R.string.blik_settings_blik_account_label, this, BlikSettingsActivity.class, false);

        loadingBackground = (LinearLayout) findViewById(R.id.blik_registration_loading_background);

        senderAccountLayout = (LinearLayout) findViewById(R.id.sender_account_layout);
        senderAccountName = (TextView) findViewById(R.id.sender_account_name);
        senderAccountNumber = (TextView) findViewById(R.id.sender_account_number);
        senderAccountBalance = (TextView) findViewById(R.id.sender_account_balance);

        generalErrorText = findViewById(R.id.general_own_validation_error_text_view);

        nextButton = (Button) findViewById(R.id.blik_registration_next_button);
        changeAccountError = (TextView) findViewById(R.id.change_bank_account_error);

        // Both click listeners get this debounce time, read from resources.
        long blockTime = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        SelectBankAccountClickListener selectBankAccountClickListener = new SelectBankAccountClickListener(this, blockTime);
        senderAccountLayout.setOnClickListener(selectBankAccountClickListener);

        blockTime = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        ValidateBankAccountClickListener validateBankAccountClickListener = new ValidateBankAccountClickListener(this, blockTime);
        nextButton.setOnClickListener(validateBankAccountClickListener);

        Bundle extras = getIntent().getExtras();
        // Without extras, no account is requested and no progress dialog is shown.
        if (extras != null) {
            // The extra holds the account number as a serializable String, passed directly to the
            // request.
            String bankAccount = (String) extras.getSerializable(BANK_ACCOUNT_EXTRA);

            GetAccountParameters parameters = GetAccountParameters.builder()
                    .extendedProfile(profile)
                    .accountNumber(bankAccount)
                    .build();

            showProgressDialog();
            new ActivityRequestTask(BlikChangeBankAccountActivity.this).execute(parameters);
        }

        // Next starts disabled, and only onActivityResult enables it.
        ViewUtils.setButtonEnabled(nextButton, false);
    }

    @Override
    public final void onBackPressed() {
        // Back always opens BlikSettingsActivity instead of finishing this screen.
        BlikSettingsActivity.buildIntent(this).start();
    }

    /**
     * Whatever the loading value, this hides the loading background and dismisses the progress
     * dialog.
     */
    @Override
    public final void onLoadingChanged(boolean loading) {
        loadingBackground.setVisibility(View.GONE);

        dismissProgressDialog();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-OK result is ignored, as is a null data intent below.
        if (requestCode == SELECT_BANK_ACCOUNT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked account arrives as an AccountWithVat under "accountChosenBack". Its
                // common account becomes the new selection.
                AccountWithVat accountWithVat = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
                selectedAccount = accountWithVat.getCommonAccount();
                showAccount(selectedAccount);
                // The same account as the current one cannot be chosen again
                if (!selectedAccount.getAccountNumber().equals(originalAccount.getAccountNumber())) {
                    // A different number enables next and hides the error. Picking the current
                    // account again disables next and shows changeAccountError.
                    ViewUtils.setButtonEnabled(nextButton, true);

                    changeAccountError.setVisibility(View.GONE);
                } else {
                    ViewUtils.setButtonEnabled(nextButton, false);

                    changeAccountError.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The flow advances only when the response is valid and names the same account number as
     * selectedAccount. Otherwise nothing happens.
     */
    public final void onAccountValidated(ValidateBlikAccountDataResponse response) {
        if (response.getValid() && selectedAccount.getAccountNumber().equals(response.getBlikAccountData().getAccountNumber())) {
            // The UUID is saved before the confirmation screen starts.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(response.getUuid());

            Intent intent = new Intent(this, BlikChangeBankAccountConfirmationActivity.class);
            // This key equals the BANK_ACCOUNT_EXTRA that the confirmation activity reads.
            intent.putExtra("pl.com.bravivex.mobilenet.view.activity.blik.change_bank_account.BlikChangeBankAccountConfirmationActivity", selectedAccount);
            intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            startActivity(intent);
        }
    }

    /**
     * Dismisses the dialog first, so an early return still clears it. An account without a number
     * changes nothing. Otherwise it becomes selectedAccount and fills the name, number and balance
     * views.
     */
    public final void showAccount(AccountBaseInfo accountBaseInfo) {
        dismissProgressDialog();
        if (accountBaseInfo.getAccountNumber() == null) {
            return;
        }
        selectedAccount = accountBaseInfo;

        senderAccountName.setText(accountBaseInfo.getAccountName());
        f_2.f(accountBaseInfo, senderAccountNumber);
        senderAccountBalance.setText(AccountFormatter.formatBalance(accountBaseInfo));
        // Clears and hides any earlier general validation error once an account is shown.
        generalErrorText.setText("");
        generalErrorText.setVisibility(View.GONE);
    }
}
