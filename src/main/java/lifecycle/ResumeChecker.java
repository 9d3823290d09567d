package lifecycle;

import app.task.ServerRequestTask;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.CheckVersionParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/**
 * What the login screen checks each time it comes to the front: the app version check against the profile's bank
 * (as the pairing login step does on resume). Its answer also marks on the screen's intent whether the bank could be
 * reached, which the drawer's "add profile" entry needs.
 */
public final class ResumeChecker {

    private ResumeChecker() {
    }

    public static void check(LoginActivity activity) {
        // the bank of the profile the screen shows, else of the one it was opened for (ProfileNavigator)
        ExtendedProfile profile = activity.extendedProfile != null ? activity.extendedProfile
                : (ExtendedProfile) activity.getIntent().getSerializableExtra("extendedProfile");
        if (profile == null || profile.getDto() == null) {
            return;
        }
        CheckVersionParameters parameters = CheckVersionParameters.builder()
                .publicKey(profile.getDto().getBankPublicKey())
                .bankCode(profile.getDto().getBankCode())
                .build();
        new ServerRequestTask(activity, 0).execute(parameters);
    }
}
