package base;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

/**
 * Base of the confirmation screens (transfers, BLIK, investments): a logged-in screen that hands
 * the profile of the session to the requests it confirms.
 */
public abstract class BlikBaseActivity extends LogoutBaseActivity {

    /**
     * The profile of the session the confirmed operation is sent for.
     */
    public ExtendedProfile getExtendedProfile() {
        return getProfile();
    }
}
