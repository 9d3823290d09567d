/*
 * The entry screen for BLIK features. onCreate shows a progress dialog and runs AccountLoadTask,
 * passing this activity as both listeners, and the resulting info becomes a two-column grid of
 * menu items. The code item is always present, while the P2PR and phone-transfer items appear only
 * when UserParametersHelper reports them available. Back opens the navigation screen's options
 * entry instead of only finishing.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.general;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blik.BlikAvailabilityListener;

import listeners.BlikInfoListener;

import menu.BlikMenuAdapter;
import menu.BlikMenuItem;

import java.util.LinkedList;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

import app.util.UserParametersHelper;

import app.task.AccountLoadTask;

/**
 * Loads the BLIK account through AccountLoadTask. The task then either builds the menu through
 * onBlikApplicationInfo or reports unavailability through showUnavailable.
 */
public class BlikActivity extends LogoutBaseActivity implements BlikInfoListener,
        BlikAvailabilityListener {

    /**
     * Kept so that the phone-transfer menu item can carry it as an extra.
     */
    public BlikApplicationInfo blikApplicationInfo;

    @Override
    public final void onBlikApplicationInfo(BlikApplicationInfo blikApplicationInfo) {
        this.blikApplicationInfo = blikApplicationInfo;
        // Two columns, so items fill rows in pairs, in the order they are added.
        GridLayoutManager menuGridLayoutManager = new GridLayoutManager(this, 2);
        LinkedList<BlikMenuItem> menuItems = new LinkedList<>();
        // The BLIK code entry is always first; P2PR and phone transfer follow when they are
        // available.
        menuItems.add(new BlikMenuItem.BlikMenuItemBuilder()
                .title(R.string.blik_code_title)
                .icon(R.drawable.ic_blik_bigger)
                .activity(BlikCodeActivity.class)
                .build()
        );
        if (UserParametersHelper.isP2prAvailable(this)) {
            menuItems.add(new BlikMenuItem.BlikMenuItemBuilder()
                    .title(R.string.blik_p2pr)
                    .icon(R.drawable.ic_blik_p2pr)
                    .tintIcon()
                    .activity(BlikP2PRActivity.class)
                    .build()
            );
        }
        if (UserParametersHelper.isP2pAvailable(this)) {
            BlikMenuItem.BaseBuilder itemBuilder = new BlikMenuItem.BlikMenuItemBuilder()
                    .title(R.string.blik_phone_transfer_title)
                    .icon(R.drawable.ic_blik_p2p)
                    .tintIcon();
            // The transfer screen receives the application info as an extra
            itemBuilder.extraName = "blikApplicationInfo";
            // self() returns the builder, so the extra value is set on it before activity and
            // build are called.
            BlikMenuItem.BaseBuilder extraBuilder = itemBuilder.self();
            extraBuilder.extraValue = this.blikApplicationInfo;
            menuItems.add(extraBuilder
                    .self()
                    .activity(BlikP2PTransferActivity.class)
                    .build()
            );
        }
        BlikMenuAdapter blikMenuAdapter = new BlikMenuAdapter(this, menuItems);
        RecyclerView menuRecyclerView = this.findViewById(R.id.blik_recycler_view);
        menuRecyclerView.setLayoutManager(menuGridLayoutManager);
        menuRecyclerView.setAdapter(blikMenuAdapter);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blik);
        setBackButtonWithFlag(this, R.string.blik_title, true);
        // The returned parameters are not kept here.
        UserParametersHelper.loadUserParameters(this).getUserParameters();
        showProgressDialog();
        // Uses the profile field inherited from the base activity.
        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();
        new AccountLoadTask(this, this).execute(parameters);
    }

    /**
     * Closes the progress dialog opened in onCreate and shows the unavailability alert in place of
     * a menu.
     */
    @Override
    public final void showUnavailable() {
        dismissProgressDialog();
        showAlert(getString(R.string.blik_unavailability_message));
    }

    /**
     * Opens the navigation screen at navigation_options rather than returning to the previous
     * screen.
     */
    @Override public final void onBackPressed() {
        IntentBuilder intentBuilder = NavigationActivity.createIntent(this, R.id.navigation_options);
        intentBuilder.prepare();
        intentBuilder.start();
    }
}
