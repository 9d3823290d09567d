/*
 * Builds the options screen. It first checks the stored profile for regulations awaiting approval.
 * If there are any, the host NavigationActivity is asked to show them; otherwise the host sets up
 * navigation with the options title. The fragment then builds a two-column grid of menu entries,
 * each tied to an activity: authorization list, notices, an optional BLIK entry and settings. It
 * hands them to a BlikMenuAdapter. The host activity must be a NavigationActivity because of the
 * casts.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.options;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SessionStore;
import app.util.UserParametersHelper;

import java.util.LinkedList;

import menu.BlikMenuItem;
import menu.BlikMenuAdapter;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthListActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.psbank.psbankpl.R;

public class OptionsFragment extends Fragment {

    @Override
    @NonNull
    public final View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_options, container, false);

        ExtendedProfile profile = SessionStore.loadProfile(getContext());

        // Regulations count as pending only when the list is non-null and has at least one entry.
        // Either branch runs before the menu is built.
        boolean mandatoryRegulations = profile.getRegulationsToApprove() != null && !profile.getRegulationsToApprove().isEmpty();
        if (mandatoryRegulations) {
            ((NavigationActivity) requireActivity()).showRegulations();
        } else {
            ((NavigationActivity) requireActivity()).setupNavigation(R.id.nav_host_extended_fragment, R.string.title_options, R.id.navigation_start);
        }

        // Two columns lay the entries out as 2+1 without BLIK or 2+2 with it.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);

        Context context = requireContext();
        LinkedList items = new LinkedList<>();
        // Entries are shown in the order they are added. Each entry except BLIK has a tinted icon.
        items.add(new BlikMenuItem.BlikMenuItemBuilder()
                .title(R.string.options_authorization_list)
                .icon(R.drawable.ic_list)
                .tintIcon()
                .activity(AuthListActivity.class)
                .build());
        items.add(new BlikMenuItem.BlikMenuItemBuilder()
                .title(R.string.options_notices)
                .icon(R.drawable.ic_notice)
                .tintIcon()
                .activity(NoticesActivity.class)
                .build());

        // The BLIK entry appears only when the user parameters mark BLIK as available.
        if (UserParametersHelper.loadUserParameters(requireActivity()).getUserParameters().getBlikParameters().isBlikAvailable()) {
            BlikApplicationStatus applicationStatus = UserParametersHelper.loadUserParameters(requireActivity()).getUserParameters().getBlikParameters().getBlikApplicationStatus();
            // Only ACTIVE opens BlikActivity. Any other status, including null, leads to
            // BlikRegistrationActivity, since ACTIVE.equals(null) is false.
            boolean isBlikActive = BlikApplicationStatus.ACTIVE.equals(applicationStatus);
            items.add(new BlikMenuItem.BlikMenuItemBuilder()
                    .title(R.string.options_blik)
                    .icon(R.drawable.ic_blik_bigger)
                    .activity(isBlikActive ? BlikActivity.class : BlikRegistrationActivity.class)
                    .build());
        }

        items.add(new BlikMenuItem.BlikMenuItemBuilder()
                .title(R.string.options_settings)
                .icon(R.drawable.ic_settings_menu)
                .tintIcon()
                .activity(ProfileSettingsActivity.class)
                .build());

        BlikMenuAdapter adapter = new BlikMenuAdapter(context, items);

        // The recycler gets the grid layout and the adapter only after the list is complete, so it
        // shows all entries from the first layout pass.
        RecyclerView recyclerView = root.findViewById(R.id.options_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return root;
    }
}
