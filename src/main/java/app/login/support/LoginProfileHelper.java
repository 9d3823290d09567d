/*
 * Switches the login screen to a chosen profile. The three select methods find a profile in
 * activity.profiles by default flag, name or local id, then run the same sequence. applyProfile
 * rebuilds the funds circle, shortcuts and notice badge from the profile's cached user parameters.
 * The activity then starts its sync and account load, the profile's stored parameters are saved to
 * the session, and the shortcuts view is resized. Everything reads and writes LoginActivity's
 * public fields, so its profiles, binding and userParametersByProfile map must be set up before
 * these are called.
 */
package app.login.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ProfileSpinnerAdapter;
import app.animation.PercentCircleAnimation;
import app.databinding.LoginActivityBindings;
import app.ui.listeners.FingerprintLoginHelper;
import app.util.AppUtils;
import app.util.SessionStore;
import app.util.UserParametersHelper;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.response.ConnectionServicesState;
import pl.com.bravivex.mobilenet.client.model.domain.response.UserParametersResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.Shortcuts;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.component.AvailableFundsPercentCircle;
import pl.psbank.psbankpl.R;

import ru.nikartm.support.ImageBadgeView;

public final class LoginProfileHelper {

  /**
   * Names are built by walking activity.profiles in order, so the adapter's name list and profile
   * list line up index for index.
   */
  public static void setupProfileSpinner(final LoginActivity activity) {
    ArrayList<String> profilesNames = new ArrayList<>();
    for (ExtendedProfile profile : activity.profiles) {
      profilesNames.add(profile.getDto().getName());
    }
    ProfileSpinnerAdapter adapter = new ProfileSpinnerAdapter(activity, profilesNames, activity.profiles);
    LoginActivityBindings binding = activity.binding;
    // The adapter is also kept in activity.startupTask, so the activity holds a reference to it
    // apart from the spinner.
    activity.startupTask = adapter;
    binding.profileList.setAdapter(adapter);
  }

  /**
   * Applies only the first profile flagged as default and then stops; if no profile is flagged,
   * nothing changes.
   */
  public static void selectDefaultProfile(final LoginActivity activity) {
    for (ExtendedProfile profile : activity.profiles) {
      if (!profile.getDto().isDefaultProfile()) {
        continue;
      }
      applyProfile(activity, profile);
      activity.startProfileSync();
      activity.loadAccounts();
      SessionStore.saveJsonToSession(UserParametersHelper.loadUserParametersFor(activity, profile.getDto().getProfileId()), activity, 22);
      // Runs last, so it measures the shortcuts container that applyProfile has just refilled.
      ShortcutsRefresher.refreshShortcutsHeight(activity);
      break;
    }
  }

  /**
   * A null or empty profile list makes this a no-op. The loop has no break, so each profile whose
   * name matches is applied in turn and the last match wins.
   */
  public static void selectProfileByName(String profileName, final LoginActivity activity) {
    List profiles = activity.profiles;
    boolean noProfiles = profiles == null || profiles.isEmpty();
    if (!noProfiles) {
      for (ExtendedProfile profile : activity.profiles) {
        if (profile.getDto().getName().equals(profileName)) {
          applyProfile(activity, profile);
          activity.startProfileSync();
          activity.loadAccounts();
          SessionStore.saveJsonToSession(UserParametersHelper.loadUserParametersFor(activity, profile.getDto().getProfileId()), activity, 22);
          ShortcutsRefresher.refreshShortcutsHeight(activity);
          activity.lastSessionToken = profile.getDto().getProfileId();
        }
      }
    }
  }

  /**
   * Same steps as selectProfileByName, keyed on the local id with equals; every match is applied,
   * since there is no break.
   */
  public static void selectProfileByLocalId(final LoginActivity activity, final Integer localId) {
    List profiles = activity.profiles;
    boolean noProfiles = profiles == null || profiles.isEmpty();
    if (!noProfiles) {
      for (ExtendedProfile profile : activity.profiles) {
        if (profile.getDto().getLocalId().equals(localId)) {
          applyProfile(activity, profile);
          activity.startProfileSync();
          activity.loadAccounts();
          SessionStore.saveJsonToSession(UserParametersHelper.loadUserParametersFor(activity, profile.getDto().getProfileId()), activity, 22);
          ShortcutsRefresher.refreshShortcutsHeight(activity);
        }
      }
    }
  }

  /**
   * Makes profile the activity's current one and redraws the profile-dependent parts of the
   * screen. Without cached, non-empty parameters for the profile id, the funds area shows the
   * not-set layout with the circle at 100 percent.
   */
  public static void applyProfile(final LoginActivity activity, ExtendedProfile profile) {
    activity.extendedProfile = profile;
    String profileId = profile.getDto().getProfileId();
    int fundsProgress = 100;
    boolean isFundsSet = false;
    UserParametersResponse userParameters = (UserParametersResponse) activity.userParametersByProfile.get(profileId);
    TextView fundsNotSetTextView;
    if (userParameters != null && userParameters.isNotEmpty()) {
      // A negative percent is read as "not set" by the branches below.
      fundsProgress = userParameters.getUserParameters().getAvailableFundsPercentParameters().getAvailableFundsPercent();
      fundsNotSetTextView = (TextView) activity.findViewById(R.id.funds_not_set_text_view);
      // A TM_FAILURE connection state takes priority over the percent: the failure caption is
      // shown and is not clickable, even when a valid percent came back.
      if (userParameters.getUserParameters().getConnectionServicesStates().contains(ConnectionServicesState.TM_FAILURE)) {
        isFundsSet = false;
        fundsNotSetTextView.setText(R.string.tm_failure_caption);
        fundsNotSetTextView.setOnClickListener(null);
        fundsNotSetTextView.setClickable(false);
      } else if (fundsProgress >= 0) {
        isFundsSet = true;
        fundsNotSetTextView.setOnClickListener(null);
        fundsNotSetTextView.setClickable(false);
      } else {
        isFundsSet = false;
        fundsNotSetTextView.setText(R.string.login_screen_settings_activated_info);
        fundsNotSetTextView.setOnClickListener(new LoginClickListener(ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms), activity));
        fundsNotSetTextView.setClickable(true);
      }

      // Every not-set outcome resets the progress to 100, so e.g. -1 becomes 100 and the circle
      // animates full.
      if (!isFundsSet) {
        fundsProgress = 100;
      }
    }

    ConstraintLayout fundsPercentSetLayout = (ConstraintLayout) activity.findViewById(R.id.funds_percent_set_layout);
    TextView availableFundsTextView = (TextView) activity.findViewById(R.id.available_funds_text_view);
    ConstraintLayout fundsPercentNotSetLayout = (ConstraintLayout) activity.findViewById(R.id.funds_percent_not_set_layout);
    if (isFundsSet) {
      fundsPercentSetLayout.setVisibility(View.VISIBLE);
      availableFundsTextView.setVisibility(View.VISIBLE);
      fundsPercentNotSetLayout.setVisibility(View.GONE);
    } else {
      fundsPercentSetLayout.setVisibility(View.GONE);
      availableFundsTextView.setVisibility(View.GONE);
      fundsPercentNotSetLayout.setVisibility(View.VISIBLE);
    }

    // Only values above 100 can fail here, because each negative percent was replaced by 100
    // above; the layouts are already toggled when this throws.
    boolean percentInRange = fundsProgress <= 100 && fundsProgress >= 0;
    if (!percentInRange) {
      throw new IllegalArgumentException("Wrong percent value");
    }
    AvailableFundsPercentCircle fundsCircle = (AvailableFundsPercentCircle) activity.findViewById(R.id.funds_circle);
    TextSwitcher fundsNumberSwitcher = (TextSwitcher) activity.findViewById(R.id.funds_number_text_view);
    PercentCircleAnimation animation = new PercentCircleAnimation(fundsCircle, fundsNumberSwitcher, fundsProgress);
    // Duration grows linearly from 0.5 s at 0 percent to 2 s at 100 percent; e.g. 40 gives 1000 ×
    // (0.5 + 1.5 × 0.4) = 1100 ms. Double division keeps the fraction.
    animation.setDuration((long) (1000.0 * (0.5 + 1.5 * ((double) fundsProgress / (double) 100))));
    fundsCircle.startAnimation(animation);

    LinearLayout shortcutsContainer = (LinearLayout) activity.findViewById(R.id.shortcuts_container);
    // Clears the previous profile's shortcuts. If the first group's second child is visible, the
    // shortcuts are collapsed through LoginScreenUpdater before the views go.
    if (shortcutsContainer.getChildCount() > 0) {
      ViewGroup shortcutsGroup = ShortcutsIntents.getChildLayout(shortcutsContainer, 0);
      if (shortcutsGroup.getChildCount() > 1
          && ((LinearLayout) shortcutsGroup.getChildAt(1)).getVisibility() == View.VISIBLE) {
        LoginScreenUpdater.collapseShortcuts(activity);
      }

      shortcutsContainer.removeAllViews();
      // sortedItems is cleared together with the views, so it holds no entries from the old
      // shortcuts.
      activity.sortedItems.clear();
    }

    UserParametersResponse shortcutsResponse = (UserParametersResponse) activity.userParametersByProfile.get(profileId);
    // With no usable parameters, the shortcuts are built from Shortcuts.EMPTY_USER_PARAMETERS
    // instead.
    UserParameters userParams = shortcutsResponse != null && shortcutsResponse.isNotEmpty()
        ? shortcutsResponse.getUserParameters()
        : Shortcuts.EMPTY_USER_PARAMETERS;

    LoginActivityBindings binding = activity.binding;
    Shortcuts shortcuts = new Shortcuts(activity, activity, userParams, ViewUtils.getRealDisplaySize(activity));
    shortcuts.setViews(binding.shortcutsHeader, binding.shortcutsView);
    shortcuts.getShortcutsContainer().setAnimation(AppUtils.createFadeIn());
    binding.shortcutsContainer.addView(shortcuts.getShortcutsContainer());

    UserParametersResponse noticesResponse = (UserParametersResponse) activity.userParametersByProfile.get(profileId);
    if (noticesResponse != null && noticesResponse.isNotEmpty()) {
      // The notice count is capped at 99, e.g. 150 shows as 99. Without usable parameters,
      // deferredCount is left unchanged.
      activity.deferredCount = Math.min(noticesResponse.getUserParameters().getNumberOfNotices(), 99);
    }

    ImageBadgeView noticeButton = (ImageBadgeView) activity.findViewById(R.id.notice_button);
    int deferredCount = activity.deferredCount;
    ViewUtils.setBadgeCount(noticeButton, deferredCount, activity);
    // Any count above zero switches the notice button to its active icon.
    noticeButton.setImageResource(deferredCount > 0 ? R.drawable.ic_notice_active : R.drawable.ic_notice);

    LoginActivityBindings noticeBinding = activity.binding;
    // A new FingerprintLoginHelper is created for every applied profile, bound to this profile and
    // the pin pad binding.
    activity.pendingTaskHolder = new FingerprintLoginHelper(activity, noticeBinding.pinPad, profile);
    activity.lastSessionToken = profileId;
  }
}
