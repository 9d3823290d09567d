/*
 * Shows the summary of a payment request being accepted and takes the PIN that confirms it.
 * onCreate reads a P2PRAcceptConfirmationDTO from the extra keyed by that class's canonical name
 * and fills the read-only views. The proceed button gets PinPadSetupClickListener. The PinLogic in
 * helper decides whether confirm is enabled and shows the PIN placeholder. showResult opens the
 * result screen with a success or failure outcome.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import base.BlikBaseActivity;
import app.databinding.P2prPaymentConfirmationBindingBase;
import app.input.AmountFormatter;
import app.login.pin.PinLogic;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.transition.TransferResult;
import app.util.AppUtils;
import app.ui.blik.PinPadSetupClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionResponse;
import pl.com.bravivex.mobilenet.model.dto.P2PRAcceptConfirmationDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

public class BlikAcceptP2PRConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Filled in onCreate from the intent extras and read only there.
     */
    public P2PRAcceptConfirmationDTO confirmation;

    public P2prPaymentConfirmationBindingBase binding;

    /**
     * Not assigned in this class's methods; it must be set before updateSubmitState or
     * initializePlaceholder runs, since both call it directly.
     */
    public PinLogic helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_accept_p2pr_confirmation_activity);
        setupBackButton(R.string.blik_p2pr_perform_title);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one BlikAcceptP2PRActivity uses when it puts the DTO.
            confirmation = (P2PRAcceptConfirmationDTO) bundle.getSerializable(P2PRAcceptConfirmationDTO.class.getCanonicalName());
        }

        // If the intent had no extras, confirmation is still null here and this line throws.
        binding.requesterNameView.setText(confirmation.getRequesterName());
        String phoneNumber = confirmation.getRequesterPhoneNumber().formatNumberWithPrefix();

        binding.requesterPhoneView.setText(phoneNumber);
        binding.payerAccountNumberView.setText(AmountFormatter.formatAccountNumber(confirmation.getPayerAccount().getAccountNumber()));
        binding.payerAccountNameView.setText(confirmation.getPayerAccount().getAccountName());
        binding.payerBalanceView.setText(confirmation.getPayerAvailableBalanceWithCurrency());
        binding.descriptionView.setText(confirmation.getDescription());
        binding.amountView.setText(confirmation.getAmountWithCurrency());

        // Limit the details section to 60% of the screen height
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Caps the PIN pad layout at height minus 40% of the screen height, for example 2000 − 800
        // = 1200 px. The double result is truncated to int.
        binding.pinPad.pinPadLayout.setMaxHeight((int) (screenHeight - (screenHeight * 0.4)));

        PinPadSetupClickListener pinPadSetupClickListener = new PinPadSetupClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.proceedButton.setOnClickListener(pinPadSetupClickListener);
        ViewUtils.splitTextIntoLines(binding.descriptionView, binding.descriptionMoreView);
    }

    /**
     * Called on every change of the PIN text: confirm is enabled only while the PIN has a valid
     * length.
     */
    public final void updateSubmitState(CharSequence pinText) {
        // The pinText argument is not read; the enabled state comes only from
        // helper.isValidLength().
        ViewUtils.setButtonEnabled(binding.confirmButton, helper.isValidLength());
    }

    /**
     * Runs once the PIN pad has been laid out: the PIN field shows its placeholder text and the
     * screen scrolls down so the pad and the confirm button are in view.
     */
    public final void initializePlaceholder() {
        helper.updateDisplay();
        AppUtils.scrollToBottomAnimator(binding.scrollView).start();
    }

    /**
     * The success flag picks which P2PR accept result is shown, and the third argument is always
     * true here.
     */
    public final void showResult(MobileP2PRUserActionResponse response) {
        OperationResultActivity.createResultIntent(
                this,
                response.getSuccess() ? TransferResult.P2PR_ACCEPT_SUCCESS : TransferResult.P2PR_ACCEPT_FAILURE
                , true
        ).start();
    }
}
