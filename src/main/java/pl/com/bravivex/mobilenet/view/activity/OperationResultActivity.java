/*
 * Shows a transfer result read from a serialized TransferResult: the message with an optional
 * subtitle, green or red text with a matching icon, and a first button only when the result is
 * navigable. Opening the screen stops BlikTicketService, whose onDestroy withdraws the ticket
 * notification and its alarms, and clears the stored UUID preferences. Back always returns to
 * NavigationActivity in a cleared task. buildNextIntent carries this screen's extras and
 * return-to-navigation markers to the next screen.
 */
package pl.com.bravivex.mobilenet.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import activities.ClickHandler;

import intents.IntentBuilder;

import app.login.support.UuidPreferences;

import app.util2.TextUtils2;

import app.transition.TransferResult;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.service.BlikTicketService;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

/**
 * Aktywność wyświetla komunikat wyniku transakcji oraz stosowne ikony.
 *
 */

public class OperationResultActivity extends LogoutBaseActivity {

    public static final int DEFAULT_FLAG2 = 0;
    public TransferResult resultData;
    /**
     * Extras of the launching intent, kept so buildNextIntent can copy them; null until onCreate
     * has run.
     */
    public Bundle extras;
    public Button firstButton;
    public Button backButton;
    public TextView resultText;
    public ImageView resultIcon;

    /**
     * The flag tells later screens whether to return to NavigationActivity; buildNextIntent reads
     * it back from this intent.
     */
    public static IntentBuilder createResultIntent(Context context, TransferResult result, boolean showNavigatorActivity) {
        IntentBuilder intentBuilder = new IntentBuilder(context, OperationResultActivity.class);
        intentBuilder.putExtra("NEXT_TRANSFER_SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", showNavigatorActivity);
        intentBuilder.clearTop();
        intentBuilder.prepare();
        intentBuilder.newTask();
        intentBuilder.putExtra("result_data", result);
        return intentBuilder;
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen: navigation opens with CLEAR_TASK added, which
        // replaces the whole task.
        IntentBuilder intentBuilder = new IntentBuilder(this, NavigationActivity.class);
        intentBuilder.prepare();
        intentBuilder.flags.add(Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        intentBuilder.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        CountDownTimer codeTimer = BlikTicketService.codeTimer;
        Intent cancelNotificationServiceIntent = new Intent(this, BlikTicketService.class);
        cancelNotificationServiceIntent.setAction("STOP_SERVICE");
        // stopService ignores the action and ends the service, which runs its onDestroy and
        // cancels the ticket alarms and notification.
        stopService(cancelNotificationServiceIntent);

        setContentView(R.layout.activity_transfer_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        resultText = findViewById(R.id.result_text_view);
        resultIcon = findViewById(R.id.result_circle_drawable);
        firstButton = findViewById(R.id.first_button);
        backButton = findViewById(R.id.back_to_start_button);
        resultData = (TransferResult) getIntent().getSerializableExtra("result_data");
        String resultMessage = getString(resultData.messageRes);
        int textColor = resultData.success ? R.color.green_1A8139 : R.color.red_B10000;
        // Example: the message "Done" with the subtitle "Ref 12" shows "Done\nRef 12"; a blank
        // subtitle shows only the message.
        String text = TextUtils2.isNotBlank(resultData.subtitle)
                ? new StringBuilder().append(resultMessage).append("\n").append(resultData.subtitle).toString()
                : resultMessage;
        resultText.setText(text);
        resultText.setTextColor(ContextCompat.getColor(this, textColor));

        // Non-navigable results hide the button with GONE, so it takes no space, and they also get
        // no click listener below.
        if (resultData.navigable) {
            firstButton.setText(resultData.buttonRes);
        } else {
            firstButton.setVisibility(View.GONE);
        }

        int resultDrawable = resultData.success ? R.drawable.action_successful_circle : R.drawable.action_error_circle;
        resultIcon.setImageDrawable(ContextCompat.getDrawable(this, resultDrawable));

        if (resultData.navigable) {
            firstButton.setOnClickListener(new ShortcutsClickListener(OperationResultActivity.this, 1));
        }

        backButton.setOnClickListener(new ClickHandler(this, 0));
        // Clears the whole UUID preferences file, not just one key, each time a result is shown.
        UuidPreferences.getInstance(getApplicationContext()).context
                .getSharedPreferences("pl.com.bravivex.mobilenet.UUID_PREFERENCES", 0).edit()
                .clear().apply();

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        resultIcon.startAnimation(animation);

        extras = getIntent().getExtras();
    }

    public final IntentBuilder buildNextIntent(Class<?> nextClass) {
        IntentBuilder intentBuilder = new IntentBuilder(this, nextClass);
        intentBuilder.clearTop();
        intentBuilder.prepare();
        intentBuilder.newTask();

        // Copies every incoming extra, including result_data and the return flag, onto the next
        // intent.
        if (extras != null) {
            ((Intent) intentBuilder.intent).putExtras(extras);
        }

        if ((getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("NEXT_TRANSFER_SHOULD_RETURN_TO_NAVIGATION_ACTIVITY"))) {
            intentBuilder.putExtra("NEXT_TRANSFER_SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
        }

        // Any intent carrying result_data marks the next screen with
        // SHOULD_RETURN_TO_NAVIGATION_ACTIVITY, so screens opened through createResultIntent
        // always set it.
        if ((getIntent() != null && getIntent().getExtras() != null
                && getIntent().getSerializableExtra("result_data") != null)) {
            intentBuilder.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
        }

        return intentBuilder;
    }
}
