/*
 * Shows the user's BLIK daily limits. onCreate binds the layout, hides the P2P row when the user's
 * parameters say P2P is not available, turns loading on and starts a BlikRequestTask built from
 * the current profile. showLimits takes a list of limits and writes each formatted amount into the
 * TextView chosen by getLimitTextView. It then gives every LimitType absent from that list a
 * default text. Back always opens BlikSettingsActivity instead of just finishing this screen.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.task.BlikRequestTask;

import app.util.UserParametersHelper;

import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.LimitType;
import pl.com.bravivex.mobilenet.client.model.domain.blik.LoginLimitInfo;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.BlikLimitsBinding;

public class BlikLimitsActivity extends LogoutBaseActivity {

    public BlikLimitsBinding binding;

    /**
     * Works in two passes: the first fills the values that were sent, and the second checks each
     * enum constant against the whole list. Example: a list holding only BLIK_PAYMENT_CASH_DAILY
     * and BLIK_PAYMENT_INTERNET_DAILY leaves the non-cash and P2P views with the default text. A
     * type without a mapped view makes getLimitTextView throw in either pass.
     */
    public final void showLimits(List<LoginLimitInfo> loginLimitInfoList) {
        for (LoginLimitInfo loginLimitInfo : loginLimitInfoList) {
            String value = AmountFormatter.formatAmount(loginLimitInfo.getValue());
            getLimitTextView(loginLimitInfo.getLimitType()).setText(value);
        }
        // Limits missing from the response show the default text
        for (LimitType limitType : LimitType.values()) {
            boolean limitAvailable = false;
            for (LoginLimitInfo loginLimitInfo : loginLimitInfoList) {
                if (limitType.equals(loginLimitInfo.getLimitType())) {
                    limitAvailable = true;
                    break;
                }
            }
            if (limitAvailable == false) {
                getLimitTextView(limitType).setText(R.string.blik_limits_default_text_if_value_not_present);
            }
        }
    }

    @Override
    public final void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_limits_activity);
        setBackNavigation(R.string.blik_settings_limits_label, this, BlikSettingsActivity.class, true);
        // Only the label and container are hidden; showLimits still writes into the P2P value
        // view.
        if (!UserParametersHelper.isP2pAvailable(this)) {
            binding.blikLimitsP2pLabel.setVisibility(View.GONE);
            binding.blikLimitsP2pContainer.setVisibility(View.GONE);
        }
        onLoadingChanged(true);
        BaseParameters baseParameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();
        new BlikRequestTask(this).execute(baseParameters);
    }

    /**
     * Maps each limit type to its value view in the binding. Any other constant throws
     * IllegalArgumentException, and a null type fails in the switch with NullPointerException.
     */
    public final TextView getLimitTextView(LimitType limitType) {
        switch (limitType) {
            case BLIK_PAYMENT_CASH_DAILY:
                return binding.blikLimitsCashFor1DayValue;
            case BLIK_PAYMENT_NON_CASH_DAILY:
                return binding.blikLimitsCashoutFor1DayValue;
            case BLIK_PAYMENT_INTERNET_DAILY:
                return binding.blikLimitsInternetFor1DayValue;
            case BLIK_PAYMENT_P2P_DAILY:
                return binding.blikLimitsP2pValue;
            default:
                throw new IllegalArgumentException("Cannot find text view for BLIK limit: " + limitType);
        }
    }

    @Override
    public final void onBackPressed() {
        // Goes through BlikSettingsActivity.buildIntent, so the settings screen opens with its
        // clear-top and back-transition setup.
        BlikSettingsActivity.buildIntent(this).start();
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        if (loading) {
            binding.blikLimitsMainLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.blikLimitsMainLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

}
