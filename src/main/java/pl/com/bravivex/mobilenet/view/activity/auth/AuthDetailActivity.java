/*
 * Shows one authorization passed in through the intent, loads its description with ActivityTask
 * and lets the user confirm or reject it. The auth is kept in the static currentAuth, which
 * isBlikPendingAuth, handleExit and confirmAuthorization all read, so onCreate must set it before
 * any of them run. Every exit goes through createNavigation. A pending BLIK auth first asks
 * through ConfirmDialog before leaving, while any other auth navigates straight away.
 * updateButtonVisibility keeps confirm and reject hidden until the content has been scrolled to
 * its end, unless the scrolledToBottom flag hides them for good.
 */
package pl.com.bravivex.mobilenet.view.activity.auth;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;

import app.auth.listeners.ActionClickListener;
import app.constants.BooleanConstants;
import app.databinding.AuthDetailBinding;
import app.dialog.ConfirmDialog;
import app.login.pin.PinLogic;
import intents.IntentBuilder;
import fcm.PendingActionHolder;
import app.task.ActivityTask;
import app.task.AuthStateChangeTask;
import app.ui.listeners.AuthDetailActionClickListener;
import app.util.BlikPrefs;

import java.util.Date;

import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.parameter.AuthDescriptionParameters;
import pl.com.bravivex.mobilenet.model.parameter.AuthorizationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class AuthDetailActivity extends LogoutBaseActivity {

    /**
     * Static, so it holds the auth opened most recently by any instance. onCreate overwrites it,
     * and confirmAuthorization writes the new state into it.
     */
    public static Auth currentAuth;
    /**
     * Set to the moment the description request is launched in onCreate.
     */
    public Date startTime;

    public PinLogic progressDialog2;

    public CountDownTimer timer;

    public AuthDetailBinding binding;

    public Button confirmButton;
    public Button rejectButton;
    public Button scrollDownButton;
    public Button actionButton;
    public ScrollView scrollView;
    public Guideline guideline;

    /**
     * Once true, updateButtonVisibility hides the scroll, confirm and reject buttons and zeroes
     * the scroll margins, whatever the scroll position.
     */
    public boolean scrolledToBottom = false;
    public View bottomView;

    /**
     * Stores the auth under the "auth" extra key, which is the key onCreate reads it back from.
     */
    public static Intent createIntent(Auth auth, Context packageContext) {
        Intent intent = new Intent(packageContext, AuthDetailActivity.class);
        intent.putExtra("auth", auth);
        return intent;
    }

    /**
     * Requires currentAuth to be set already, as onCreate does. The result is true only for a BLIK
     * auth type whose state is still PENDING.
     */
    public static boolean isBlikPendingAuth() {
        return AuthType.isBlikAuthType(currentAuth.getType())
                && State.PENDING.equals(currentAuth.getState());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before isBlikPendingAuth below, which reads this static field.
        currentAuth = (Auth) getIntent().getExtras().get("auth");

        binding = DataBindingUtil.setContentView(this, R.layout.auth_detail);

        IntentBuilder navigation = createNavigation();
        // For a pending BLIK auth, the header's back view opens a reject prompt with alertText.
        // Otherwise the plain back listener goes straight to the navigation target.
        if (isBlikPendingAuth()) {
            String alertText = getApplicationContext().getString(R.string.blik_code_auth_reject_transaction_text);

            setupToolbar();
            View view = showHeaderWithBackButton(R.string.title_auth_details);
            view.setOnClickListener(new AuthDetailActionClickListener(this, alertText, navigation));
        } else {
            setBackButtonListener(R.string.title_auth_details, new ActionClickListener(navigation, 0));
        }

        confirmButton = binding.confirmButton;
        rejectButton = binding.rejectButton;
        scrollDownButton = binding.scrollDownButton;
        scrollView = binding.scrollView;
        guideline = binding.guideline;
        actionButton = binding.actionButton;
        bottomView = binding.bottomView;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // The bottom panel may take at most 60% of the screen height
        binding.pinPad.pinPadLayout.setMaxHeight((int) (height - 0.4 * height));

        // onPause dismisses this dialog if it is still showing.
        showProgressDialog();
        AuthDescriptionParameters parameters = AuthDescriptionParameters.builder()
                .extendedProfile(profile)
                .authId(currentAuth.getAuthId())
                .state(currentAuth.getState())
                .build();
        // Taken right before the task starts, so it marks when the description request was sent.
        startTime = new Date();
        new ActivityTask(AuthDetailActivity.this).execute(parameters);

        if (currentAuth != null) {
            // For a T6 BLIK auth on a profile with BLIK enabled, stores "true" under BLIK
            // preference 4.
            if (BlikPrefs.isBlikEnabledForProfile(this, profile) && AuthType.isBlikT6AuthType(currentAuth.getType())) {
                BlikPrefs.putBlikPref(4, "true", this);
            }
        }

        BlikCodeActivity.stopRefreshTask();
        PendingActionHolder.pendingAction = null;
    }

    /**
     * Shared by onBackPressed and the toolbar home item. A pending BLIK auth gets a ConfirmDialog
     * that holds both the navigation and currentAuth. Any other auth navigates immediately.
     */
    public final void handleExit() {
        IntentBuilder navigation = createNavigation();
        if (isBlikPendingAuth()) {
            new ConfirmDialog(this
                    , getApplicationContext().getString(R.string.blik_code_auth_reject_transaction_text)
                    , navigation
                    , currentAuth).show();
        } else {
            navigation.start();
        }
    }

    /**
     * Chooses AuthListActivity when BooleanConstants.listActivityEnabled is set, and otherwise the
     * authorization tab of NavigationActivity. In both cases it sets clear-top and
     * SHOW_DETAIL=false before returning the builder unstarted.
     */
    public final IntentBuilder createNavigation() {
        IntentBuilder navigation;
        if (BooleanConstants.listActivityEnabled) {
            navigation = new IntentBuilder(this, AuthListActivity.class);
        } else {
            navigation = NavigationActivity.createIntent(this, R.id.navigation_authorization);
        }
        navigation.clearTop();
        navigation.prepare();
        navigation.putExtra("SHOW_DETAIL", false);
        return navigation;
    }

    /**
     * Synchronized, so overlapping calls on one activity run one after another. It removes the
     * auth's notification, then sends the state change only if the passed auth is still PENDING.
     * The progress dialog is shown in either case.
     */
    public final synchronized void confirmAuthorization(Auth auth, State state, String blikCode) {
        String authId = auth.getAuthId();

        // The notification is addressed by tag "BLIK_AUTH" and the hash of the auth id. Any
        // exception here is swallowed so that confirmation still proceeds.
        try {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel("BLIK_AUTH", authId.hashCode());
        } catch (Exception e) {
            //ignore
        }

        showProgressDialog();
        if (State.PENDING.equals(auth.getState())) {
            // Writes the new state into the shared currentAuth, not into the auth parameter,
            // before the request goes out. For a non-PENDING state, isBlikPendingAuth then returns
            // false, so exiting no longer asks for confirmation.
            AuthDetailActivity.currentAuth.setState(state);
            AuthorizationParameters parameters = AuthorizationParameters.builder()
                    .extendedProfile(profile)
                    .authId(auth.getAuthId())
                    .state(state)
                    .pin(blikCode)
                    .authType(auth.getType())
                    .build();
            // blikCode is sent as the pin, together with the auth's type.
            new AuthStateChangeTask(AuthDetailActivity.this).execute(parameters);
        }
    }

    @Override
    public final void onPause() {
        // Clears any progress dialog left from onCreate or confirmAuthorization whenever the
        // activity pauses.
        dismissProgressDialog();
        super.onPause();
    }

    public final void resetScrollMargins() {
        // Copies the current params so the other constraints are kept, and only the margins are
        // replaced.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) scrollView.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0); // Left, Top, Right, Bottom margins
        scrollView.setLayoutParams(layoutParams);
        // A percent of 1 places the guideline at the parent's far edge.
        guideline.setGuidelinePercent(1f);
    }

    @Override
    public final void onBackPressed() {
        handleExit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up/home item leads to handleExit. Returning true for every item keeps all items
        // from reaching the superclass handler.
        if (menuItem.getItemId() == android.R.id.home) {
            handleExit();
        }
        return true;
    }

    public final void updateButtonVisibility() {

        if(scrolledToBottom) {
            scrollDownButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            resetScrollMargins();
        } else {
            // Confirm and reject are shown only once the content has been scrolled to its end
            boolean isScrolledToBottom = scrollView.getChildAt(0).getBottom() <= (scrollView.getHeight() + scrollView.getScrollY());
            // Example: with a child bottom of 1500, a view height of 1000 and scrollY 500, 1500 <=
            // 1500 counts as the bottom. At scrollY 400, 1500 > 1400, so the scroll-down button
            // stays.
            if(isScrolledToBottom) {
                scrollDownButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                rejectButton.setVisibility(View.VISIBLE);
            } else {
                scrollDownButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                rejectButton.setVisibility(View.GONE);
            }
        }
    }
}
