/*
 * Shows the BLIK settings menu once the account's BLIK data arrives. onCreate turns loading on and
 * starts a BlikSettingsInfoTask, passing the activity in both argument positions; the activity
 * implements both BlikInfoListener and BlikAvailabilityListener. onBlikApplicationInfo keeps the
 * data, fills the account description and attaches debounced click listeners. It shows the P2P and
 * P2P request rows only when the user's parameters allow them, and it reveals the components
 * container last. showUnavailable hides that container and shows an alert instead.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.task.BlikSettingsInfoTask;

import app.util.UserParametersHelper;

import intents.IntentBuilder;

import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

import app.databinding.BlikSettingsBaseBinding;

import listeners.BlikInfoListener;

import app.blik3.BlikChangeBankAccountClickListener;
import app.blik3.BlikLimitsClickListener;
import app.blik3.BlikP2PRClickListener;
import app.blik3.BlikP2PSettingsClickListener;
import app.blik3.BlikSettingsTaskClickListener;

import app.blik.BlikAvailabilityListener;

import app.input.AmountFormatter;

public class BlikSettingsActivity extends LogoutBaseActivity implements BlikInfoListener, BlikAvailabilityListener {

    public BlikSettingsBaseBinding binding;
    public BlikApplicationInfo blikApplicationInfo;

    /**
     * Returns the builder without starting it, so callers must call start(), as BlikLimitsActivity
     * does when going back.
     */
    public static IntentBuilder buildIntent(Context context) {
        IntentBuilder intentBuilder = new IntentBuilder(context, BlikSettingsActivity.class);
        intentBuilder.clearTop();
        intentBuilder.withBackTransition();
        return intentBuilder;
    }

    @Override
    public final void onBlikApplicationInfo(BlikApplicationInfo blikApplicationInfo) {
        // Kept in the field because the P2P description below reads the phone number back from it.
        this.blikApplicationInfo = blikApplicationInfo;

        String blikAccountNumber = blikApplicationInfo.getBlikAccountNumber();

        // Every listener set up here gets the same short debounce interval, read from resources.
        binding.blikAccountLayout.setOnClickListener(new BlikChangeBankAccountClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        binding.blikAccountDescription.setText(getString(R.string.blik_settings_blik_account_description, AmountFormatter.formatAccountNumber(blikAccountNumber)));

        binding.blikLimitsLayout.setOnClickListener(new BlikLimitsClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        binding.blikTurnOffLayout.setOnClickListener(new BlikSettingsTaskClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        // These rows are switched to visible only here. When P2P is unavailable they keep the
        // layout's visibility and get no click listener.
        if (UserParametersHelper.isP2pAvailable(this)) {
            binding.blikP2pSettingsLayout.setVisibility(View.VISIBLE);
            binding.blikP2pSettingsSeparator.setVisibility(View.VISIBLE);
            boolean p2pEnabled = UserParametersHelper.isP2pEnabled(this);
            binding.blikP2pSettingsLayout.setOnClickListener(new BlikP2PSettingsClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms), p2pEnabled));
        }
        // The manage text with the prefixed phone number needs all three conditions; otherwise the
        // enable text is shown. Example: if P2P is available and enabled but the account has no
        // phone number, the enable text appears. The null check must stay ahead of
        // formatNumberWithPrefix.
        binding.blikP2pSettingsDescription.setText(UserParametersHelper.isP2pAvailable(this) && UserParametersHelper.isP2pEnabled(this) && this.blikApplicationInfo.getPhoneNumber() != null ? getString(R.string.blik_settings_p2p_manage_description, this.blikApplicationInfo.getPhoneNumber().formatNumberWithPrefix()) : getString(R.string.blik_settings_p2p_enable_description));

        if (UserParametersHelper.isP2prAvailable(this)) {
            binding.blikP2prRequestsLayout.setVisibility(View.VISIBLE);
            binding.blikP2prSettingsSeparator.setVisibility(View.VISIBLE);
            binding.blikP2prRequestsLayout.setOnClickListener(new BlikP2PRClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        }
        // Unlike the P2P text, this description depends only on the enabled flag, not on
        // availability.
        binding.blikP2prSettingsDescription.setText(getString(UserParametersHelper.isP2prEnabled(this) ? R.string.blik_settings_p2pr_manage_description : R.string.blik_settings_p2pr_enable_description));
        // Shown last, so the container appears only after every view in it is bound.
        binding.blikSettingsComponentsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_settings_activity);
        setBackNavigation(R.string.blik_settings_activity_title, this, ProfileSettingsActivity.class, true);
        BaseParameters baseParameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();
        onLoadingChanged(true);
        new BlikSettingsInfoTask(this, this).execute(baseParameters);
    }

    @Override
    public final void showUnavailable() {
        // Calls dismissProgressDialog directly rather than onLoadingChanged(false), so only the
        // dialog is closed before the alert.
        binding.blikSettingsComponentsContainer.setVisibility(View.GONE);
        dismissProgressDialog();
        showAlert(getString(R.string.blik_unavailability_message));
    }

    @Override
    public final void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing ProfileSettingsActivity
        // in the task. The extra requests the TO_RIGHT transition under the key
        // "transition_extra_key".
        Intent intent = new Intent(this, ProfileSettingsActivity.class);
        intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // True shows the loading background and the progress dialog; false hides both.
        if (loading) {
            binding.blikRegistrationLoadingBackground.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.blikRegistrationLoadingBackground.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

}
