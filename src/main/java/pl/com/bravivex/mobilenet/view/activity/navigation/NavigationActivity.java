/*
 * Hosts the signed-in screens behind a bottom navigation bar. BooleanConstants.DEFAULT_VALUE
 * chooses between the extended and the normal layout, each with its own nav host. onCreate shares
 * the profile through an activity-scoped view model, links the bar to the nav controller and can
 * jump to a destination named in the launching intent. Back on the start or authorization
 * destination asks to log out instead of leaving. onResume may also open the logout dialog on
 * request. The same flag picks the nav host in onCreate and onBackPressed, so the two must stay in
 * step.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.constants.BooleanConstants;
import app.dialog.LogoutDialog;
import app.profile2.ProfileViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import intents.IntentBuilder;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;
import pl.psbank.psbankpl.R;

public class NavigationActivity extends LogoutBaseActivity {
    /**
     * Bundle.getInt returns 0 for a missing key, so a missing "fragmentToLoad" equals NO_TAB and
     * no navigation happens.
     */
    public static final int NO_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) is scoped to the activity, so fragments that ask the activity's
        // provider get this same profile.
        new ViewModelProvider(this).get(ProfileViewModel.class).setProfile(profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavHostFragment navHostFragment = null;
        if (BooleanConstants.DEFAULT_VALUE) {
            setContentView(R.layout.activity_navigation_extended);
            navHostFragment = (NavHostFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_extended_fragment);
        } else {
            setContentView(R.layout.activity_navigation_normal);
            navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_normal_fragment);
        }
        // requireNonNull throws when the chosen layout lacks its nav host; this happens outside
        // the try below.
        NavController navController = Objects.requireNonNull(navHostFragment).getNavController();
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, navController);
        try{
            int fragment = getIntent().getExtras().getInt("fragmentToLoad");
            if (fragment != NO_TAB) {
                // "fragmentToLoad" holds a destination id. "tabId" is forwarded to that
                // destination as an argument and is 0 when absent.
                int tab = getIntent().getExtras().getInt("tabId");
                Bundle args = new Bundle();
                args.putInt("tabId", tab);
                navController.navigate(fragment, args);
            }
        } catch (NullPointerException ex){
            // no extras: stay on the start destination
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra("show_logout_dialog", false)) {
            // With the "FORWARD_TO_ACTIVITY" action the dialog also receives the intent to open
            // next; otherwise it gets only the profile id.
            if ("FORWARD_TO_ACTIVITY".equals(getIntent().getAction())) {
                Intent destinationIntent = getIntent().getParcelableExtra("DESTINATION_INTENT");
                new LogoutDialog(this, getIntent().getStringExtra("localProfileId"), destinationIntent).show();
            } else {
                new LogoutDialog(this, getIntent().getStringExtra("localProfileId")).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation(
                BooleanConstants.DEFAULT_VALUE
                        ? R.id.nav_host_extended_fragment
                        : R.id.nav_host_normal_fragment
        );
    }

    /**
     * Finds the nav controller inside the given host. On the start or authorization destination a
     * logout dialog is shown; anywhere else, or with no current destination, the default back
     * behavior runs.
     */
    public final void handleBackNavigation(@IdRes int navHostFragmentView) {
        NavController navController = Objects.requireNonNull(
                (NavHostFragment) getSupportFragmentManager().findFragmentById(navHostFragmentView))
                .getNavController();

        if (navController.getCurrentDestination() != null && (navController.getCurrentDestination().getId()
                == R.id.navigation_start || navController.getCurrentDestination()
                .getId() == R.id.navigation_authorization)) {
            new LogoutDialog(this, getIntent().getStringExtra("localProfileId")).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the regulations the user still has to approve. After the last approval the user comes
     * back here, to the options tab (see ResponseTask mode 0).
     */
    public final void showRegulations() {
        Bundle previousActivityBundle = new Bundle();
        previousActivityBundle.putString("previousActivityName", NavigationActivity.class.getCanonicalName());
        previousActivityBundle.putInt("fragmentToLoad", R.id.navigation_options);
        Intent intent = new Intent(this, RegulationActivity.class);
        intent.putExtra("previousActivityBundle", previousActivityBundle);
        startActivity(intent);
    }

    /**
     * Sets the toolbar of the current layout as the action bar and shows the logout button and the
     * bank logo, as on the start tab.
     */
    public final void initToolbar() {
        setupToolbar();
        setupLogoutButton();
    }

    /**
     * The page id is stored as "fragmentToLoad", which onCreate reads. Passing NO_TAB opens the
     * start destination. This putExtra takes the value first and the key second.
     */
    public static IntentBuilder createIntent(Context parent, int page) {
        IntentBuilder intentBuilder = new IntentBuilder(parent, NavigationActivity.class);
        intentBuilder.prepare();
        intentBuilder.putExtra(page, "fragmentToLoad");
        return intentBuilder;
    }

	@Override
	public final void tintIcon(Drawable icon) {
		if(icon!= null){
			// mutate gives this drawable its own state, so the color filter does not tint other
			// drawables loaded from the same resource.
			icon.mutate();
			icon.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
		}
	}
}
