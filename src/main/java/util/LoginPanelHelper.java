package util;

import android.content.Intent;

import java.util.Collections;

import app.login.support.LoginProfileHelper;
import app.login.support.LoginScreenUpdater;
import app.util.SessionStore;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/**
 * The two panels of the login screen: the profile list at the top and the PIN pad panel
 * (LoginShortcutsView, shown by a tap on the login button) at the bottom.
 */
public final class LoginPanelHelper {

    private LoginPanelHelper() {
    }

    /**
     * Hands both panels their screen. The profile list stays empty until every stored profile's
     * application settings have answered (onUserParametersLoaded).
     */
    public static void init(LoginActivity activity) {
        activity.binding.shortcutsView.loginActivity = activity;
        activity.binding.shortcutsView.loginBinding = activity.binding;
        activity.binding.shortcutsView.shortcutsBinding = activity.binding.pinPad;
        LoginProfileHelper.setupProfileSpinner(activity);
    }

    /**
     * Closes the PIN pad panel if it is open; the shortcuts come back in its place. With
     * loginAfterwards (a shortcut was just chosen) the pad opens again for the login that the
     * shortcut needs.
     */
    public static void hidePanel(LoginActivity activity, boolean loginAfterwards) {
        if (activity.binding.shortcutsView.shortcutsVisible) {
            activity.binding.shortcutsView.animateShortcuts(false);
        }
        if (loginAfterwards) {
            LoginScreenUpdater.update(activity, true);
        }
    }

    /**
     * Draws the chosen profile again (funds preview, shortcuts, notices badge), as when coming back
     * to the screen.
     */
    public static void refresh(LoginActivity activity) {
        if (activity.extendedProfile != null) {
            LoginProfileHelper.applyProfile(activity, activity.extendedProfile);
        }
    }

    /**
     * Every stored profile has its settings (or an empty placeholder): the profiles fill the list
     * and one of them is chosen, the one the screen was opened for, else the default one.
     */
    public static void onUserParametersLoaded(LoginActivity activity) {
        // Kept per profile (session value 21): choosing a profile copies its settings to value 22,
        // and the login reads them from here.
        SessionStore.saveJsonToSession(activity.userParametersByProfile, activity, 21);
        activity.profiles.clear();
        for (ProfileDTO dto : activity.profileDtoList) {
            activity.profiles.add(ExtendedProfile.builder().dto(dto).authNumber(0).build());
        }

        Intent intent = activity.getIntent();
        ExtendedProfile requested = intent == null ? null : (ExtendedProfile) intent.getSerializableExtra("extendedProfile");
        Integer requestedLocalId = requested == null || requested.getDto() == null ? null : requested.getDto().getLocalId();
        // a push's notification names the profile it is for (MainActivity passes its localProfileId on)
        String pushedLocalId = intent == null ? null : intent.getStringExtra("localProfileId");
        requestedLocalId = pushedLocalId != null ? Integer.valueOf(pushedLocalId) : requestedLocalId;

        // The profile shown first is on position 0 of the list.
        for (int i = 0; i < activity.profiles.size(); i++) {
            ProfileDTO dto = activity.profiles.get(i).getDto();
            boolean first = requestedLocalId != null ? requestedLocalId.equals(dto.getLocalId()) : dto.isDefaultProfile();
            if (first) {
                Collections.rotate(activity.profiles.subList(0, i + 1), 1);
                break;
            }
        }

        LoginProfileHelper.setupProfileSpinner(activity);
        if (requestedLocalId != null) {
            LoginProfileHelper.selectProfileByLocalId(activity, requestedLocalId);
        } else {
            LoginProfileHelper.selectDefaultProfile(activity);
        }
        // A PIN pad left open gets the new profile's pad, as after choosing another profile.
        LoginScreenUpdater.update(activity, false);
        activity.hideProgress();
    }
}
