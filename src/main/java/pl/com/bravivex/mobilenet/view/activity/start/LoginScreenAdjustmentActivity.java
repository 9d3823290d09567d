/*
 * Edits the login-screen settings: a percent switch, the account and a maximum amount. onCreate
 * shows the loading state and runs ServerRequestTask2. On success onSettingsLoaded fills the
 * switch and amount and asks BlikRequestTask for the account by its number. On failure
 * onSettingsLoadFailed disables the form. onAccountLoaded shows the account, or falls back to
 * loadFirstAccount, which asks ResponseTask for one account from page 1. A different account can
 * come back from another screen through onActivityResult. hasUnsavedChanges compares the form with
 * the loaded settings so that back can ask for confirmation.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import guard.UnsavedChangesGuard;
import app.databinding.LoginScreenAdjustmentBindingBase;
import app.dialog.ConfirmDialog;
import app.sync.AccountFormatter;
import app.input.AmountFormatter;
import input.PatternInputFilter;
import intents.IntentBuilder;
import app.ui.listeners.ActivityOpenClickListener;
import startlisteners.PercentSwitchClickListener;
import startlisteners.SaveSettingsClickListener;
import app.task.BlikRequestTask;
import app.task.ResponseTask;
import app.task.ServerRequestTask2;
import app.ui.blik.ActivityTouchListener;
import app.login.support.AdjustmentAccountClickListener;
import app.login.support.AdjustmentFocusListener;
import app.login.support.AdjustmentStyles;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import validation.FieldValidator;
import validation.PeselValidator;
import validation.PositiveAmountValidator;
import validation.ValidationData;
import validation.Validator;

import com.google.firebase.crashlytics.internal.common.d_2;

import java.math.BigInteger;
import java.util.Objects;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings.AvailableFundsPercentSettingsDTO;
import pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings.GetAvailableFundsPercentSettingsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.psbank.psbankpl.R;

public class LoginScreenAdjustmentActivity extends LogoutBaseActivity implements UnsavedChangesGuard {

    /**
     * Static instances shared by every activity instance; validateAmount passes REQUIRED_VALIDATOR
     * and then AMOUNT_VALIDATOR.
     */
    public static final PositiveAmountValidator AMOUNT_VALIDATOR = new PositiveAmountValidator();
    public static final PeselValidator REQUIRED_VALIDATOR = new PeselValidator(0);

    public LoginScreenAdjustmentBindingBase binding;
    public LinearLayout loadingLayout;
    public String returnDialogMessage;
    public AccountBaseInfo senderAccount;
    public TransferAmountEditTextWithoutPasting amountEditText;
    public TextView accountNumberView;
    /**
     * Placeholder until the server answers, holding maxValue -1000 and only what the builder sets
     * by default. onSettingsLoaded replaces it.
     */
    public AvailableFundsPercentSettingsDTO settings = AvailableFundsPercentSettingsDTO.builder().maxValue(-1000).build();
    /**
     * Set only by disableSettings. While true, hasUnsavedChanges reports no changes, so back
     * leaves without a dialog.
     */
    public boolean disabled = false;

    /**
     * Greys out the switch and its label, unchecks it and blocks its clicks, disables the account
     * and amount sections, and turns off save. onSettingsLoadFailed calls it.
     */
    public final void disableSettings() {
        disabled = true;

        int disabledColor = AdjustmentStyles.mediumGrayColor;
        binding.percentSwitchLabel.setTextColor(disabledColor);

        SwitchColored percentSwitch = binding.percentSwitch;
        percentSwitch.setColor(disabledColor);
        percentSwitch.setClickable(false);
        percentSwitch.setChecked(false);

        AdjustmentStyles.disableAccountSection(binding);
        AdjustmentStyles.disableAmountField(binding);

        ViewUtils.setButtonEnabled(binding.saveButton, false);
    }

    /**
     * showErrors decides whether failures are shown in amountErrorText; the return value is the
     * validation result either way.
     */
    public final boolean validateAmount(boolean showErrors) {
        List<Validator> validators = Arrays.asList(new Validator[]{REQUIRED_VALIDATOR, AMOUNT_VALIDATOR});
        return FieldValidator.validate(new ValidationData(amountEditText, binding.amountErrorText, null, null, showErrors, validators, null));
    }

    /**
     * Keeps the account in senderAccount and fills name, balance and currency. The number view is
     * filled through android.support.v4.media.f_2.f.
     */
    public final void showAccount(AccountBaseInfo account) {
        this.senderAccount = account;

        binding.accountNameText.setGravity(Gravity.START);
        binding.accountNameText.setText(account.getAccountName());
        android.support.v4.media.f_2.f(account, accountNumberView);
        binding.accountBalanceText.setText(AccountFormatter.formatBalance(account));
        binding.currencyText.setText(account.getCurrency());
    }

    /**
     * The loaded settings replace the placeholder. When used is true the percent section is shown,
     * the switch is coloured with colorPrimary, checked and given a click listener; otherwise the
     * section is hidden.
     */
    public final void onSettingsLoaded(GetAvailableFundsPercentSettingsResponse response) {
        AvailableFundsPercentSettingsDTO loadedSettings = response.getAvailableFundsPercentSettingsDTO();
        settings = loadedSettings;

        if (loadedSettings.getUsed()) {
            binding.percentSettingsLayout.setVisibility(View.VISIBLE);
            binding.percentSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.percentSwitch.setChecked(true);
            binding.percentSwitch.setOnClickListener(new PercentSwitchClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        } else {
            binding.percentSettingsLayout.setVisibility(View.GONE);
        }

        GetAccountParameters parameters = GetAccountParameters.builder()
                .extendedProfile(profile)
                .accountNumber(loadedSettings.getAccountNumber())
                .build();

        // Requests the account whose number the settings carry; the answer arrives separately from
        // this method.
        new BlikRequestTask(this).execute(parameters);

        // The amount field shows maxValue in display form. For example, maxValue 1000 gives the
        // string "1000" before toDisplayAmount.
        amountEditText.setText(AmountFormatter.toDisplayAmount(String.valueOf(loadedSettings.getMaxValue())));
    }

    /**
     * Reports false when the form is disabled. It also reports false when all of these hold: the
     * percent section is visible, the switch state equals used, the account number matches, and
     * the amount matches maxValue as a number. Any other case, including a hidden section or an
     * empty field, reports true. Example: maxValue 1000 and field "1 000" become "1000", which is
     * numerically equal, so the result is false.
     */
    @Override
    public final boolean hasUnsavedChanges() {
        boolean changed = false;

        if (!disabled) {
            if (binding.percentSettingsLayout.getVisibility() == View.VISIBLE
                    && binding.percentSwitch.isChecked() == settings.getUsed().booleanValue()) {
                // Whitespace is stripped so that a grouped number on screen can equal the
                // settings' plain number.
                String accountNumber = accountNumberView.getText().toString().replaceAll("\\s", "");

                if (!accountNumber.isEmpty() && accountNumber.equals(settings.getAccountNumber())) {
                    Editable text = amountEditText.getText();
                    // Throws NullPointerException if the field has no Editable.
                    Objects.requireNonNull(text);
                    String amount = text.toString().replaceAll("\\s", "");

                    // The comparison is numeric, so leading zeros do not count as a change. The
                    // input filter allows only digits and spaces, so after stripping, the text
                    // parses as a BigInteger.
                    if (!amount.isEmpty() && BigInteger.valueOf(settings.getMaxValue()).equals(new BigInteger(amount))) {
                        return changed;
                    }
                }
            }
            changed = true;
        }

        return changed;
    }

    @Override
    public final void onBackPressed() {
        // With unsaved changes the confirm dialog handles the return. Otherwise
        // ProfileSettingsActivity is started with clear-top and the profile_settings_layout id
        // under "fragmentToLoad".
        if (hasUnsavedChanges()) {
            new ConfirmDialog(this, ProfileSettingsActivity.class, R.id.profile_settings_layout, returnDialogMessage).show();
        } else {
            IntentBuilder starter = new IntentBuilder(this, ProfileSettingsActivity.class);
            starter.clearTop();
            starter.putExtra(R.id.profile_settings_layout, "fragmentToLoad");
            starter.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_screen_adjustment);

        Resources resources = getApplicationContext().getResources();
        // The formatted message is kept in the field for the back dialog and in a local for the
        // toolbar back listener below.
        String message = returnDialogMessage = String.format(resources.getString(R.string.return_dialog),
                resources.getString(R.string.login_screen_name));

        // Assigns the base class's toolbar field and makes it the action bar before
        // setBackButtonListener uses it.
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar));

        setBackButtonListener(R.string.title_login_screen_adjustment,
                new ActivityOpenClickListener(this, this, ProfileSettingsActivity.class, R.id.profile_settings_layout, message));

        loadingLayout = binding.loadingLayout;
        // The loading state stays on until something calls onLoadingChanged(false);
        // onSettingsLoadFailed is one such caller.
        onLoadingChanged(true);

        binding.rootContainer.setOnTouchListener(new ActivityTouchListener(this, 2));

        accountNumberView = binding.accountNumberText;

        AdjustmentAccountClickListener accountClickListener = new AdjustmentAccountClickListener(
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms), binding, this);
        binding.accountSelectButton.setOnClickListener(accountClickListener);

        amountEditText = binding.amountInput;
        // Accepts either up to 10 plain digits, for example "1234567890" or an empty field, or 1
        // to 3 leading digits followed by space-separated groups of 3, for example "12 345 678".
        // "1234 567" matches neither.
        Pattern pattern = Pattern.compile("([0-9]{0,10}|[0-9]{1,3}( [0-9]{3})+)");
        amountEditText.setFilters(new InputFilter[]{new PatternInputFilter(pattern)});

        clearAmountError();

        View saveButton = binding.saveButton;

        // One watcher is shared by the amount and account-number views, so an edit in either runs
        // the same callback.
        CallbackTextWatcher textWatcher = new CallbackTextWatcher(new d_2(this, 6));
        amountEditText.addTextChangedListener(textWatcher);
        accountNumberView.addTextChangedListener(textWatcher);

        saveButton.setOnClickListener(new SaveSettingsClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        clearAmountError();

        binding.amountInput.setOnFocusChangeListener(new AdjustmentFocusListener(binding, this));

        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();

        // Starts the settings request that begins the load sequence described above.
        new ServerRequestTask2(this).execute(parameters);
    }

    /**
     * Static, so the activity is passed in. It asks for page "1" with one item per page, that is
     * only the first account, and hands ResponseTask the activity with the argument 4.
     */
    public static void loadFirstAccount(ExtendedProfile profile, LoginScreenAdjustmentActivity activity) {
        GetAccountsParameters parameters = GetAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(1))
                        .perPage(1)
                        .build()
                )
                .build();

        new ResponseTask(activity, 4).execute(parameters);
    }

    public final void clearAmountError() {
        binding.amountErrorText.setText("");
        binding.amountErrorText.setVisibility(View.GONE);
    }

    public final void onSettingsLoadFailed() {
        disableSettings();
        onLoadingChanged(false);
        showError(getString(R.string.login_screen_error_toast_text));
    }

    /**
     * A null account falls back to the first account of the profile.
     */
    public final void onAccountLoaded(AccountBaseInfo account) {
        if (account == null) {
            loadFirstAccount(profile, this);
        } else {
            showAccount(account);
        }
    }

    /**
     * Defaults are the first account and an amount of 1000 in display form.
     */
    public final void applyDefaultSettings() {
        loadFirstAccount(profile, this);
        amountEditText.setText(AmountFormatter.toDisplayAmount(String.valueOf(1000)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A result without data, for example when the picker is left without a choice, changes
        // nothing.
        if (intent == null) {
            return;
        }

        // Only request code 101 with RESULT_OK is handled. The picked account is read from
        // "accountChosenBack", and the old amount error is cleared before it is shown.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AccountBaseInfo chosenAccount = (AccountBaseInfo) intent.getSerializableExtra("accountChosenBack");
            clearAmountError();
            showAccount(chosenAccount);
        }
    }

    /**
     * The overlay and the progress dialog are always toggled together.
     */
    @Override
    public final void onLoadingChanged(boolean show) {
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            loadingLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }
}
