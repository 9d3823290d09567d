/*
 * Hosts the authorization list fragment under a back header titled for authorizations. The
 * fragment is added only when no fragment with its tag exists, so a recreated activity keeps the
 * one the FragmentManager restored instead of stacking a second. Back always opens the options tab
 * of NavigationActivity with clear-top rather than just finishing.
 */
package pl.com.bravivex.mobilenet.view.activity.auth;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;
import pl.psbank.psbankpl.R;

public class AuthListActivity  extends LogoutBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_list);
        setBackButtonWithFlag(this, R.string.title_authorization, true);

        FragmentManager fm = getSupportFragmentManager();
        String tag = "AUTH_LIST_FRAGMENT_TAG";
        // A null result means a fresh start, so this is the only case in which a new fragment is
        // created.
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction()
                    .add(R.id.container, new AuthListFragment(), tag)
                    .disallowAddToBackStack()
                    .commit();
        }
    }

    @Override
    public final void onBackPressed() {
        IntentBuilder navigation = NavigationActivity.createIntent(this, R.id.navigation_options);
        navigation.clearTop();
        navigation.start();
    }
}
