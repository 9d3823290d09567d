/*
 * Settings screen for BLIK P2P payments to a phone number. The user picks the account the phone
 * alias points to, accepts the regulations when they are shown, and saves. onCreate reads a
 * BlikP2PSettingsDTO from the intent, forces the switch on, and starts two or three background
 * tasks: one with base parameters, one that loads either the alias account or a single specific
 * account, and one that fetches the phone number only when the DTO has none. The callbacks
 * showRegulation, showPhoneNumber, onP2PAccountChosen, showUnavailable and onLoadingChanged then
 * update the form, and account choices re-run canSubmit to enable or disable Save.
 * onAccountDataValidated forwards the DTO to BlikP2PSettingsConfirmationActivity only when the
 * server's data matches it.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.task.SpecificAccountsTask;
import app.task.ApiResponseTask;
import app.task.BlikRequestTask;
import app.task.P2prLoadTask;

import app.util.UserParametersHelper;

import intents.IntentBuilder;

import app.sync.AccountFormatter;

import java.util.List;

import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import app.blik.BlikRegulationBase;
import app.blik.BlikAvailabilityListener;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikAccountDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.psbank.psbankpl.R;

import app.databinding.BlikP2pSettingsBinding;

import app.util2.TextUtils2;

import app.blik.p2p.ProposalCheckChangeListener;
import app.blik.p2p.BlikP2PSettingsCheckListener;
import app.blik.p2p.BlikAliasSelectOnClick;
import app.blik.p2p.BlikP2PSettingsSaveOnClick;

public class BlikP2PSettingsActivity extends BlikRegulationBase implements BlikAvailabilityListener {
    public BlikP2pSettingsBinding binding;
    /**
     * Carries the form state between this screen and the confirmation screen in both directions
     * under the "blikP2PSettingsDTO" extra; onCreate dereferences it, so the extra is required.
     */
    public BlikP2PSettingsDTO settingsDTO;
    /**
     * Becomes true once onP2PAccountChosen receives no account, and from then on showPhoneNumber
     * no longer reveals the phone section.
     */
    public boolean phoneUnavailable = false;


    public final void onAccountDataValidated(ValidateBlikAccountDataResponse response) {
        // Passes only when the response is valid, its phone equals the DTO's phone, and the first
        // alias account number equals the selected account's number; for a valid response the
        // alias list must have at least one entry.
        if (response.getValid()
                && response.getBlikAccountData().getPhoneNumberWithPrefix().equals(this.settingsDTO.getPhoneNumber())
                && ((String) response.getBlikAccountData().getAliasAccountNumbersList().get(0))
                .equals(this.settingsDTO.getSelectedP2PAccount().getAccountNumber())) {
            // The server uuid is persisted only on the matching path, before the confirmation
            // screen starts.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(response.getUuid());
            IntentBuilder intentBuilder = new IntentBuilder(this, BlikP2PSettingsConfirmationActivity.class);
            intentBuilder.withForwardTransition();
            intentBuilder.putExtra("blikP2PSettingsDTO", this.settingsDTO);
            intentBuilder.start();
        } else {
            List<ErrorMessage> errors = response.getErrors();
            binding.errorView.showErrors(errors);
            // Save stays disabled after a failed validation until a later account choice re-runs
            // canSubmit.
            ViewUtils.setButtonEnabled(binding.saveButton, false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.blik_p2p_settings_activity);
        setBackNavigation(R.string.blik_settings_p2p_label, this, BlikSettingsActivity.class, true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.settingsDTO = (BlikP2PSettingsDTO) extras.getSerializable("blikP2PSettingsDTO");
        }
        binding.p2pSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The switch and the DTO's selected enability are set to on every time the screen opens,
        // so the form always starts in activation mode.
        binding.p2pSwitch.setChecked(true);
        this.settingsDTO.setSelectedP2PEnability(true);
        // The switch is visible only when P2P is already enabled; otherwise it stays hidden but
        // checked.
        binding.p2pSwitch.setVisibility(this.settingsDTO.getP2pEnabled() ? View.VISIBLE : View.GONE);
        ViewUtils.setFormBackground(binding.accountSelector, binding.p2pSwitch.isChecked());
        // The report wording needs the feature to be both available and enabled in the user
        // parameters.
        boolean blikP2pAuthorizationsReportAvailable = UserParametersHelper.isP2prAvailable(this) && UserParametersHelper.isP2prEnabled(this);

        if (blikP2pAuthorizationsReportAvailable) {
            binding.reportInfo.setVisibility(View.VISIBLE);
            binding.noReportInfo.setVisibility(View.GONE);
        } else {
            binding.reportInfo.setVisibility(View.GONE);
            binding.noReportInfo.setVisibility(View.VISIBLE);
        }

        binding.regulationCheckbox.setOnCheckedChangeListener(new ProposalCheckChangeListener(this, 0));
        // The switch was just checked, so this reduces to getP2pEnabled(): true hides the
        // activation notice, and false (first activation) shows it.
        boolean savingButtonVisible = !binding.p2pSwitch.isChecked() || this.settingsDTO.getP2pEnabled();
        binding.activationNotice.setVisibility(savingButtonVisible ? View.GONE : View.VISIBLE);
        final BaseParameters blikPhoneNumberParameter = BaseParameters.builder().extendedProfile(this.profile).build();
        // The cast selects the constructor that takes a BlikRegulationBase.
        ApiResponseTask blikTask = new ApiResponseTask((BlikRegulationBase) this);
        blikTask.execute(blikPhoneNumberParameter);
        boolean p2pAliasNotRegistered = this.settingsDTO.getPhoneAliasAccountNumber() == null;
        // With no alias account yet, page 1 with one item per page requests a single account;
        // otherwise the account the alias points to is loaded by its number.
        if (p2pAliasNotRegistered) {
            final GetSpecificAccountsParameters specificAccountsParameters = GetSpecificAccountsParameters.builder()
                    .extendedProfile(this.profile)
                    .pageInfo(PageRequestInfo.builder()
                            .pageId(String.valueOf(1))
                            .perPage(1).build())
                    .build();
            // Each background request shows the overlay and progress dialog first, and
            // onLoadingChanged(false) hides them again.
            onLoadingChanged(true);
            SpecificAccountsTask specificAccountsTask = new SpecificAccountsTask(this);
            specificAccountsTask.execute(specificAccountsParameters);
        } else {
            final GetAccountParameters getAccountParameters = GetAccountParameters.builder()
                    .extendedProfile(this.profile)
                    .accountNumber(this.settingsDTO.getPhoneAliasAccountNumber())
                    .build();
            onLoadingChanged(true);
            P2prLoadTask p2prLoadTask = new P2prLoadTask(this);
            p2prLoadTask.execute(getAccountParameters);
        }
        PhoneNumber phoneNumber = this.settingsDTO.getPhoneNumber();
        // A missing phone number is fetched through BlikRequestTask; a known one is shown right
        // away.
        if (PhoneNumber.isEmpty(phoneNumber)) {
            final BaseParameters baseParameters = BaseParameters.builder().extendedProfile(this.profile).build();
            onLoadingChanged(true);
            BlikRequestTask task = new BlikRequestTask(this);
            task.execute(baseParameters);
        } else {
            showPhoneNumber(phoneNumber);
        }
        BlikAliasSelectOnClick blikAliasSelectOnClick = new BlikAliasSelectOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.accountSelector.setOnClickListener(blikAliasSelectOnClick);
        binding.saveButton.setOnClickListener(new BlikP2PSettingsSaveOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // Initial Save state, computed after the switch has been forced on.
        ViewUtils.setButtonEnabled(binding.saveButton, canSubmit());

    }

    public final void showPhoneNumber(final PhoneNumber number) {
        // With no phone the switch is turned off, greyed and stripped of its click listener, so
        // P2P cannot be switched on from this screen.
        if (PhoneNumber.isEmpty(number)) {
            binding.phoneSection.setVisibility(View.GONE);
            binding.noPhoneInfo.setVisibility(View.VISIBLE);
            binding.p2pSwitch.setChecked(false);
            binding.p2pSwitch.setEnabledGrayed(false);
            binding.p2pSwitch.setOnClickListener(null);
        } else if (!this.phoneUnavailable) {
            binding.phoneSection.setVisibility(View.VISIBLE);
            this.settingsDTO.setPhoneNumber(number);
            binding.phoneNumber.setText(number.formatNumberOnly());
            binding.phonePrefix.setText(number.prefixWithPlus());
            binding.p2pSwitch.setOnCheckedChangeListener(new BlikP2PSettingsCheckListener(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always opens BlikSettingsActivity through its own intent rather than simply
        // finishing this screen.
        BlikSettingsActivity.buildIntent(this).start();
    }

    public final boolean canSubmit() {
        // Already enabled: switching off (deactivation) is always submittable; with the switch on,
        // an account must be selected and must differ from the alias account. Example: alias "A"
        // with "A" selected gives false, "B" selected gives true, and no selection gives false
        // because p2pAccountDefined is false.
        if (this.settingsDTO.getP2pEnabled()) {
            boolean formWasModified =
                    binding.p2pSwitch.isChecked() &&
                            (this.settingsDTO.getSelectedP2PAccount() == null
                                    || !this.settingsDTO.getSelectedP2PAccount().getAccountNumber().equals(this.settingsDTO.getPhoneAliasAccountNumber()));
            boolean p2pAccountDefined = this.settingsDTO.getSelectedP2PAccount() != null;
            return !binding.p2pSwitch.isChecked() || (formWasModified && p2pAccountDefined);
        } else {
            // Not yet enabled: submittable when the regulation checkbox is hidden or is in the
            // selected state.
            View proposalCheckbox = binding.regulationCheckbox;
            boolean checkBoxInvisibleOrSelected =
                    View.VISIBLE != proposalCheckbox.getVisibility() || proposalCheckbox.isSelected();
            return checkBoxInvisibleOrSelected;

        }

    }

    @Override
    public final void showRegulation(String regulationText) {

        if (TextUtils2.isBlank(regulationText)) {
            // Hiding the checkbox for blank text also makes canSubmit's checkbox condition pass.
            binding.regulationCheckbox.setVisibility(View.GONE);
            binding.regulationText.setVisibility(View.GONE);
        } else {
            SpannableString stringBuilder = makeRegulationText(regulationText);

            // LinkMovementMethod makes links inside the spannable regulation text clickable.
            binding.regulationText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.regulationText.setText(stringBuilder);
        }

    }

    @Override
    public final void showUnavailable() {
        hideProgress();
        // The overlay is left visible after the progress closes, so the form stays covered while
        // the unavailability alert is shown.
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        showAlert(getString(R.string.blik_unavailability_message));
    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                    @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is 0, so any other result code is read as a choice and must
        // carry an AccountWithVat under "accountChosenBack".
        if (resultCode != 0) {
            AccountWithVat accountBackWithVat = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            AccountBaseInfo account = accountBackWithVat.getCommonAccount();
            onP2PAccountChosen(account);
        }
    }

    public final void onP2PAccountChosen(AccountBaseInfo account) {
        this.settingsDTO.setSelectedP2PAccount(account);
        // No account makes P2P impossible here: the phone and account sections are hidden and
        // phoneUnavailable blocks showPhoneNumber from showing the phone again.
        if (account == null) {
            this.phoneUnavailable = true;
            binding.phoneSection.setVisibility(View.GONE);
            binding.accountSection.setVisibility(View.GONE);
            binding.noAccountInfo.setVisibility(View.VISIBLE);
        } else {
            binding.accountName.setText(account.getAccountName());
            f_2.f(account, binding.accountNumber);
            binding.accountBalance.setText(AccountFormatter.formatBalance(account));
        }
        // Save is re-evaluated after every choice, including a null one, which leaves it disabled
        // while the switch is on.
        ViewUtils.setButtonEnabled(binding.saveButton, canSubmit());
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // The overlay and the progress dialog are always toggled together.
        if (loading) {
            binding.loadingOverlay.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingOverlay.setVisibility(View.GONE);
            hideProgress();
        }
    }
}
