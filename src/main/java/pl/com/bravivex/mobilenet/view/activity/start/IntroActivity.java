/*
 * Splash screen that starts ValidateOrSaveTask and plays the layout background's frame animation
 * once. It then posts NavigationActionRunnable, built with this activity and 6, to run after 1500
 * ms. The animation is started in onResume and stopped in onPause.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.room.NavigationActionRunnable;

import activities.BaseActivity;

import app.task.ValidateOrSaveTask;

import pl.psbank.psbankpl.R;

public class IntroActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public AnimationDrawable backgroundAnimation;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The task starts before the layout is set. SERIAL_EXECUTOR runs it in order with other
        // tasks on that executor.
        new ValidateOrSaveTask(this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        setContentView(R.layout.intro);

        RelativeLayout root = findViewById(R.id.intro_layout);
        // The intro_layout background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        backgroundAnimation = (AnimationDrawable) root.getBackground();
        backgroundAnimation.setOneShot(true);
        backgroundAnimation.setEnterFadeDuration(750);
        backgroundAnimation.setExitFadeDuration(750);

        new Handler().postDelayed(new NavigationActionRunnable(this, 6), 1500L);
    }

    /**
     * Back is deliberately ignored while the splash is shown.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
            backgroundAnimation.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // start() plays from the first frame, so returning from a pause replays the one-shot
        // animation.
        if (backgroundAnimation != null && !backgroundAnimation.isRunning()) {
            backgroundAnimation.start();
        }
    }
}
