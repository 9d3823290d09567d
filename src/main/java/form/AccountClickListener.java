package form;

import android.content.Intent;
import android.view.View;

import app.investment.InvestmentFormPresenter;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;

/**
 * Opens the list of accounts an investment can be set up from. The chosen account comes back
 * through the form's result launcher.
 */
public final class AccountClickListener extends DebouncedClickListener {
    public final InvestmentFormPresenter presenter;

    public AccountClickListener(InvestmentFormPresenter presenter, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.presenter = presenter;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(presenter.context, AccountsToSetUpInvestmentActivity.class);
        intent.putExtra("accountChosen", presenter.account);
        intent.putExtra("investmentProductCurrency", presenter.product.getCurrency());
        presenter.activity.resultLauncher.launch(intent);
    }
}
