/*
 * Shows the details of one credit account. onCreate reads the account number from the launching
 * intent, shows a progress dialog and starts a BlikRequestTask with GetCreditParameters built from
 * the profile and that number. displayCredit then hides the progress, sets the layout and fills it
 * from a GetCreditResponse. The screen is a list of Detail objects whose views are appended to the
 * layout in list order, so the order of the add calls is the order on screen.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit;

import network.DateUtils;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.task.BlikRequestTask;

import app.transition.FieldLabel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.input.AmountFormatter;

import app.view.handlers.IndexedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.credit.CreditPaymentInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCreditResponse;
import pl.com.bravivex.mobilenet.model.details.AmountDetail;
import pl.com.bravivex.mobilenet.model.details.ButtonDetail;
import pl.com.bravivex.mobilenet.model.details.Detail;
import pl.com.bravivex.mobilenet.model.details.HeaderWithValueDetail;
import pl.com.bravivex.mobilenet.model.details.MainAmountDetail;
import pl.com.bravivex.mobilenet.model.details.NameDetail;
import pl.com.bravivex.mobilenet.model.details.Underline;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class CreditActivity extends LogoutBaseActivity {

    /**
     * Read from the intent in onCreate and passed into the request parameters.
     */
    public String accountNumber;
    /**
     * Balance and currency are set from the response's base info in displayCredit and stay null
     * until then.
     */
    public String balance;
    public String currency;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is read without a null check, so the launching intent must carry extras with
        // an accountNumber entry.
        accountNumber = getIntent().getExtras().getString("accountNumber");
        // The progress dialog stays up until displayCredit calls hideProgress.
        showProgressDialog();

        final GetCreditParameters parameters =
                GetCreditParameters.builder().extendedProfile(profile)
                        .accountNumber(accountNumber)
                        .build();

        new BlikRequestTask(this).execute(parameters);
    }

    public final void displayCredit(GetCreditResponse getCreditResponse) {


        hideProgress();
        // The layout is set here rather than in onCreate, so detail_content exists only after the
        // response arrives; setContentView must stay before the findViewById call below.
        setContentView(R.layout.activity_details);
        setupBackButton(R.string.title_details);

        balance = getCreditResponse.getCredit().getCreditBaseInfo().getBalance();
        currency = getCreditResponse.getCredit().getCreditBaseInfo().getCurrency();

        final LinearLayout contentLayout = findViewById(R.id.detail_content);

        // This one Underline instance is added to the list three times, and getView(this) is
        // called for each entry, so it is asked for a view once per entry.
        Underline underline = new Underline();
        NameDetail creditName = new NameDetail(FieldLabel.NAME, getCreditResponse.getCredit().getCreditBaseInfo().getCreditName());
        MainAmountDetail creditAmount = new MainAmountDetail(FieldLabel.CREDIT_AMOUNT, getCreditResponse.getCredit().getAmount(), currency);
        AmountDetail creditBalance = new AmountDetail(FieldLabel.BALANCE, getCreditResponse.getCredit().getCreditBaseInfo().getBalance(), currency);
        ButtonDetail historyButton = new ButtonDetail(
                FieldLabel.HISTORY,
                R.drawable.button_shape,
                new IndexedClickListener(this, 3));
        HeaderWithValueDetail accountNumberHeader = new HeaderWithValueDetail(FieldLabel.ACCOUNT_NUMBER, AmountFormatter.formatAccountNumber(getCreditResponse.getCredit().getCreditBaseInfo().getAccountNumber()));
        // The interest value is shown as it comes with a percent sign appended, e.g. 5.5 becomes
        // "5.5%".
        HeaderWithValueDetail creditInterest = new HeaderWithValueDetail(FieldLabel.INTEREST, getCreditResponse.getCredit().getInterest() + "%");
        HeaderWithValueDetail creditCreationDate = new HeaderWithValueDetail(FieldLabel.CREDIT_CREATION_DATE, DateUtils.formatDateLong(getCreditResponse.getCredit().getCreationDate()));
        HeaderWithValueDetail creditMaturityDate = new HeaderWithValueDetail(FieldLabel.CREDIT_MATURITY_DATE, DateUtils.formatDateLong(getCreditResponse.getCredit().getMaturityDate()));

        final ArrayList<Detail> detailList = new ArrayList<>();
        detailList.add(creditName);
        detailList.add(underline);
        detailList.add(creditAmount);
        detailList.add(creditBalance);
        // The history button is added only when the credit allows viewing its transactions;
        // otherwise the amount rows are followed directly by an underline.
        if (getCreditResponse.getCredit().isTransactionsInfoViewingAllowed()) {
            detailList.add(historyButton);
        }
        detailList.add(underline);
        detailList.add(accountNumberHeader);
        detailList.add(underline);
        detailList.add(creditInterest);
        detailList.add(creditCreationDate);
        detailList.add(creditMaturityDate);

        final CreditPaymentInfo creditPaymentInfo = getCreditResponse.getCredit().getCreditPaymentInfo();
        // The contract number, last repayment and after-term rows appear only when payment info is
        // present.
        if (creditPaymentInfo != null) {
            HeaderWithValueDetail contractNumberHeader = new HeaderWithValueDetail(FieldLabel.CONTRACT_NUMBER, creditPaymentInfo.getContractNumber());
            HeaderWithValueDetail creditLastRepayment = new HeaderWithValueDetail(
                    FieldLabel.CREDIT_LAST_REPAYMENT_AMOUNT,
                    AmountFormatter.formatAmount(creditPaymentInfo.getLastRepayment()) + " " + currency);

            String lastRepaymentDate = creditPaymentInfo.getLastRepaymentDate();

            // A null or empty date is shown as an empty value instead of being passed to the date
            // formatter.
            HeaderWithValueDetail creditLastRepaymentDate = new HeaderWithValueDetail(
                    FieldLabel.CREDIT_LAST_REPAYMENT_DATE,
                    (lastRepaymentDate == null || lastRepaymentDate.isEmpty()) ? "" : DateUtils.formatDateLong(lastRepaymentDate));

            detailList.add(contractNumberHeader);
            detailList.add(creditLastRepayment);
            detailList.add(creditLastRepaymentDate);

            // Both after-term strings must be present; each is parsed with new BigDecimal, which
            // throws NumberFormatException on text that isn't a decimal number.
            if (creditPaymentInfo.getBalanceAfterTerm() != null && creditPaymentInfo.getInterestAfterTerm() != null) {
                BigDecimal creditBalanceAfterTerm = new BigDecimal(creditPaymentInfo.getBalanceAfterTerm());
                BigDecimal creditInterestAfterTerm = new BigDecimal(creditPaymentInfo.getInterestAfterTerm());

                // The after-term rows appear only when at least one part is positive: balance "0"
                // and interest "0" add nothing, while "150" and "0" add the section.
                if(creditBalanceAfterTerm.compareTo(BigDecimal.ZERO) > 0 || creditInterestAfterTerm.compareTo(BigDecimal.ZERO) > 0) {
                    // The total is formatted with two decimals, e.g. 100 plus 2.5 is shown as
                    // "102.50", while the two part rows below pass the response strings unchanged.
                    BigDecimal creditAfterTermSum = creditBalanceAfterTerm.add(creditInterestAfterTerm);
                    AmountDetail creditAfterTerm = new AmountDetail(FieldLabel.CREDIT_AFTER_TERM, creditAfterTermSum == null ? new DecimalFormat("0.00").format(0L) : new DecimalFormat("0.00").format(creditAfterTermSum), currency);

                    AmountDetail creditBalanceAfterTermDetail = new AmountDetail(
                            FieldLabel.CREDIT_BALANCE_AFTER_TERM,
                            creditPaymentInfo.getBalanceAfterTerm(),
                            currency);
                    AmountDetail creditInterestAfterTermDetail = new AmountDetail(
                            FieldLabel.CREDIT_INTEREST_AFTER_TERM,
                            creditPaymentInfo.getInterestAfterTerm(),
                            currency);

                    // A fresh Underline separates the after-term rows from the payment rows above
                    // them.
                    detailList.add(new Underline());
                    detailList.add(creditAfterTerm);
                    detailList.add(creditBalanceAfterTermDetail);
                    detailList.add(creditInterestAfterTermDetail);
                }
            }
        }

        // Views are added in list order, so this loop must run after every add for all rows to
        // appear.
        for (Detail detail : detailList) {
            contentLayout.addView(detail.getView(this));
        }
    }

    /**
     * Back closes this screen with finish() and does not call the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
