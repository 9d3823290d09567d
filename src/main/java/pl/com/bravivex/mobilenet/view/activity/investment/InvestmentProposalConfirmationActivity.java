/*
 * Shows a read-only summary of an investment proposal and passes the outcome to the result screen.
 * onCreate reads a display DTO from the intent extras and copies its values into the bound views.
 * It then puts a debounced listener on the confirm button and wraps the long name and account
 * number across lines. showResult maps a response to success or failure, copies the error's
 * translation as the subtitle when there is an error, and starts OperationResultActivity.
 */
package pl.com.bravivex.mobilenet.view.activity.investment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import listener.DebouncedClickListener;

import app.transition.TransferResult;

import java.util.Objects;

import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.client.model.domain.investment.PerformInvestmentProposalResponse;
import pl.com.bravivex.mobilenet.model.dto.InvestmentProposalConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

import app.databinding.InvestmentSetupBindingBase;

import app.login.pin.PinLogic;

import base.BlikBaseActivity;

public class InvestmentProposalConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public InvestmentProposalConfirmationDisplayDTO displayDTO;

    public InvestmentSetupBindingBase binding;

    public PinLogic presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_investment_proposal_confirmation);

        setupBackButton(R.string.data_confirmation_caption);

        Bundle bundle = getIntent().getExtras();
        // fillUI reads every field from displayDTO, so the intent must carry it under this key.
        if (bundle != null) {
            displayDTO = (InvestmentProposalConfirmationDisplayDTO) bundle.getSerializable("InvestmentProposalConfirmationDisplayDTO");
        }

        fillUI();
        // The debounce time comes from an integer resource, in milliseconds, and this activity is
        // passed to the listener.
        binding.confirmButton.setOnClickListener(new DebouncedClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // Runs after fillUI, so the views already hold their text when it is split.
        ViewUtils.splitTextIntoLines(binding.investmentName, binding.investmentNameWrap);
        ViewUtils.splitTextIntoLines(binding.formattedAccountNumber, binding.formattedAccountNumberWrap);
    }

    private void fillUI() {
        binding.investmentName.setText(displayDTO.getInvestmentName());
        binding.investmentPercentage.setText(displayDTO.getInvestmentPercentage());
        binding.investmentDuration.setText(displayDTO.getInvestmentDuration());
        binding.formattedAccountNumber.setText(displayDTO.getFormattedAccountNumber());
        // Booleans are shown as the localized yes or no strings.
        binding.renewable.setText(displayDTO.isRenewable() ? getString(R.string.yes) : getString(R.string.no));
        binding.capitalization.setText(displayDTO.isCapitalization() ? getString(R.string.yes) : getString(R.string.no));
        binding.formattedAmount.setText(displayDTO.getFormattedAmountWithCurrency());
    }

    public final void showResult(PerformInvestmentProposalResponse response) {
        TransferResult transferResult;
        // A null error means success. Any error means failure, and that error's translation
        // becomes the result subtitle.
        if (Objects.isNull(response.getError())) {
            transferResult = TransferResult.INVESTMENT_APPLICATION_SUCCESS;
        } else {
            transferResult = TransferResult.INVESTMENT_APPLICATION_FAILURE;
        }
        if (response.getError() != null) {
            transferResult.subtitle = response.getError().getTranslation();
        }
        // Whether the result screen returns to navigation is decided by shouldReturnToNavigation
        // and passed straight through.
        OperationResultActivity.createResultIntent(this, transferResult, shouldReturnToNavigation()).start();
    }
}
