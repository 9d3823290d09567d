/*
 * Trampoline activity that routes a launch and finishes itself on every path. The first creation
 * in a process marks the intro as shown and opens IntroActivity. Later creations read the stored
 * session value and open login when it is empty, or NavigationActivity with a logout dialog when
 * it does not match the intent's profile. Otherwise they open the forwarded destination,
 * NavigationActivity or AuthListActivity, depending on AppFlags.loggedIn. Each route needs
 * TrustedIntentChecker to accept the intent, and a FORWARD_TO_ACTIVITY action carries
 * DESTINATION_INTENT through every hop.
 */
package pl.com.bravivex.mobilenet.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import app.util.SessionStore;
import app.util.TrustedIntentChecker;

import config.AppFlags;

import intents.IntentBuilder;

import app.login.support.ProfileNavigator;

import startup.AppInitializer;

import app.util2.TextUtils2;

import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.view.activity.auth.AuthListActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.start.IntroActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it lasts for the process lifetime; it is set before the intro starts, so later
     * launches in the same process skip the intro.
     */
    public static boolean introShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        AppInitializer.init(this);

        if (introShown) {
            // An empty value means there is no session, so login opens with the profile id and,
            // for a forward action, the destination intent.
            String sessionId = SessionStore.readSessionString(1, this);
            // Starting login only if session is empty
            if (TextUtils2.isEmpty(sessionId)) {
                Intent intent = new Intent();
                // If the intent is untrusted, nothing is started here; the activity still finishes
                // at the end.
                if (TrustedIntentChecker.isTrustedIntent(this, this.getLocalClassName(), getIntent())) {
                    intent.putExtra("localProfileId", getIntent().getStringExtra("localProfileId"));
                    if ("FORWARD_TO_ACTIVITY".equals(getIntent().getAction())) {
                        intent.putExtra("DESTINATION_INTENT", (Intent) getIntent().getParcelableExtra("DESTINATION_INTENT"));
                    }
                    ProfileNavigator.startLoginActivity(this, null, TransitionType.DEFAULT, intent);
                }
            } else {
                // Intents flagged NOTICE_TOPIC_INTENT skip the profile comparison.
                if (!getIntent().getBooleanExtra("NOTICE_TOPIC_INTENT", false)) {
                    String sessionLoginProfileId = SessionStore.readSessionString(1, this);
                    boolean notMatchingLocalProfileIds = false;
                    if (TrustedIntentChecker.isTrustedIntent(this, this.getLocalClassName(), getIntent())) {
                        String localProfileId = getIntent().getStringExtra("localProfileId");
                        // True when the stored value is empty or differs from the extra. Example:
                        // a stored "A" with the extra "B", or with no extra, gives true. An
                        // untrusted intent leaves it false and falls through to normal routing.
                        notMatchingLocalProfileIds = !(TextUtils2.isNotEmpty(sessionLoginProfileId) && sessionLoginProfileId.equals(localProfileId));
                    }
                    if (notMatchingLocalProfileIds) {
                        if (TrustedIntentChecker.isTrustedIntent(this, this.getLocalClassName(), getIntent())) {
                            String localProfileId = getIntent().getStringExtra("localProfileId");

                            IntentBuilder intentBuilder;
                            // A forward keeps the destination on the NavigationActivity intent,
                            // next to show_logout_dialog.
                            if ("FORWARD_TO_ACTIVITY".equals(getIntent().getAction())) {
                                Intent destinationIntent = (Intent) getIntent().getParcelableExtra("DESTINATION_INTENT");
                                intentBuilder = new IntentBuilder(this, NavigationActivity.class);
                                intentBuilder.newTask();
                                intentBuilder.putExtra("localProfileId", localProfileId);
                                intentBuilder.putExtra("show_logout_dialog", true);
                                Intent builtIntent = (Intent) intentBuilder.intent;
                                builtIntent.setAction("FORWARD_TO_ACTIVITY");
                                builtIntent.putExtra("DESTINATION_INTENT", destinationIntent);
                            } else {
                                intentBuilder = new IntentBuilder(this, NavigationActivity.class);
                                intentBuilder.newTask();
                                intentBuilder.putExtra("localProfileId", localProfileId);
                                intentBuilder.putExtra("show_logout_dialog", true);
                            }
                            intentBuilder.start();

                        }
                        // Finishing and returning here stops the routing below from starting a
                        // second screen.
                        finish();
                        return;
                    }
                }

                Intent intent2 = getIntent();
                // This check uses the intent's own component class name rather than
                // getLocalClassName. If it fails, intent2 stays the incoming intent and is checked
                // again below.
                if (TrustedIntentChecker.isTrustedIntent(this, intent2.getComponent().getClassName(), intent2)) {
                    if (AppFlags.loggedIn) {
                        if ("FORWARD_TO_ACTIVITY".equals(getIntent().getAction())) {
                            // The destination intent is passed on as it is, so it is the intent
                            // checked and started below.
                            intent2 = (Intent) getIntent().getParcelableExtra("DESTINATION_INTENT");
                        } else {
                            String localProfileId = getIntent().getStringExtra("localProfileId");

                            IntentBuilder intentBuilder = new IntentBuilder(MainActivity.this, NavigationActivity.class);
                            intentBuilder.newTask();
                            intentBuilder.putExtra("localProfileId", localProfileId);
                            intent2 = intentBuilder.build();
                        }
                    } else {
                        String localProfileId = getIntent().getStringExtra("localProfileId");

                        intent2 = new Intent(this, AuthListActivity.class);
                        intent2.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                        intent2.putExtra("localProfileId", localProfileId);
                    }
                }

                // The outgoing intent is checked too, so a forwarded destination that fails the
                // check is never started.
                if (TrustedIntentChecker.isTrustedIntent(this, intent2.getComponent().getClassName(), intent2)) {
                    startActivity(intent2);
                }
            }
        } else {
            introShown = true;
            Intent intent = getIntent();
            if (TrustedIntentChecker.isTrustedIntent(this, this.getLocalClassName(), intent)) {
                Intent introIntent;
                if ("FORWARD_TO_ACTIVITY".equals(getIntent().getAction())) {
                    Intent destinationIntent = (Intent) getIntent().getParcelableExtra("DESTINATION_INTENT");
                    String localProfileId = getIntent().getStringExtra("localProfileId");

                    introIntent = new Intent(MainActivity.this, IntroActivity.class);
                    introIntent.setAction("FORWARD_TO_ACTIVITY");
                    introIntent.putExtra("localProfileId", localProfileId);
                    introIntent.putExtra("DESTINATION_INTENT", destinationIntent);
                } else {
                    introIntent = new Intent(MainActivity.this, IntroActivity.class);
                }
                startActivity(introIntent);
            }
        }
        finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and reuses it. The
     * profile id is what onCreate compares against the session value.
     */
    public static Intent createIntent(Context context, String profileId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("localProfileId", profileId);
        return intent;
    }

    /**
     * Pairs with the FORWARD_TO_ACTIVITY branches in onCreate, which unpack DESTINATION_INTENT and
     * pass it on to the intro, login or navigation screen, or start it directly.
     */
    public static Intent createForwardIntent(Context context, String profileId, Intent destinationIntent) {
        Intent intent = createIntent(context, profileId);
        intent.setAction("FORWARD_TO_ACTIVITY");
        intent.putExtra("DESTINATION_INTENT", destinationIntent);
        return intent;
    }
}
