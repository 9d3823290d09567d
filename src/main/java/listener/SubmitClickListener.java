/*
 * Runs on a tap of the form's submit button: validateForm(true) must pass, then the product, the
 * chosen account's number, the amount and both switch states go into a validation request sent on
 * a ResponseTask with the profile. The currency is the product's, not the account's.
 */
package listener;

import android.view.View;

import app.task.ResponseTask;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.investment.ValidateInvestmentProposalRequest;
import pl.com.bravivex.mobilenet.model.parameter.ValidateInvestmentProposalParameters;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

/**
 * Submits the investment proposal for validation when the form is valid (errors shown
 * otherwise). The answer comes back to InvestmentProposalFormActivity.onProposalValidated.
 */
public final class SubmitClickListener extends DebouncedClickListener {
    public final InvestmentProposalFormActivity activity;

    public SubmitClickListener(InvestmentProposalFormActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!activity.validateForm(true)) {
            return;
        }
        // Whitespace is removed from the typed amount before AppUtils.parseAmount, so "1 000" is
        // parsed as "1000".
        ValidateInvestmentProposalRequest request = ValidateInvestmentProposalRequest.builder()
                .investmentProduct(activity.investmentProduct)
                .accountNumber(activity.selectedAccount.getCommonAccount().getAccountNumber())
                .amount(AppUtils.parseAmount(activity.binding.amountInput.getText().toString().replaceAll("\\s", "")))
                .currency(activity.investmentProduct.getCurrency())
                .renewable(activity.binding.renewableSwitch.isChecked())
                .capitalization(activity.binding.capitalizationSwitch.isChecked())
                .build();
        // The progress dialog is shown before the task starts, so it covers the whole request.
        activity.showProgressDialog();
        new ResponseTask(activity).execute(ValidateInvestmentProposalParameters.builder()
                .extendedProfile(activity.profile)
                .validateInvestmentProposalRequest(request)
                .build());
    }
}
