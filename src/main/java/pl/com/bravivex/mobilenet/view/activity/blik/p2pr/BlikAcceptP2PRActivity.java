/*
 * Shows a received payment request and lets the user pick the paying account and edit the title
 * before confirming. onCreate reads the request from the "blikP2PRDetails" extra, fills the fixed
 * fields and starts AccountLoadTask. AccountLoadTask reports back through the BlikInfoListener
 * callback, and onBlikApplicationInfo then starts BlikActivityTask with the returned account
 * number. An account chosen on another screen comes back through onActivityResult and is shown by
 * showPayerAccount, which also stores it in payerAccount. handleValidationResponse reads
 * payerAccount, so an account has to be shown before a valid response arrives.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.internal.common.e_2;

import validation.FieldValidator;
import app.input.AmountFormatter;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.TransferValidation;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.sync.AccountFormatter;
import app.task.AccountLoadTask;
import app.task.BlikActivityTask;
import app.ui.blik.ActivityTouchListener;
import app.ui.blik.AcceptP2PRClickListener;
import app.ui.blik.ActivityFocusListener;
import app.ui.blik.PayerAccountClickListener;
import listeners.BlikInfoListener;
import app.databinding.TransferFormBinding;
import validation.ValidationData;

import java.util.Arrays;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateAcceptP2PRTransactionDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.P2PRAcceptConfirmationDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.psbank.psbankpl.R;

public class BlikAcceptP2PRActivity extends LogoutBaseActivity implements BlikInfoListener {

    /**
     * Passed as the int argument to the scroll-view touch listener and the title focus listener.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Request code checked in onActivityResult; the matching result carries the chosen account
     * under "accountChosenBack".
     */
    private static final int ACCOUNT_CHOSEN_CODE = 42;

    /**
     * Holds null until showPayerAccount runs; handleValidationResponse copies it into the
     * confirmation DTO.
     */
    public AccountBaseInfo payerAccount;
    /**
     * Assigned once in onCreate from the launching intent and used to fill the read-only fields.
     */
    public GetP2PRTransactionRequestResponse p2prRequest;

    public TransferFormBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_accept_p2pr_activity);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the intent must carry extras with a "blikP2PRDetails" entry of this type.
        // With no extras, bundle is null and this line throws.
        p2prRequest = (GetP2PRTransactionRequestResponse) bundle.get("blikP2PRDetails");

        setupBackButton(R.string.blik_p2pr_perform_title);

        // The line limit is read from an integer resource and cast to int for the watcher.
        ViewUtils.addInputLengthWatcher(binding.titleEditText, (int) ResourceHelper.getIntegerValue(R.integer.p2pr_input_max_lines));
        TransferTitleEditText titleView = binding.titleEditText;
        // Append a length limit to the filters already set on the title field
        InputFilter[] filters = titleView.getFilters();
        // setFilters replaces the whole array, so the existing filters are copied into a longer
        // array and the 105-character limit is added last. Without the copy, any filters already
        // on the field would be dropped. The same limit is checked again by maxLength105Rule in
        // validateForm.
        InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
        extendedFilters[filters.length] = new InputFilter.LengthFilter(105);
        titleView.setFilters(extendedFilters);
        ViewUtils.addNewlineRemovalWatcher(titleView);
        // Shows the progress dialog before the account load starts; it stays up until
        // onLoadingChanged(false) is called.
        onLoadingChanged(true);
        BaseParameters params = BaseParameters.builder().extendedProfile(profile).build();
        // The activity is passed twice, once as the context argument and once as the listener that
        // receives onBlikApplicationInfo.
        new AccountLoadTask(BlikAcceptP2PRActivity.this, this).execute(params);
        // The view named balanceView receives the requester's phone number, formatted with its
        // prefix.
        binding.balanceView.setText(p2prRequest.getRequesterPhoneNumber().formatNumberWithPrefix());
        binding.recipientNameView.setText(p2prRequest.getRequesterName());
        // The request's description pre-fills the editable title. The title text watcher is
        // attached later in onCreate, so this setText does not trigger it.
        binding.titleEditText.setText(p2prRequest.getDescription());
        binding.amountView.setText(AmountFormatter.formatAmount(p2prRequest.getAmount()));
        // Shows the request's currency for now; showPayerAccount later overwrites this label with
        // the chosen account's currency.
        binding.amountLabelView.setText(p2prRequest.getCurrency());

        binding.scrollView.setOnTouchListener(new ActivityTouchListener(BlikAcceptP2PRActivity.this, DEFAULT_INT));

        // Both click listeners take the long debounce time from resources to block repeated taps.
        PayerAccountClickListener payerAccountListener = new PayerAccountClickListener(BlikAcceptP2PRActivity.this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.accountLayout.setOnClickListener(payerAccountListener);

        ActivityFocusListener titleFocusListener = new ActivityFocusListener(BlikAcceptP2PRActivity.this, DEFAULT_INT);
        binding.titleEditText.setOnFocusChangeListener(titleFocusListener);

        e_2 titleChangedListener = new e_2(BlikAcceptP2PRActivity.this, 2);
        CallbackTextWatcher titleTextWatcher = new CallbackTextWatcher(titleChangedListener);
        // The text watcher wraps the callback object built on the previous line and is attached
        // after the title is pre-filled.
        binding.titleEditText.addTextChangedListener(titleTextWatcher);

        binding.confirmButton.setOnClickListener(new AcceptP2PRClickListener(BlikAcceptP2PRActivity.this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // The errors layout is made visible together with the progress dialog while loading, and
        // both are hidden again when loading ends.
        if (loading) {
            binding.errorsLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.errorsLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled, and any request code other than
        // ACCOUNT_CHOSEN_CODE is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACCOUNT_CHOSEN_CODE:
                    // Assumes data is non-null and carries an AccountWithVat under
                    // "accountChosenBack".
                    AccountWithVat accountWithVat = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
                    // Clears labelView and headerView, which handleValidationResponse uses to show
                    // title and amount errors, so old messages go away once a new account is
                    // picked.
                    binding.labelView.setText("");
                    binding.labelView.setVisibility(View.GONE);
                    binding.headerView.setText("");
                    binding.headerView.setVisibility(View.GONE);
                    // Only the account's common part is shown; showPayerAccount also stores it as
                    // payerAccount.
                    showPayerAccount(accountWithVat.getCommonAccount());
                    break;
            }
        }
    }

    @Override
    public final void onBlikApplicationInfo(BlikApplicationInfo blikInfo) {
        // Receives the BLIK application info loaded by AccountLoadTask and starts a second task
        // that looks up that account number with the current profile.
        String accountNumber = blikInfo.getBlikAccountNumber();
        GetAccountWithVatParameters params = GetAccountWithVatParameters.builder().accountNumber(accountNumber).extendedProfile(profile).build();
        new BlikActivityTask(BlikAcceptP2PRActivity.this).execute(params);
    }

    /**
     * Stores the account for the confirmation step and fills the account section: its name
     * (left-aligned), its formatted number, its formatted balance and its currency.
     */
    public final void showPayerAccount(AccountBaseInfo account) {
        payerAccount = account;
        TextView headerView = binding.accountHeaderView;
        headerView.setGravity(Gravity.START);
        headerView.setText(account.getAccountName());
        binding.senderAccountNumberEditText.setText(AmountFormatter.formatAccountNumber(account.getAccountNumber()));
        binding.accountLabelView.setText(AccountFormatter.formatBalance(account));
        binding.amountLabelView.setText(account.getCurrency());
    }

    public final void handleValidationResponse(MobileValidateAcceptP2PRTransactionDataResponse response) {
        // When the response is valid, the DTO takes the payer account from this screen. The
        // transaction id and description come from the nested accept data, and the requester,
        // amount and currency come from the response itself.
        if (response.getValid()) {
            P2PRAcceptConfirmationDTO confirmation = P2PRAcceptConfirmationDTO.builder()
                            .payerAccount(payerAccount)
                            .p2prTransactionId(response.getAcceptP2PRTransactionData().getP2prTransactionId())
                            .requesterPhoneNumber(response.getRequesterPhoneNumber())
                            .requesterName(response.getRequesterName())
                            .amount(response.getAmount())
                            .currency(response.getCurrency())
                            .description(response.getAcceptP2PRTransactionData().getDescription())
                            .build();

            // The response UUID is saved to preferences before the confirmation screen starts.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(response.getUuid());

            // The progress dialog is shown here and is not dismissed in this method.
            showProgressDialog();
            Intent intent = new Intent(BlikAcceptP2PRActivity.this, BlikAcceptP2PRConfirmationActivity.class);
            // The DTO is stored under its class's canonical name, which is the key
            // BlikAcceptP2PRConfirmationActivity reads.
            intent.putExtra(P2PRAcceptConfirmationDTO.class.getCanonicalName(), confirmation);
            startActivity(intent);
        } else {
            // When the response is invalid, every field receives the same full error list. Title
            // errors go to labelView, amount errors to headerView, account errors to
            // senderNameView, and the rest to generalErrorsView.
            List<ErrorMessage> errorMessages = response.getErrors();
            response.getP2prAmountLimit();

            binding.titleEditText.showErrors(errorMessages, binding.labelView);
            binding.amountView.showErrors(errorMessages, binding.headerView);
            binding.senderAccountNumberEditText.showErrors(errorMessages, binding.senderNameView);
            binding.generalErrorsView.showErrors(errorMessages);
        }
    }

    /**
     * Checks only the title field against four rules: name, 105-character maximum, allowed
     * characters and range. checkLength is passed unchanged into ValidationData, and the result is
     * whatever FieldValidator.validate returns.
     */
    public final boolean validateForm(boolean checkLength) {
        ValidationData titleValidationData = new ValidationData(binding.titleEditText, binding.labelView, null, null, checkLength,
                Arrays.asList(TransferValidation.nameRule,
                        TransferValidation.maxLength105Rule, TransferValidation.allowedCharsRule,
                        TransferValidation.rangeRule), null);

        return FieldValidator.validate(titleValidationData);
    }
}
