/*
 * Shows a static about screen. It sets up the toolbar header, fills in the about text with the app
 * name and renders it from HTML, shows the version, and links to the open-source licences and the
 * privacy policy. Both the back key and the toolbar home arrow return to the login screen with a
 * TO_RIGHT transition.
 */
package pl.com.bravivex.mobilenet.view.activity.hamburger;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.transition.TransitionType;

import app.login.support.ViewUtils;
import app.login.support.ProfileNavigator;

import activities.BaseActivity;

import pl.psbank.psbankpl.R;

import hamburger.LicenseClickAction;
import hamburger.PrivacyPolicyClickAction;

public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        setupToolbar();
        showBackArrow();
        ((ImageView) findViewById(R.id.bank_logo)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_header)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_header)).setText(R.string.lay_menu_about);
        String appName = getResources().getString(R.string.app_name);
        // The app name is the format argument of about_text, and ViewUtils.fromHtml then parses
        // the result as HTML.
        String aboutText = getBaseContext().getString(R.string.about_text, appName);
        ((TextView) findViewById(R.id.about_app)).setText(ViewUtils.fromHtml(aboutText));
        ((TextView) findViewById(R.id.app_version)).setText(String.format(getResources().getString(R.string.about_version), "1.3.34"));
        ((LinearLayout) findViewById(R.id.licenses_open_source)).setOnClickListener(new LicenseClickAction(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        ((LinearLayout) findViewById(R.id.privacy_policy)).setOnClickListener(new PrivacyPolicyClickAction(this));
    }

    @Override
    public final void onBackPressed() {
        ProfileNavigator.startLoginWithTransition(getApplicationContext(), TransitionType.TO_RIGHT);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ProfileNavigator.startLoginWithTransition(this, TransitionType.TO_RIGHT);
        }
        // Returns true for every item, so no menu item falls through to the default handling.
        return true;
    }

}
