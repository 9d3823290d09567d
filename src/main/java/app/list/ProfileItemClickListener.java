/*
 * Handles taps in the login screen's profile list. The first row toggles the list open or closed,
 * the row at index profiles.size() opens pairing, and any other row switches to that profile.
 * Switching selects the profile by name, moves it to the front of profiles, rebuilds the spinner,
 * toggles the list, reinstalls the toolbar and refreshes the login screen.
 */
package app.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import java.util.Collections;

import app.databinding.LoginActivityBindings;
import app.login.support.LoginProfileHelper;
import app.login.support.LoginScreenUpdater;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.com.bravivex.mobilenet.view.list.ProfileListView;

/**
 * Click listener for the profile list displayed under {@link LoginActivity}
 */

public final class ProfileItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfileListView profileList;

    public ProfileItemClickListener(ProfileListView profileList) {
        super();
        this.profileList = profileList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ProfileListView list = this.profileList;

        if (position == 0) {
            list.setExpanded(!list.expanded);
        }
        else if (position == list.loginActivity.profiles.size()) {

            // The row at profiles.size() starts PairingCodeActivity instead of choosing a profile.
            Intent pairingIntent = new Intent(list.loginActivity, PairingCodeActivity.class);
            list.loginActivity.startActivity(pairingIntent);
        }
        else {
            final LoginActivity activity = list.loginActivity;

            // The profile is chosen by the name shown in the list row, not by its index.
            LoginProfileHelper.selectProfileByName((String) activity.binding.profileList.getItemAtPosition(position), activity);
            // Rotating the first position + 1 entries by one moves the tapped profile to the
            // front; [A, B, C, D] with position 2 becomes [C, A, B, D].
            Collections.rotate(activity.profiles.subList(0, position + 1), 1);

            // The spinner is rebuilt after the reorder.
            LoginProfileHelper.setupProfileSpinner(activity);

            list.setExpanded(!list.expanded);

            LoginActivity loginActivity = list.loginActivity;
            LoginActivityBindings binding = loginActivity.binding;
            Toolbar toolbar = binding.toolbar.toolbar;
            // The toolbar is read again from the bindings and set as the support action bar.
            loginActivity.toolbar = toolbar;
            loginActivity.setSupportActionBar(toolbar);

            // getSupportActionBar is only touched when a toolbar was found.
            if (toolbar != null)
                loginActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            // The options menu and the login screen are redrawn for the newly chosen profile.
            loginActivity.invalidateOptionsMenu();
            LoginScreenUpdater.update(loginActivity, false);
        }
    }
}
