/*
 * Confirmation step for BLIK P2P settings, driven by the BlikP2PSettingsDTO that
 * BlikP2PSettingsActivity passes in. Depending on the DTO's selected enability, it shows either
 * what will be activated (account, phone and registration text) or a deactivation notice, next to
 * a PIN pad and a confirm button handled by BlikConfirmationSetupOnClick. showResult maps the
 * server's ResponseResult to a TransferResult, requests fresh application settings and opens
 * OperationResultActivity. Back sends the same DTO to the settings screen.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.login.pin.PinLogic;

import app.util.UserParametersHelper;

import intents.IntentBuilder;

import app.sync.AccountFormatter;

import app.input.AmountFormatter;

import app.transition.TransferResult;

import app.login.support.ResourceHelper;

import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

import app.databinding.BlikP2pSettingsBinding2;

import app.blik.p2p.BlikConfirmationSetupOnClick;

import base.BlikBaseActivity;

import app.blik.ui.ClickListener;

public class BlikP2PSettingsConfirmationActivity extends BlikBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public PinLogic userProfile;
    public BlikP2pSettingsBinding2 binding;
    /**
     * Read from the intent in onCreate and dereferenced right away, so the extra is required.
     */
    public BlikP2PSettingsDTO settingsDTO;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.blik_p2p_settings_confirmation_activitiy);
        setBackButtonListener(R.string.blik_settings_p2p_label, new ClickListener(this, 1));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.settingsDTO = (BlikP2PSettingsDTO) extras.getSerializable("blikP2PSettingsDTO");
        }
        // The activation branch dereferences the selected account and the phone number, so both
        // must be set in the DTO.
        if (this.settingsDTO.getSelectedP2PEnability()) {
            binding.activationSection.setVisibility(View.VISIBLE);
            binding.accountName.setText(this.settingsDTO.getSelectedP2PAccount().getAccountName());
            binding.accountNumber.setText(AmountFormatter.formatAccountNumber(this.settingsDTO.getSelectedP2PAccount().getAccountNumber()));
            binding.accountBalance.setText(AccountFormatter.formatBalance(this.settingsDTO.getSelectedP2PAccount()));
            // The phone is formatted here before the emptiness check below, so the PhoneNumber
            // object must be non-null even when it holds no number.
            binding.phoneNumber.setText(this.settingsDTO.getPhoneNumber().formatNumberWithPrefix());
            PhoneNumber phoneNumber = this.settingsDTO.getPhoneNumber();
            final String p2PAccountNumber = AmountFormatter.formatAccountNumber(this.settingsDTO.getSelectedP2PAccount().getAccountNumber());
            if (!PhoneNumber.isEmpty(phoneNumber)) {
                // The format string receives the formatted account number first and the prefixed
                // phone second.
                String requiredLabel = getString(R.string.blik_P2P_registration_required_text, p2PAccountNumber, phoneNumber.formatNumberWithPrefix());
                binding.registrationInfo.setText(requiredLabel);
            } else {
                binding.registrationInfo.setVisibility(View.GONE);
            }
            boolean blikP2pAuthorizationsReportAvailable =
                    UserParametersHelper.isP2prAvailable(this) && UserParametersHelper.isP2prEnabled(this);
            // This is the same two-flag condition as on the settings screen and picks the
            // report-aware activation wording.
            if (blikP2pAuthorizationsReportAvailable) {
                binding.activationWithReportInfo.setVisibility(View.VISIBLE);
                binding.activationInfo.setVisibility(View.GONE);
            } else {
                binding.activationWithReportInfo.setVisibility(View.GONE);
                binding.activationInfo.setVisibility(View.VISIBLE);
            }

        } else {
            binding.deactivationSection.setVisibility(View.VISIBLE);
            boolean blikP2pAuthorizationsReportAvailable =
                    UserParametersHelper.isP2prAvailable(this) && UserParametersHelper.isP2prEnabled(this);
            // In the deactivation branch, the info text and the note switch together between their
            // report-aware and plain variants.
            if (blikP2pAuthorizationsReportAvailable) {
                binding.deactivationWithReportInfo.setVisibility(View.VISIBLE);
                binding.deactivationInfo.setVisibility(View.GONE);
                binding.deactivationWithReportNote.setVisibility(View.VISIBLE);
                binding.deactivationNote.setVisibility(View.GONE);
            } else {
                binding.deactivationWithReportInfo.setVisibility(View.GONE);
                binding.deactivationInfo.setVisibility(View.VISIBLE);
                binding.deactivationWithReportNote.setVisibility(View.GONE);
                binding.deactivationNote.setVisibility(View.VISIBLE);
            }
        }

        // the content may take at most 60% of the screen height
        int h = getResources().getDisplayMetrics().heightPixels;
        // Worked example: with heightPixels 1920 the limit is 1920 - 768 = 1152 px.
        binding.pinPad.pinPadLayout.setMaxHeight((int) (h - h * 0.4));

        // The confirm handler receives this activity and the long debounce interval in
        // milliseconds.
        binding.confirmButton.setOnClickListener(new BlikConfirmationSetupOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
    }

    public final void showResult(final ResponseResult responseResult) {
        final TransferResult operationResult;
        // BLIKNET_ERROR means failure, BLIK_ALIAS_REGISTERED means activation, and every other
        // value is treated as a deactivation; the report flags choose between the plain and the
        // report-aware result variant.
        if (responseResult == ResponseResult.BLIKNET_ERROR) {
            operationResult = TransferResult.BLIK_SETTINGS_FAILURE;
        } else if (responseResult == ResponseResult.BLIK_ALIAS_REGISTERED) {
            final boolean blikP2pAuthorizationsReportAvailable = UserParametersHelper.isP2prAvailable(this) && UserParametersHelper.isP2prEnabled(this);
            operationResult = blikP2pAuthorizationsReportAvailable ? TransferResult.BLIK_ALIAS_AND_P2PR_ACTIVATED : TransferResult.BLIK_ALIAS_ACTIVATED;

        } else {
            final boolean blikP2pAuthorizationsReportAvailable = UserParametersHelper.isP2prAvailable(this) && UserParametersHelper.isP2prEnabled(this);
            operationResult = blikP2pAuthorizationsReportAvailable ? TransferResult.BLIK_ALIAS_AND_P2PR_DEACTIVATED : TransferResult.BLIK_ALIAS_DEACTIVATED;
        }
        // Application settings are requested for every outcome, failure included, before the
        // result screen starts.
        UserParametersHelper.fetchApplicationSettings(this, this.profile);
        // Unlike the transfer confirmation, this result screen is always told not to return to
        // navigation.
        OperationResultActivity.createResultIntent(this, operationResult, false).start();
    }

    @Override
    public final void onBackPressed() {
        // Goes back with a back transition and clearTop, passing the same DTO so the settings
        // screen opens with the user's choices.
        IntentBuilder intentBuilder = new IntentBuilder(this, BlikP2PSettingsActivity.class);
        intentBuilder.withBackTransition();
        intentBuilder.clearTop();
        intentBuilder.putExtra("blikP2PSettingsDTO", settingsDTO);
        intentBuilder.start();
    }


}
