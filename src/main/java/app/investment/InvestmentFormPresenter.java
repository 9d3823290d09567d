package app.investment;

import android.content.Context;
import android.view.View;

import app.databinding.InvestmentBindingBase;
import app.task.GetSpecificAccountsTask;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificInvestmentAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

/**
 * State of the investment proposal form: the product being set up, the account it is paid from
 * and the form's views.
 */
public final class InvestmentFormPresenter {

    public final InvestmentProposalFormActivity activity;
    public final Context context;
    public final InvestmentBindingBase binding;
    public final InvestmentProduct product;
    /** The account the investment is set up from; set by InvestmentProposalFormActivity.setAccount. */
    public AccountWithVat account;

    /**
     * The activity's binding and product must be set before this is built.
     */
    public InvestmentFormPresenter(InvestmentProposalFormActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.binding = activity.binding;
        this.product = activity.investmentProduct;
    }

    /**
     * Clears the amount and the error labels and loads the first account that can pay for the
     * product (same currency); GetSpecificAccountsTask hands it to setAccount.
     */
    public void reset() {
        binding.amountInput.setText("");
        onFormChanged();
        activity.showProgressDialog();
        GetSpecificInvestmentAccountsParameters parameters = GetSpecificInvestmentAccountsParameters.builder()
                .extendedProfile(activity.profile)
                .pageInfo(PageRequestInfo.builder().pageId("1").perPage(25).build())
                .investmentProductCurrency(product.getCurrency())
                .build();
        new GetSpecificAccountsTask(activity).execute(parameters);
    }

    /**
     * A changed answer makes the errors of the last validation stale, so their labels are hidden.
     */
    public void onFormChanged() {
        binding.errorSummaryView.setText("");
        binding.errorSummaryView.setVisibility(View.GONE);
        binding.renewalErrorField.setVisibility(View.GONE);
        binding.capitalizationErrorField.setVisibility(View.GONE);
    }
}
