/*
 * Shows the account chosen on the change-account screen so the user can confirm it, and reveals
 * the PIN pad through the debounced next button. The account comes from a serializable extra keyed
 * by the same string the previous screen writes. deleteCurrentProfile clears the profile's stored
 * rows and goes back to login.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.bankaccount;

import android.os.Bundle;
import android.support.v4.media.f_2;
import android.util.DisplayMetrics;

import androidx.databinding.DataBindingUtil;

import base.BlikBaseActivity;
import app.blik.listeners.ShowPinPadClickListener;
import app.databinding.BlikRegistrationDetailBinding;
import app.login.pin.PinLogic;
import app.login.support.ProfileNavigator;
import app.login.support.ResourceHelper;
import app.sync.AccountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.psbank.psbankpl.R;

public class BlikChangeBankAccountConfirmationActivity extends BlikBaseActivity {

    public AccountBaseInfo account;
    public static final int DEFAULT_CODE = 0;
    private static final String BANK_ACCOUNT_EXTRA = "pl.com.bravivex.mobilenet.view.activity.blik.change_bank_account.BlikChangeBankAccountConfirmationActivity";
    public PinLogic loadingDialog;

    public BlikRegistrationDetailBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_change_bank_account_confirmation_activity);

        setupBackButton(R.string.blik_settings_blik_account_label);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The activity expects this extra, because the lines below read account without
            // checking it.
            account = (AccountBaseInfo) extras.getSerializable(BANK_ACCOUNT_EXTRA);
        }

        binding.accountNameView.setText(account.getAccountName());
        f_2.f(account, binding.accountNumberView);
        binding.accountBalanceView.setText(AccountFormatter.formatBalance(account));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // The bottom panel may take at most 60% of the screen height
        binding.pinPadBinding.pinPadLayout.setMaxHeight((int) (height - 0.4 * height));

        long blockTime = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        // Uses the same debounce time resource as the change-account screen's buttons.
        binding.nextButton.setOnClickListener(new ShowPinPadClickListener(this, blockTime));
    }

    /**
     * Removes the profile row by local id and its dashboard rows by profile id, both taken from
     * the same profile, then returns to the default login.
     */
    @Override
    public final void deleteCurrentProfile() {
        AppDatabase.getInstance(getApplicationContext())
                .getProfileDao()
                .deleteByLocalId(profile.getDto().getLocalId());
        AppDatabase.getInstance(getApplicationContext())
                .getDashboardDao()
                .deleteByProfileId(profile.getDto().getProfileId());
        ProfileNavigator.startLoginDefault(getApplicationContext());
    }
}
