/*
 * Base activity for start screens. onCreate runs AppInitializer.init after the parent setup.
 * setupNavigationDrawer links the drawer to the toolbar, sets a tinted menu icon as the home
 * indicator and listens for item selection. It also shows the ATMs and branches item only when the
 * geo API key meta-data is not blank. Back closes an open drawer before anything else.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import logging.Logger;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import startup.AppInitializer;
import app.util2.TextUtils2;

import activities.BaseActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.common.e_2;

import pl.psbank.psbankpl.R;

public class StartActivity extends BaseActivity {

    /**
     * Assigned only in setupNavigationDrawer, and onBackPressed reads it, so subclasses must call
     * that method first.
     */
    public DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.init(this);
    }

    public final void setupNavigationDrawer(DrawerLayout drawerLayout, NavigationView navigationView) {
        this.drawerLayout = drawerLayout;

        // Uses the toolbar field, so it must already be set; both accessibility descriptions are
        // R.string.cancel.
        ActionBarDrawerToggle drawerToggle =
                new ActionBarDrawerToggle(
                        this,
                        drawerLayout,
                        toolbar,
                        R.string.cancel,
                        R.string.cancel
                );

        this.drawerLayout.addDrawerListener(drawerToggle);

        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_menu);
        tintIcon(navigationIcon);

        // Needs an action bar set earlier through setSupportActionBar.
        getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView.setNavigationItemSelectedListener(new e_2(this, 11));

        Menu menu = navigationView.getMenu();

        // Stays empty when the lookup fails, which keeps the ATMs item hidden.
        String apiKey = "";

        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // Returns "" when the manifest meta-data has no such key.
            apiKey = bundle.getString("com.google.android.geo.API_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(getClass().getName(), e);
        }

        MenuItem atmsAndBranchesItem = menu.findItem(R.id.atmsAndBranches);
        // The item is visible only when the key has at least one non-blank character.
        atmsAndBranchesItem.setVisible(TextUtils2.isNotBlank(apiKey));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the parent's back
        // behaviour run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
