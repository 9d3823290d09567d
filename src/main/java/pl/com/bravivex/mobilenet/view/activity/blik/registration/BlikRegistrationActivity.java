/*
 * Runs the BLIK registration screen. The user picks a sender account, may offer a phone number as
 * an alias, accepts regulations when they are shown, and submits the form for validation. onCreate
 * binds the views, wires debounced listeners to the account row and the next button, and starts
 * the first background tasks. Later callbacks (showSenderAccount, selectSenderAccount,
 * onActivityResult, updatePhoneNumberView, showRegulation) fill the shared fields and views.
 * handleBlikRegistrationValidation reads selectedAccount, so an account must be shown before a
 * validation result arrives; a valid result saves its UUID and opens the confirmation screen with
 * a display DTO.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;
import com.google.firebase.crashlytics.internal.common.d_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.BlikAliasTask;

import app.util.UserParametersHelper;

import intents.IntentBuilder;

import app.sync.AccountFormatter;

import app.transition.TransitionType;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import app.blik.BlikRegulationBase;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PermissionsForAccountsRequest;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikRegistrationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.dto.BlikRegistrationConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.dto.SenderWithoutVatDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAliasPermissionsForAccountsParameters;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

import app.blik.ui2.BlikInvestmentCheckListener;
import app.blik.ui2.BlikSelectAccountClickListener;
import app.blik.ui2.ToggleCheckListener;
import app.blik.ui2.BlikValidateClickListener;

public class BlikRegistrationActivity extends BlikRegulationBase {

    public static final int DEFAULT_FLAG3 = 0;

    public Button nextButton;

    public TextView senderAccountName;
    public TextView senderAccountNumber;
    public TextView senderAccountBalance;

    public LinearLayout senderAccountLayout;

    public TextView phoneNumberField;
    public TextView phoneNumberPrefix;
    public TextView phoneNumberLabel;
    public SwitchColored phoneNumberSwitch;

    public CheckBox regulationCheckBox;
    public TextView regulationText;

    public TransferValidationGeneralErrorsTextView generalErrorView;

    /**
     * Set only by showSenderAccount, and only for an account whose number is non-null. It supplies
     * the name and balance shown on the confirmation screen.
     */
    public AccountBaseInfo selectedAccount;
    public PhoneNumber phoneNumber;
    /**
     * One of three conditions in updatePhoneNumberView. It is never assigned in this class, so it
     * stays false until something outside sets it, which keeps the phone switch disabled.
     */
    public boolean phoneNumberAllowed;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blik_registration);
        setupBackButton(R.string.blik_registration_activity_title);
        // Inherited field that points at the loading background of this layout.
        progressView = findViewById(R.id.blik_registration_loading_background);

        senderAccountLayout = findViewById(R.id.sender_account_layout);
        senderAccountName = findViewById(R.id.sender_account_name);
        senderAccountNumber = findViewById(R.id.sender_account_number);
        senderAccountBalance = findViewById(R.id.sender_account_balance);

        LinearLayout phoneNumberLayout = findViewById(R.id.register_phone_number_layout);
        View phoneNumberSeparator = findViewById(R.id.blik_phone_number_separator);
        // The phone row starts visible; updatePhoneNumberView may hide it again once the data is
        // known.
        phoneNumberLayout.setVisibility(View.VISIBLE);
        phoneNumberSeparator.setVisibility(View.VISIBLE);

        phoneNumberSwitch = findViewById(R.id.blik_registration_phone_number_switcher);
        phoneNumberSwitch.setColor(ContextCompat.getColor(BlikRegistrationActivity.this, R.color.colorPrimary));
        // Starts checked. updatePhoneNumberView later keeps it checked and adds a listener, or
        // unchecks and greys it.
        phoneNumberSwitch.setChecked(true);
        phoneNumberField = findViewById(R.id.blik_registration_phone_number_text_field);
        phoneNumberPrefix = findViewById(R.id.phone_number_prefix);
        phoneNumberLabel = findViewById(R.id.blik_registration_phone_number_label);

        regulationCheckBox = findViewById(R.id.regulation_checkbox);
        regulationText = findViewById(R.id.regulation_text);
        regulationCheckBox.setOnCheckedChangeListener(new BlikInvestmentCheckListener(this, 0));

        generalErrorView = findViewById(R.id.general_own_validation_error_text_view);
        nextButton = findViewById(R.id.blik_registration_next_button);

        // Both click listeners take the same long debounce time, read from an integer resource.
        BlikSelectAccountClickListener accountClickListener = new BlikSelectAccountClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        senderAccountLayout.setOnClickListener(accountClickListener);

        nextButton.setOnClickListener(new BlikValidateClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        startTasks(
                new m_2(this, 5),
                new d_2(this, 2),
                new e_2(this, 4)
        );

        // Next is enabled when no regulation checkbox is shown or it is selected
        ViewUtils.setButtonEnabled(nextButton, regulationCheckBox.getVisibility() != 0 || regulationCheckBox.isSelected());
    }

    /**
     * Picks one of three states. With a non-empty number, phoneNumberAllowed true and P2P
     * available, it fills the number and prefix and enables the switch. With P2P available but
     * either of the other checks failing, it hides the label and number row and shows the
     * incorrect-number label. With P2P unavailable, it hides the whole phone section and its
     * separator. Both failing states end unchecked and greyed through disablePhoneNumberSwitch.
     */
    public final void updatePhoneNumberView() {
        boolean phoneNumberSwitchEnabled =
                !PhoneNumber.isEmpty(phoneNumber)
                        && phoneNumberAllowed
                        && UserParametersHelper.isP2pAvailable(BlikRegistrationActivity.this);

        if (phoneNumberSwitchEnabled) {
            phoneNumberField.setText(phoneNumber.formatNumberOnly());
            phoneNumberPrefix.setText(phoneNumber.getPrefix());
            phoneNumberSwitch.setEnabledGrayed(true);
            phoneNumberSwitch.setChecked(true);
            // The toggle listener is attached only in this enabled branch.
            phoneNumberSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));

            phoneNumberLabel.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.blik_registration_phone_number_layout)).setVisibility(View.VISIBLE);

            findViewById(R.id.blik_registration_incorrect_phone_number_label).setVisibility(View.GONE);

            applyEnabledPhoneNumberStyle();
        } else {

            // P2P is checked again here to tell apart a number that is unusable from a feature
            // that is absent.
            if (UserParametersHelper.isP2pAvailable(BlikRegistrationActivity.this)) {
                phoneNumberLabel.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.blik_registration_phone_number_layout)).setVisibility(View.GONE);
                findViewById(R.id.blik_registration_incorrect_phone_number_label).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) findViewById(R.id.register_phone_number_layout)).setVisibility(View.GONE);
                findViewById(R.id.blik_phone_number_separator).setVisibility(View.GONE);
            }
            disablePhoneNumberSwitch();
        }
    }

    /**
     * Only called from the enabled branch of updatePhoneNumberView.
     */
    public final void applyEnabledPhoneNumberStyle() {
        phoneNumberLabel.setTextColor(getColor(R.color.black_000000));
        phoneNumberPrefix.setBackground(ContextCompat.getDrawable(this, R.drawable.action_form_phone_number_prefix_bg));
        phoneNumberField.setTextColor(getColor(R.color.colorPrimary));
    }

    /**
     * Unchecks the switch first, then greys it and clears its click listener, so a disabled switch
     * never shows as on.
     */
    public final void disablePhoneNumberSwitch() {
        phoneNumberSwitch.setChecked(false);
        phoneNumberSwitch.setEnabledGrayed(false);
        phoneNumberSwitch.setOnClickListener(null);
    }

    /**
     * An account with a null number is ignored, which leaves the previous selection and views
     * unchanged. Otherwise it stores the account, clears any general error and re-evaluates the
     * next button.
     */
    public final void showSenderAccount(final AccountBaseInfo currentAccount) {
        if (currentAccount.getAccountNumber() != null) {
            selectedAccount = currentAccount;
            senderAccountName.setText(currentAccount.getAccountName());
            android.support.v4.media.f_2.f(currentAccount, senderAccountNumber);
            senderAccountBalance.setText(AccountFormatter.formatBalance(currentAccount));
            generalErrorView.setText("");
            generalErrorView.setVisibility(View.GONE);
            // This re-enables next after a failed validation disabled it, provided the regulation
            // rule allows it.
            ViewUtils.setButtonEnabled(nextButton, regulationCheckBox.getVisibility() != 0 || regulationCheckBox.isSelected());
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the screen with no confirmation or extra transition.
        finish();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 38 is the request code of the account picker
        if (requestCode == 38 && resultCode == Activity.RESULT_OK && (data != null)) {
            // Only the null intent is guarded; the extra is cast straight to AccountWithVat.
            AccountWithVat serializableAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            showSenderAccount(serializableAccount.getCommonAccount());
            // After the account is shown, alias permissions are requested for this one account
            // number only.
            AccountBaseInfo commonAccount = serializableAccount.getCommonAccount();
            GetAliasPermissionsForAccountsParameters parameters = GetAliasPermissionsForAccountsParameters.builder()
                    .extendedProfile(profile)
                    .request(PermissionsForAccountsRequest.builder()
                            .accounts(Collections.singletonList(commonAccount.getAccountNumber()))
                            .build())
                    .build();
            // The alias task runs through the base class's startTasks, with the parameters built
            // above.
            startTasks(() -> new BlikAliasTask(this).execute(parameters));
        }
    }

    /**
     * Same display path as the picker result, then a task built with this activity and the chosen
     * account.
     */
    public final void selectSenderAccount(final AccountBaseInfo accountBaseInfo) {
        showSenderAccount(accountBaseInfo);
        startTasks(new com.google.firebase.messaging.e_2(1, this, accountBaseInfo));
    }

    /**
     * A valid response builds the confirmation DTO from the response's BLIK account data plus the
     * selected account's name and formatted balance. An invalid response shows its errors and
     * disables next.
     */
    public final void handleBlikRegistrationValidation(ValidateBlikRegistrationResponse blikRegistrationValidation) {
        if (blikRegistrationValidation.getValid()) {
            BlikRegistrationConfirmationDisplayDTO displayDTO = BlikRegistrationConfirmationDisplayDTO.builder()
                    .blikAccountData(blikRegistrationValidation.getBlikAccountData())
                    .senderWithoutVatDTO(SenderWithoutVatDTO.builder()
                            .senderAccountName(selectedAccount.getAccountName())
                            .senderAccountBalance(AccountFormatter.formatBalance(selectedAccount))
                            .build()
                    )
                    .build();

            UUID uuid = blikRegistrationValidation.getUuid();
            // The UUID is stored in preferences before the confirmation screen starts.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(uuid);

            IntentBuilder intentBuilder = new IntentBuilder(this, BlikRegistrationConfirmationActivity.class);
            // The confirmation activity reads the DTO back under this exact key, so both strings
            // must stay identical.
            intentBuilder.putExtra("pl.com.bravivex.mobilenet.view.activity.BlikRegistrationConfirmationDisplayDTO", displayDTO);
            intentBuilder.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            intentBuilder.start();
        } else {
            List<ErrorMessage> errors = blikRegistrationValidation.getErrors();
            generalErrorView.showErrors(errors);
            // Next stays disabled until showSenderAccount re-enables it on a new account choice.
            ViewUtils.setButtonEnabled(nextButton, false);
        }
    }

    @Override
    public final void showRegulation(final String content) {
        // Ends the pending task before the views change.
        finishTask();

        // Hiding the checkbox for blank content makes the next-button rule treat regulations as
        // not required, because the checkbox is then no longer VISIBLE.
        if (TextUtils2.isBlank(content)) {
            regulationCheckBox.setVisibility(View.GONE);
            regulationText.setVisibility(View.GONE);
        } else {
            SpannableString helpAgreement = makeRegulationText(content);
            // LinkMovementMethod lets links inside the spannable regulation text respond to taps.
            regulationText.setMovementMethod(LinkMovementMethod.getInstance());
            regulationText.setText(helpAgreement);
        }
    }
}
