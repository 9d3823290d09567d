/*
 * Shows the details of one investment and lets the user start its termination. onCreate binds the
 * details layout, reads the account number, loads the IxveRo settings and runs an ActivityTask
 * with GetInvestmentParameters. displayInvestment then hides the progress and fills the layout
 * with Detail rows, choosing the history rule and the duration text by whether IxveRo investment
 * details are enabled. A termination button opens a pin pad through PinPadOpenListener.
 * showTerminationResult turns an UpdateInvestmentResponse into a success or failure TransferResult
 * and starts OperationResultActivity with it.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment;

import network.DateUtils;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.login.pin.PinLogic;

import app.ixvero.IxveRoState;

import app.transition.TransferResult;

import java.util.ArrayList;

import app.login.support.ResourceHelper;

import app.auth.listeners.ActionClickListener;

import app.investment.ui.PinPadOpenListener;

import app.task.ActivityTask;

import app.transition.FieldLabel;

import app.databinding.PinLayoutBinding;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentInfo;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentType;
import pl.com.bravivex.mobilenet.client.model.domain.investment.UpdateInvestmentResponse;
import pl.com.bravivex.mobilenet.model.details.ButtonDetail;
import pl.com.bravivex.mobilenet.model.details.Detail;
import pl.com.bravivex.mobilenet.model.details.HeaderWithValueDetail;
import pl.com.bravivex.mobilenet.model.details.MainAmountDetail;
import pl.com.bravivex.mobilenet.model.details.NameDetail;
import pl.com.bravivex.mobilenet.model.details.Underline;
import pl.com.bravivex.mobilenet.model.parameter.GetInvestmentParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class InvestmentActivity extends LogoutBaseActivity {

    /**
     * Bound to activity_details in onCreate; displayInvestment adds rows to its contentLayout and
     * sizes its pin pad.
     */
    public PinLayoutBinding binding;
    public PinLogic extraBinding;
    public String accountNumber;
    public InvestmentInfo info;
    /**
     * Created from the application context in onCreate; its ixveRoAvailable flag and parameters
     * decide both the history rule and how the duration unit is shown.
     */
    public IxveRoState detailsConfig;
    public String balance;
    public String currency;

    /**
     * Rows in screen order; displayInvestment appends to this field and does not clear it.
     */
    public final ArrayList<Detail> details = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound before the request starts, so binding is non-null by the time
        // displayInvestment adds rows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details);
        // getExtras() is read without a null check, so the intent must carry extras with an
        // accountNumber entry.
        accountNumber = getIntent().getExtras().getString("accountNumber");
        detailsConfig = new IxveRoState(getApplicationContext());
        // Progress stays shown until displayInvestment calls hideProgress.
        showProgressDialog();

        final GetInvestmentParameters parameters = GetInvestmentParameters.builder()
                .extendedProfile(profile)
                .accountNumber(accountNumber)
                .build();

        new ActivityTask(this).execute(parameters);
    }

    public final void showTerminationResult(UpdateInvestmentResponse result) {

        // state is one of two static TransferResult constants, so the subtitle written below stays
        // on that constant until the next assignment.
        TransferResult state;

        if (result.isTerminatedSuccessfully()) {
            state = TransferResult.INVESTMENT_TERMINATION_SUCCESS;
        } else {
            state = TransferResult.INVESTMENT_TERMINATION_FAILURE;
        }
        // The error text is used whether or not termination succeeded. Without an error, the
        // selected TransferResult's subtitle is cleared.
        if (result.getError() != null) {
            state.subtitle = result.getError().getTranslation();
        } else {
            state.subtitle = null;
        }

        // The result screen receives the chosen state together with the value of
        // shouldReturnToNavigation().
        OperationResultActivity.createResultIntent(this, state, shouldReturnToNavigation()).start();
    }

    public final void displayInvestment(InvestmentInfo info) {

        hideProgress();
        setupBackButton(R.string.title_details);

        // Balance is the base info's amount; balance and currency stay null until a response is
        // displayed.
        balance = info.getInvestmentBaseInfo().getAmount();
        currency = info.getInvestmentBaseInfo().getCurrency();

        this.info = info;

        details.add(new NameDetail(FieldLabel.NAME, info.getInvestmentBaseInfo().getInvestmentName()));
        details.add(new Underline());
        details.add(new MainAmountDetail(FieldLabel.INVESTMENT_AMOUNT, this.info.getInvestmentBaseInfo().getAmount(), currency));

        // With IxveRo details enabled, history depends on the base info's transfer permission;
        // otherwise it depends on the investment's own viewing flag. Both paths use the same
        // listener.
        if (detailsConfig.ixveRoAvailable && detailsConfig.ixveRoParameters.isInvestmentDetailsEnabled()) {
            if (this.info.getInvestmentBaseInfo().isTransferInfoPermission()) {
                details.add(new ButtonDetail(
                        FieldLabel.HISTORY,
                        R.drawable.button_shape,
                        new ActionClickListener( this, 6)));
            }
        } else {
            if (this.info.isTransactionsInfoViewingAllowed()) {
                details.add(new ButtonDetail(
                        FieldLabel.HISTORY,
                        R.drawable.button_shape,
                        new ActionClickListener( this, 6)));
            }
        }

        details.add(new Underline());
        details.add(new HeaderWithValueDetail(FieldLabel.ACCOUNT_NUMBER, AmountFormatter.formatAccountNumber(this.info.getInvestmentBaseInfo().getAccountNumber())));
        details.add(new HeaderWithValueDetail(FieldLabel.INTEREST, info.getInterest() + "%"));
        details.add(new Underline());
        details.add(new HeaderWithValueDetail(FieldLabel.UPDATE_DATE, DateUtils.formatDateLong(this.info.getUpdateDate())));
        details.add(new HeaderWithValueDetail(FieldLabel.INVESTMENT_CREATION_DATE, DateUtils.formatDateLong(this.info.getCreationDate())));
        details.add(new HeaderWithValueDetail(FieldLabel.INVESTMENT_MATURITY_DATE, DateUtils.formatDateLong(this.info.getMaturityDate())));
        details.add(new Underline());
        // Yes is shown only when the investment type is RENEWABLE; any other type, including null,
        // shows no.
        details.add(new HeaderWithValueDetail(FieldLabel.INVESTMENT_RENEWABLE,
                getResources().getString(
                        Boolean.valueOf(this.info.getInvestmentBaseInfo().getInvestmentType() == InvestmentType.RENEWABLE)
                                ? R.string.yes : R.string.no)));
        details.add(new HeaderWithValueDetail(FieldLabel.INVESTMENT_CAPITALIZATION,
                getResources().getString(this.info.getCapitalization() ? R.string.yes : R.string.no)));
        // With IxveRo details enabled, the unit text comes already translated in the response.
        // Otherwise the unit code and value pick a local plural string through
        // getDurationStringId, e.g. value "3" is shown as "3 " plus the form-2 string.
        details.add(new HeaderWithValueDetail(FieldLabel.DURATION,
                detailsConfig.ixveRoAvailable && detailsConfig.ixveRoParameters.isInvestmentDetailsEnabled() ?
                        this.info.getInvestmentDurationValue() + " " + this.info.getInvestmentDurationUnitTranslated() :
                        this.info.getInvestmentDurationValue() + " " + this.getResources().getString(getDurationStringId(this.info.getInvestmentDurationUnit().getValue(), this.info.getInvestmentDurationValue()))));

        // An investment already being terminated gets an extra caption row under its own
        // underline.
        if (this.info.isInTerminationProcess()) {
            details.add(new Underline());
            details.add(new HeaderWithValueDetail(
                    FieldLabel.ADDITIONAL_INFO,
                    getResources().getString(R.string.investment_in_termination_caption)));
        }

        // The termination button appears only when the investment reports it can be terminated;
        // its listener gets the long debounce time read from resources.
        if (this.info.isCanInvestmentBeTerminated()) {
            details.add(new ButtonDetail(
                    FieldLabel.INVESTMENT_TERMINATION,
                    R.drawable.button_shape_border_only,
                    new PinPadOpenListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)),
                    R.color.colorPrimaryDark
            ));
        }

        for (Detail detail : details) {
            final View view = detail.getView(this);
            binding.contentLayout.addView(view);
        }

        // The pin pad is capped at 60% of the screen height: on a 2000-pixel display, 2000 - 800 =
        // 1200 pixels.
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final double displayHeight = displayMetrics.heightPixels;

        binding.pinPadFields.pinPadLayout.setMaxHeight((int) (displayHeight - 0.4d * displayHeight));
    }

    /**
     * Builds a string resource name of the form duration_<letter>_<form> and returns that
     * resource's id.
     */
    private int getDurationStringId(String unitValue, String durationValue) {
        StringBuilder keyBuilder = new StringBuilder("duration_");
        String unitLetters = "";
        if (unitValue != null) {
            // Only the letters d, t, m and r in either case are kept, and only the first one is
            // used, lowercased. For example "M" gives "duration_m_", and a null or letterless unit
            // gives "duration_x_".
            unitLetters = unitValue.replaceAll("[^dDtTmMrR]", "").trim();
            if (unitLetters.length() > 128) {
                unitLetters = unitLetters.substring(0, 128);
            }
        }
        keyBuilder.append(unitLetters.length() > 0 ? Character.toLowerCase(unitLetters.charAt(0)) : 'x').append("_");

        // Plural form suffix: 1 for a single unit, 2 for numbers ending in 2-4 (except 12-14), 3 otherwise
        int duration = Integer.parseInt(durationValue);
        // The number is split into hundreds and the tens and units of its last two digits: 124
        // gives hundreds 1, tens 2, units 4.
        int hundreds = duration / 100;
        int remainder = duration - hundreds * 100;
        int tens = remainder / 10;
        int tensValue = tens * 10;
        int units = remainder - tensValue;
        // For 10 to 19 the whole teen value moves into units, e.g. 13 becomes units 13 and tens 0,
        // which is not below 5 and so gives form 3.
        if (tens == 1) {
            units += tensValue;
            tens = 0;
        }
        int pluralForm;
        // Traced cases: 1 gives form 1; 3 and 22 give form 2. 21 and 101 end in 1 but have tens or
        // hundreds, so they give form 3, as do 0, 5 and 13.
        if (duration != 0 && units != 0 && units < 5 && (units != 1 || hundreds <= 0 && tens <= 0)) {
            pluralForm = 2;
            if (units < 2) {
                pluralForm = 1;
            }
        } else {
            pluralForm = 3;
        }
        keyBuilder.append(pluralForm);

        // getIdentifier returns 0 when no string has that name, and the getString call in
        // displayInvestment then throws Resources.NotFoundException. For example, a unit starting
        // with M and value 3 needs "duration_m_2" to exist.
        return getResources().getIdentifier(keyBuilder.toString(), "string", getPackageName());
    }

    /**
     * Back only finishes this activity and does not call the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
