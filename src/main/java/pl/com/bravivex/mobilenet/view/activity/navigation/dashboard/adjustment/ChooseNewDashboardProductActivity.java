/*
 * Shows a screen that picks a product for the dashboard. It sets the layout and a captioned back
 * button, then gives an activity-scoped ProfileViewModel the profile loaded from SessionStore.
 * After that it adds a WalletFragment in DASHBOARD_CHOOSE_PRODUCT mode to the container.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.profile2.ProfileViewModel;

import app.util.SessionStore;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.psbank.psbankpl.R;

public class ChooseNewDashboardProductActivity extends LogoutBaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_new_dashboard_product);

        setupBackButton(R.string.choose_dashboard_product_caption);

        // The provider is owned by this activity, so any code that asks a provider with this
        // activity as owner receives the same ProfileViewModel instance.
        final ViewModelProvider provider = new ViewModelProvider(this);
        final ProfileViewModel activityLevelViewModel = provider.get(ProfileViewModel.class);
        activityLevelViewModel.setProfile(SessionStore.loadProfile(this));

        // The transaction is not recorded on the back stack, so pressing back does not pop the
        // wallet fragment on its own.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .add(R.id.container, new WalletFragment(WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT), "WALLET_FRAGMENT_TAG")
                .commit();
    }
}
