/*
 * Shows the summary of a BLIK registration from the DTO that the registration screen passes in,
 * then turns the server's outcome into a result screen. onCreate reads the DTO from the intent
 * extras and fills the sender and BLIK account fields. It shows the phone section only when P2P is
 * available, sets or hides the required-text line, caps the pin pad height and wires the proceed
 * button. handleRegistrationResponse maps the response to one of three TransferResult values,
 * refreshes the application settings and starts the result activity.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.login.pin.PinLogic;

import app.util.UserParametersHelper;

import app.transition.TransferResult;

import app.login.support.ResourceHelper;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.response.PerformBlikRegistrationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.BlikRegistrationConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

import app.databinding.BlikRegistrationBindingBase;

import app.blik.ui2.BlikConfirmationSetupClickListener;

import base.BlikBaseActivity;

public class BlikRegistrationConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_RESULT = 0;

    /**
     * Read in onCreate from the extra under the same key that BlikRegistrationActivity writes.
     */
    public BlikRegistrationConfirmationDisplayDTO displayData;

    public PinLogic pinLogic;
    public BlikRegistrationBindingBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_registration_confirmation_activity);
        setupBackButton(R.string.blik_registration_activity_title);
        UserParametersHelper.loadUserParameters(this).getUserParameters();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            displayData = (BlikRegistrationConfirmationDisplayDTO) extras.getSerializable("pl.com.bravivex.mobilenet.view.activity.BlikRegistrationConfirmationDisplayDTO");
        }
        binding.senderAccountName.setText(displayData.getSenderWithoutVatDTO().getSenderAccountName());
        // The BLIK account number is formatted with AmountFormatter both here and for the required
        // text below.
        binding.blikAccountNumber.setText(AmountFormatter.formatAccountNumber(displayData.getBlikAccountNumber()));
        binding.senderAccountBalance.setText(displayData.getSenderWithoutVatDTO().getSenderAccountBalance());

        View phoneNumberCaptionSeparator = findViewById(R.id.blik_phone_number_caption_separator);
        TextView phoneNumberCaptionView = findViewById(R.id.blik_phone_number_caption_view);
        LinearLayout phoneNumberTextView = findViewById(R.id.blik_phone_number_text_view);

        // When P2P is unavailable, the caption, separator and number views keep whatever
        // visibility the layout gives them.
        if (UserParametersHelper.isP2pAvailable(BlikRegistrationConfirmationActivity.this)) {
            phoneNumberCaptionSeparator.setVisibility(View.VISIBLE);
            phoneNumberTextView.setVisibility(View.VISIBLE);
            phoneNumberCaptionView.setVisibility(View.VISIBLE);

            PhoneNumber phoneNumberWithPrefix = displayData.getBlikAccountData().getPhoneNumberWithPrefix();

            TextView phoneNumberNotChosenCaptionView = findViewById(R.id.blik_phone_number_not_chosen_caption_view);

            // A non-empty number is shown with its prefix; an empty one hides the field and shows
            // the "not chosen" caption instead.
            if (!PhoneNumber.isEmpty(phoneNumberWithPrefix)) {
                binding.blikPhoneNumberTextField.setText(phoneNumberWithPrefix.formatNumberWithPrefix());
                phoneNumberNotChosenCaptionView.setVisibility(View.GONE);
            } else {
                binding.blikPhoneNumberTextField.setVisibility(View.GONE);
                phoneNumberNotChosenCaptionView.setVisibility(View.VISIBLE);
            }
        }

        PhoneNumber phoneNumber = displayData.getBlikAccountData().getPhoneNumberWithPrefix();
        final String accountNumber = AmountFormatter.formatAccountNumber(displayData.getBlikAccountNumber());

        // The required text needs both a non-empty number and P2P. For example, with P2P off it is
        // hidden even when a number exists.
        if (!PhoneNumber.isEmpty(phoneNumber) && UserParametersHelper.isP2pAvailable(BlikRegistrationConfirmationActivity.this)) {
            String blikRequiredText = getString(R.string.blik_P2P_registration_required_text, accountNumber, phoneNumber.formatNumberWithPrefix());
            binding.blikRequiredText.setText(blikRequiredText);
        } else {
            binding.blikRequiredText.setVisibility(View.GONE);
        }

        // the modal may take at most 60% of the screen height
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: a 2000 px tall display gives 2000 - 800 = 1200 px as the pin pad's maximum
        // height.
        double maxContentHeight = displayHeight - (displayHeight * 0.4);
        binding.pinPadBinding.pinPadLayout.setMaxHeight((int) maxContentHeight);

        binding.proceedButton.setOnClickListener(new BlikConfirmationSetupClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
    }

    /**
     * Failure always yields BLIK_REGISTER_FAILURE. Success splits on whether a phone number was
     * registered.
     */
    public final void handleRegistrationResponse(PerformBlikRegistrationResponse registrationResponse) {
        TransferResult result;
        if (registrationResponse.getSuccess()) {
            // This uses PhoneNumber.isEmpty as for display. Only a non-empty number yields the
            // alias-activated result.
            if (!PhoneNumber.isEmpty(displayData.getBlikAccountData().getPhoneNumberWithPrefix())) {
                result = TransferResult.BLIK_REGISTER_AND_ALIAS_ACTIVATED_SUCCESS;
            } else {
                result = TransferResult.BLIK_REGISTER_SUCCESS;
            }
        } else {
            result = TransferResult.BLIK_REGISTER_FAILURE;
        }

        // Settings are refreshed on every outcome, before the result screen opens.
        UserParametersHelper.fetchApplicationSettings(BlikRegistrationConfirmationActivity.this, profile);
        OperationResultActivity.createResultIntent(BlikRegistrationConfirmationActivity.this, result, false).start();
    }

    @Override
    public final void onBackPressed() {
        finish();
        // Plays the slide-to-right animation for the closing screen.
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
    }

    @Override
    public final ExtendedProfile getExtendedProfile() {
        return profile;
    }
}
