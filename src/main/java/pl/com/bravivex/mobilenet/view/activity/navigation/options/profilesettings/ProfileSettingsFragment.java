/*
 * Builds the profile settings screen from the shared ProfileViewModel, the cached user parameters
 * and the local profile database. It includes the profile name row, a default-profile switch shown
 * only when at least two profiles exist, and the PIN change row. It also has a fingerprint switch
 * shown only when a sensor is detected, BLIK rows chosen by application status, and the delete,
 * logout and login-screen rows. Clicks are passed to listener classes built with this fragment.
 * Results of enabling or disabling the fingerprint return through onActivityResult with request
 * codes 1 and 2. BooleanConstants.DEFAULT_VALUE decides the navigation setup and hides the
 * login-screen and BLIK settings rows when false.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.DebouncedClickListener;
import app.util.UserParametersHelper;

import app.profile.ProfileTouchListener;
import app.profile.BackupClickListener;
import app.profile.ChangePinClickListener;
import app.profile.ExportDataClickListener;
import app.profile.ImportDataClickListener;
import app.profile.FingerprintToggleListener;
import app.profile.LoginScreenClickListener;

import keystore.FingerprintPinStore;

import app.constants.BooleanConstants;

import app.profile2.ProfileViewModel;

import app.security.FingerprintAvailability;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

import app.crypto.EncryptionException;
import app.crypto.CryptoException;

import logging.Logger;

import app.transition.TransitionType;

import hamburger.FilterCheckDispatcher;

import intents.IntentBuilder;

import app.db.entity.Profile;

/**
 * Represents profile settings screen,
 * displays all actions for profile settings
 *
 * @see AppDatabase
 */
public class ProfileSettingsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only when fingerprint hardware is detected in onCreateView. On devices without it
     * the field stays null.
     */
    public SwitchColored fingerprintSwitch;
    /**
     * Assigned only when the database holds more than one profile.
     */
    public SwitchColored defaultProfileSwitch;
    /**
     * The instance owned by the host activity, so it holds the profile that
     * ProfileSettingsActivity set.
     */
    public ProfileViewModel viewModel;
    public TextView profileNameLabel;
    /**
     * Loaded once in onCreateView. BLIK status is read from it there.
     */
    public UserParameters userParameters;
    /**
     * Set in onCreateView. The helper methods look up their views through it, so they must run
     * only after it is set.
     */
    public View rootView;

    /**
     * Updates the state of the default profile
     *
     * @param enabled flag to update
     */
    public final void updateDefaultProfileState(boolean enabled) {
        // Called with false when the displayed profile is already the default, which leaves the
        // switch unclickable and shows the "already default" text. Called with true, it shows the
        // general info text.
        defaultProfileSwitch.setEnabled(enabled);
        defaultProfileSwitch.setClickable(enabled);

        TextView defaultProfileMoreInfo = rootView.findViewById(R.id.default_profile_more_info);
        defaultProfileMoreInfo.setText(!enabled ?
                getResources().getText(R.string.profile_settings_profile_default_already_default) :
                getResources().getText(R.string.profile_settings_profile_default_info));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 turns the fingerprint on, 2 turns it off
        if (requestCode == 1) {
            // On success the profile flag is set first, then the PIN from "pinExtra" is stored
            // under this profile id if present. A crypto failure is logged, clears the flag again
            // and turns the switch off.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getProfileDto().updateFingerprint(true, requireActivity().getApplicationContext());

                // Without a "pinExtra" extra no PIN is saved, but the flag stays on and the switch
                // is checked.
                if (data.getExtras() != null && data.getExtras().containsKey("pinExtra")) {
                    final String profileId = viewModel.getProfileDto().getProfileId();
                    final String pin = data.getExtras().getString("pinExtra");
                    final FragmentActivity fragmentActivity = requireActivity();
                    final FingerprintPinStore pinStore = new FingerprintPinStore(fragmentActivity);
                    try {
                        // The PIN is saved under the displayed profile's id.
                        pinStore.savePin(profileId, pin);
                    } catch (EncryptionException | CryptoException e) {
                        Logger.error(fragmentActivity.getClass().getName(), e);
                        viewModel.getProfileDto().updateFingerprint(false, fragmentActivity.getApplicationContext());
                        fingerprintSwitch.setChecked(false);
                        // Returning here skips checking the switch and the success message.
                        return;
                    }
                }

                fingerprintSwitch.setChecked(true);

                // The host must be a LogoutBaseActivity for showInfo, or the cast throws.
                final LogoutBaseActivity activity = (LogoutBaseActivity) requireActivity();

                activity.showInfo(getResources().getString(R.string.profile_settings_fingerprint_activated_info), false);
            }

            // A cancelled enable leaves the switch off. Result codes other than OK or CANCELED
            // leave everything unchanged.
            if (resultCode == Activity.RESULT_CANCELED)
                fingerprintSwitch.setChecked(false);
        }

        // Disabling mirrors enabling: success clears the profile flag, turns the switch off and
        // shows a message, while a cancel puts the switch back on.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                final Context applicationContext = requireActivity().getApplicationContext();
                viewModel.getProfileDto().updateFingerprint(false, applicationContext);
                fingerprintSwitch.setChecked(false);

                final LogoutBaseActivity activity = (LogoutBaseActivity) requireActivity();

                activity.showInfo(getResources().getString(R.string.fingerprint_off_success), false);
            }

            if (resultCode == Activity.RESULT_CANCELED)
                fingerprintSwitch.setChecked(true);
        }
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // The provider is owned by the activity, not this fragment, so the view model is shared
        // with ProfileSettingsActivity.
        final ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(ProfileViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        final Context context = requireContext();
        // Debounce interval in milliseconds, shared by the name, PIN and fingerprint listeners.
        final Integer longBlockTime = getResources().getInteger(R.integer.debounce_short_block_time_ms);

        userParameters = UserParametersHelper.loadUserParameters(context).getUserParameters();

        // When the flag is false, the host sets up navigation here. The same flag later hides the
        // login-screen row and, in setBlikSettingsVisibility, the BLIK settings row.
        if (!BooleanConstants.DEFAULT_VALUE) {
            final LogoutBaseActivity activity = (LogoutBaseActivity) requireActivity();
            activity.setupNavigation(R.id.nav_host_normal_fragment, R.string.title_settings, R.id.navigation_authorization);
        }

        profileNameLabel = rootView.findViewById(R.id.change_profile_name_label);
        // The profile name is put into the label's format string.
        profileNameLabel.setText(getString(R.string.profile_name_to_change, viewModel.getProfileDto().getName()));

        LinearLayout changeProfileName = rootView.findViewById(R.id.change_profile_name_layout);
        changeProfileName.setOnClickListener(new BackupClickListener(this, longBlockTime));

        // With one profile the switch is neither looked up nor wired. The separate count at the
        // visibility check hides its whole layout in that case.
        boolean moreProfiles = AppDatabase.getInstance(requireActivity().getApplicationContext()).getProfileDao().count() > 1;
        if (moreProfiles) {
            defaultProfileSwitch = rootView.findViewById(R.id.switch_default_profile);
            defaultProfileSwitch.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            defaultProfileSwitch.setMakeDisabledWhenChecked(true);

            // The default profile is matched with equals against the database row for the
            // displayed profile's local id.
            final Profile profile = Profile.findDefaultProfile(requireActivity().getApplicationContext());
            final Profile currentDisplayedProfile = AppDatabase.getInstance(requireActivity().getApplicationContext()).getProfileDao().findByLocalId(viewModel.getProfileDto().getLocalId());

            // When the displayed profile is the default, the switch starts checked and is disabled
            // by the call below.
            defaultProfileSwitch.setChecked(profile.equals(currentDisplayedProfile));
            updateDefaultProfileState(!profile.equals(currentDisplayedProfile));

            // The listener is attached after the initial setChecked, so setting the starting state
            // does not fire it.
            defaultProfileSwitch.setOnCheckedChangeListener(new FilterCheckDispatcher(this, 1));
        }

        View defaultProfileSettingsLayoutSeparator = rootView.findViewById(R.id.default_profile_layout_separator);
        LinearLayout defaultProfileSettingsLayout = rootView.findViewById(R.id.default_profile_layout);
        // Asks the database again with the same count above 1 rule. For example, a count of 1
        // hides both the separator and the layout.
        boolean showDefaultProfileSettings = AppDatabase.getInstance(requireActivity().getApplicationContext()).getProfileDao().count() > 1;
        defaultProfileSettingsLayoutSeparator.setVisibility(showDefaultProfileSettings ? VISIBLE : GONE);
        defaultProfileSettingsLayout.setVisibility(showDefaultProfileSettings ? VISIBLE : GONE);

        // Set on click listener for change pin
        rootView.<LinearLayout>findViewById(R.id.change_pin).setOnClickListener(
                new ChangePinClickListener(this, longBlockTime)
        );

        // Get FingerprintManager as hardware interface
        final Activity activity = requireActivity();
        // getSystemService can return null here, which is why it is checked before
        // isHardwareDetected.
        final FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);

        // Check if device has fingerprint manger
        boolean fingerprintSensorExists = false;
        if (fingerprintManager != null) {
            fingerprintSensorExists = fingerprintManager.isHardwareDetected();
        }

        // The switch gets its listeners and color only when a sensor is detected. Otherwise
        // fingerprintSwitch stays null.
        if (fingerprintSensorExists) {
            fingerprintSwitch = rootView.findViewById(R.id.fingerprint_switcher);
            fingerprintSwitch.setOnTouchListener(new ProfileTouchListener());
            fingerprintSwitch.setOnClickListener(new FingerprintToggleListener(this, longBlockTime));
            fingerprintSwitch.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

            final ImageView fingerprintImage = rootView.findViewById(R.id.fingerprint_icon);
            final TextView fingerprintMoreInfo = rootView.findViewById(R.id.fingerprint_more_info);
            final KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

            // When fingerprint is usable, the switch mirrors the profile's stored flag and the
            // icon is tinted with the primary color. Otherwise the switch is grayed out, an
            // explanation is shown and the icon turns gray.
            if (FingerprintAvailability.isFingerprintAvailable((FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE), keyguardManager)) {
                fingerprintSwitch.setChecked(viewModel.getProfileDto().isFingerprint());
                fingerprintImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            } else {
                fingerprintSwitch.setEnabledGrayed(false);
                fingerprintMoreInfo.setText(getResources().getText(R.string.profile_settings_fingerprint_text_disabled));
                fingerprintImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray_E1E1E1), PorterDuff.Mode.SRC_ATOP);
            }
        }

        // Hide fingerprint layout if there is no sensor
        View fingerprintLayoutSeparator = rootView.findViewById(R.id.fingerprint_layout_separator);
        LinearLayout fingerprintLayout = rootView.findViewById(R.id.fingerprint_layout);
        final FingerprintManager layoutFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        // The same hardware condition as above decides whether the fingerprint row and its
        // separator are shown, so a missing sensor hides the row that was never wired.
        boolean showFingerprintLayout = layoutFingerprintManager != null && layoutFingerprintManager.isHardwareDetected();
        fingerprintLayoutSeparator.setVisibility(showFingerprintLayout ? VISIBLE : GONE);
        fingerprintLayout.setVisibility(showFingerprintLayout ? VISIBLE : GONE);

        // Check if blik is available
        if (UserParametersHelper.loadUserParameters(activity).getUserParameters().getBlikParameters().isBlikAvailable()) {
            // Check if blik registration is completed
            BlikApplicationStatus applicationStatus = userParameters.getBlikParameters().getBlikApplicationStatus();
            boolean registrationCompleted = BlikApplicationStatus.ACTIVE.equals(
                    UserParametersHelper.loadUserParameters(requireActivity()).getUserParameters().getBlikParameters().getBlikApplicationStatus());

            if (registrationCompleted) {
                setBlikSettingsVisibility(VISIBLE);
                setBlikRegistrationVisibility(GONE);
            } else {
                if (BlikApplicationStatus.BLOCKED.equals(applicationStatus)) {
                    LinearLayout blikUnavailabilityLayout = rootView.findViewById(R.id.activity_blik_unavailability);
                    View blikUnavailabilitySeparatorLayout = rootView.findViewById(R.id.blik_unavailability_layout_separator);
                    blikUnavailabilityLayout.setVisibility(View.VISIBLE);
                    blikUnavailabilitySeparatorLayout.setVisibility(View.VISIBLE);
                    setBlikRegistrationVisibility(View.GONE);
                    setBlikSettingsVisibility(GONE);
                } else {
                    setBlikRegistrationVisibility(VISIBLE);
                    setBlikSettingsVisibility(GONE);
                }
            }
        }

        // Set on click listener for delete profile
        final LinearLayout deleteButton = rootView.findViewById(R.id.delete_profile);
        // The delete row and the logout row each get their own listener with the short debounce
        // time.
        deleteButton.setOnClickListener(
                new ExportDataClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms))
        );

        // Set on click listener for exit button
        final LinearLayout logoutButton = rootView.findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(
                new ImportDataClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms))
        );

        // Set on click listener for login screen adjustment
        final LinearLayout loginScreenAdjustment = rootView.findViewById(R.id.login_screen_adjustment_layout);
        TextView loginScreenMoreInfo = rootView.findViewById(R.id.available_funds_settings_more_info);

        boolean loginScreen = UserParametersHelper.loadUserParameters(requireActivity()).getUserParameters().getAvailableFundsPercentParameters().isUsesAvailableFundsPercentSettings();
        // When the available-funds setting is in use the activated text is shown, otherwise the
        // deactivated text.
        loginScreenMoreInfo.setText(!loginScreen ? R.string.profile_settings_login_screen_deactivated_info : R.string.profile_settings_login_screen_activated_info);

        loginScreenAdjustment.setOnClickListener(new LoginScreenClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        // When the flag is false the row and its separator are hidden, although its listener is
        // already set.
        if (!BooleanConstants.DEFAULT_VALUE) {
            loginScreenAdjustment.setVisibility(GONE);
            rootView.findViewById(R.id.login_screen_adjustment_separator).setVisibility(GONE);

        }

        // The container is shown only after every row has been configured.
        rootView.findViewById(R.id.profile_settings_components_container).setVisibility(VISIBLE);

        return rootView;
    }

    /**
     * Sets registration feature to visible/gone for blik
     *
     * @param state flag to set
     */
    public final void setBlikRegistrationVisibility(int state) {
        LinearLayout blikRegistrationLayout = rootView.findViewById(R.id.activity_blik_registration);
        View blikRegistrationLayoutSeparator = rootView.findViewById(R.id.blik_registration_layout_separator);

        // A new listener replaces any earlier one on each call, even when the row is being hidden.
        blikRegistrationLayout.setOnClickListener(new DebouncedClickListener(getResources().getInteger(R.integer.debounce_short_block_time_ms)) {
            @Override
            public final void onDebouncedClick(View view) {
                Intent blikRegistration = new Intent(requireActivity(), BlikRegistrationActivity.class);
                // SINGLE_TOP reuses the registration activity if it is already on top. The extra
                // asks for a transition to the left.
                blikRegistration.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                blikRegistration.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                startActivity(blikRegistration);
            }
        });

        blikRegistrationLayout.setVisibility(state);
        blikRegistrationLayoutSeparator.setVisibility(state);
    }

    /**
     * Sets settings feature to visible/gone for blik
     * Visibility state is also held on the application's setting flag
     *
     * @param state flag to set
     */
    public final void setBlikSettingsVisibility(int state) {
        LinearLayout blikSettingsLayout = rootView.findViewById(R.id.activity_blik_settings);
        View separator = rootView.findViewById(R.id.blik_settings_layout_separator);

        blikSettingsLayout.setOnClickListener(new DebouncedClickListener(getResources().getInteger(R.integer.debounce_short_block_time_ms)) {
            @Override
            public final void onDebouncedClick(View view) {
                IntentBuilder b = new IntentBuilder(requireActivity(), BlikSettingsActivity.class);
                // The flag is added to the builder before start.
                b.flags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                b.withForwardTransition();
                b.start();
            }
        });

        blikSettingsLayout.setVisibility(state);
        separator.setVisibility(state);

        // This overrides the state argument: when the flag is false the row stays GONE even if
        // VISIBLE was passed.
        if (!BooleanConstants.DEFAULT_VALUE) {
            blikSettingsLayout.setVisibility(GONE);
            separator.setVisibility(GONE);
        }
    }
}
