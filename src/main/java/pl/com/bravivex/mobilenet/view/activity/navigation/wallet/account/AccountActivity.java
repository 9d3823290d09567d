/*
 * Shows one account's details. onCreate reads the account number from the intent, shows a progress
 * dialog and sends a request through ServerRequestTask2. showAccountInfo hides the progress, sets
 * the details layout and builds detail rows from the given AccountInfo, adding each row to the
 * detail container in list order.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.task.ServerRequestTask2;

import app.ui.listeners.ScreenActionClickListener;

import app.transition.FieldLabel;

import java.util.ArrayList;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountInfo;
import pl.com.bravivex.mobilenet.model.details.AmountDetail;
import pl.com.bravivex.mobilenet.model.details.ButtonDetail;
import pl.com.bravivex.mobilenet.model.details.Detail;
import pl.com.bravivex.mobilenet.model.details.HeaderWithValueDetail;
import pl.com.bravivex.mobilenet.model.details.MainAmountDetail;
import pl.com.bravivex.mobilenet.model.details.NameDetail;
import pl.com.bravivex.mobilenet.model.details.Underline;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class AccountActivity extends LogoutBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public String accountName;
    public String accountNumber;
    public String currency;
    public String availableBalance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras, because getExtras returns null without them and this line
        // then throws a NullPointerException.
        accountNumber = getIntent().getExtras().getString("accountNumber");

        // The dialog stays visible until showAccountInfo calls hideProgress.
        showProgressDialog();
        GetAccountParameters getAccountParameters = GetAccountParameters
                .builder()
                .extendedProfile(profile)
                .accountNumber(accountNumber)
                .build();

        new ServerRequestTask2(this).execute(getAccountParameters);
    }

    public final void showAccountInfo(AccountInfo info) {
        hideProgress();
        setContentView(R.layout.activity_details);
        setupBackButton(R.string.title_details);

        // These fields keep the values of the last AccountInfo shown.
        availableBalance = info.getAccountBaseInfo().getAvailableBalance();
        currency = info.getAccountBaseInfo().getCurrency();
        accountName = info.getAccountBaseInfo().getAccountName();

        ViewGroup linearLayout = (LinearLayout) findViewById(R.id.detail_content);
        Underline underline = new Underline();
        NameDetail nameDetail = new NameDetail(FieldLabel.NAME, accountName);
        MainAmountDetail mainAmountDetail = new MainAmountDetail(FieldLabel.ACCOUNT_AVAILABLE_BALANCE, info.getAccountBaseInfo().getAvailableBalance(), currency);
        // From here on, availableBalance names this local AmountDetail for the current balance,
        // while the field still holds the available-balance string.
        AmountDetail availableBalance = new AmountDetail(FieldLabel.ACCOUNT_BALANCE, info.getBalance(), currency);
        AmountDetail initialDailyBalance = new AmountDetail(FieldLabel.ACCOUNT_INITIAL_DAILY_BALANCE, info.getInitialDailyBalance(), currency);
        ButtonDetail historyDetail = new ButtonDetail(FieldLabel.HISTORY, R.drawable.button_shape, new ScreenActionClickListener(this, 2));
        HeaderWithValueDetail accountDetail = new HeaderWithValueDetail(FieldLabel.ACCOUNT_NUMBER, AmountFormatter.formatAccountNumber(info.getAccountBaseInfo().getAccountNumber()));
        // Both interest rates are formatted as amounts with a percent sign appended.
        HeaderWithValueDetail depositInterest = new HeaderWithValueDetail(FieldLabel.ACCOUNT_DEPOSIT_INTEREST, AmountFormatter.formatAmount(info.getDepositInterest()) + "%");
        HeaderWithValueDetail debitInterest = new HeaderWithValueDetail(FieldLabel.ACCOUNT_DEBIT_INTEREST, AmountFormatter.formatAmount(info.getDebitInterest()) + "%");

        List<Detail> detailList = new ArrayList<>();
        detailList.add(nameDetail);
        // The same Underline object serves as the separator in all three of its positions.
        detailList.add(underline);
        detailList.add(mainAmountDetail);
        detailList.add(availableBalance);
        detailList.add(initialDailyBalance);
        // The history button is added only when transaction viewing is allowed; otherwise the
        // second separator follows the initial daily balance directly.
        if (info.isTransactionsInfoViewingAllowed()) {
            detailList.add(historyDetail);
        }
        detailList.add(underline);
        detailList.add(accountDetail);
        detailList.add(underline);
        detailList.add(depositInterest);
        detailList.add(debitInterest);

        for (Detail detail : detailList) {
            // Views are appended in list order, so the list order is the on-screen order.
            linearLayout.addView(detail.getView(this));
        }

    }

    @Override
    public void onBackPressed() {
        // Back simply closes this activity with finish.
        finish();
    }
}
