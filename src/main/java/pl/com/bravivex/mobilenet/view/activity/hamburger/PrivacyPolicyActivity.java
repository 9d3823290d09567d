/*
 * Shows the privacy policy text inside a swipe-to-refresh layout. onCreate binds the views, keeps
 * the text view and the Poppins font in fields, and sets the header. It also attaches a refresh
 * listener that holds the activity and the swipe layout, then starts an ApiResponseTask with no
 * arguments. Back and the toolbar home arrow both reopen AboutActivity with a back transition and
 * clear-top, and the task is cancelled when the activity is destroyed.
 */
package pl.com.bravivex.mobilenet.view.activity.hamburger;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.e_2;

import app.task.ApiResponseTask;

import intents.IntentBuilder;

import activities.BaseActivity;

import pl.psbank.psbankpl.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public TextView policyTextView;
    public ApiResponseTask loadTask;
    public Typeface poppinsFont;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_policy);
        policyTextView = findViewById(R.id.privacy_policy_text);
        poppinsFont = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins);
        setupToolbar();
        showBackArrow();
        TextView header = findViewById(R.id.activity_header);
        header.setText(R.string.privacy_policy);
        header.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.bank_logo)).setVisibility(View.GONE);
        SwipeRefreshLayout privacyPolicySwipe = findViewById(R.id.privacy_policy_swipe);
        privacyPolicySwipe.setOnRefreshListener(new e_2(2, this, privacyPolicySwipe));
        // Kept in the field so onDestroy can cancel it.
        loadTask = new ApiResponseTask(this);
        loadTask.execute(new String[0]);
    }

    @Override
    public final void onBackPressed() {
        IntentBuilder intentBuilder = new IntentBuilder(this, AboutActivity.class);
        intentBuilder.withBackTransition();
        intentBuilder.clearTop();
        intentBuilder.start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            IntentBuilder intentBuilder = new IntentBuilder(this, AboutActivity.class);
            intentBuilder.withBackTransition();
            intentBuilder.clearTop();
            intentBuilder.start();
        }
        // Returns true for every item, consuming it even when it is not Home.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // cancel(false) is called only if a task was created.
        if (loadTask != null) {
            loadTask.cancel(false);
        }
    }

}
