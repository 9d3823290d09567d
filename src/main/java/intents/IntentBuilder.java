package intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

import pl.psbank.psbankpl.R;

/**
 * Builds the intent that opens a screen and starts it: extras, the launch flags collected in
 * {@link #flags} (set on the intent when it is built), the slide transition of the move and
 * whether the current screen closes behind it.
 */
public class IntentBuilder {

    public final Context context;

    public final Intent intent;

    public final ArrayList<Integer> flags = new ArrayList<>();

    private int enterAnimation;

    private int exitAnimation;

    private boolean finishCurrent;

    public IntentBuilder(Context context, Class<?> target) {
        this.context = context;
        this.intent = new Intent(context, target);
    }

    public void putExtra(String key, String value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, boolean value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, int value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, Serializable value) {
        intent.putExtra(key, value);
    }

    /**
     * Puts an int extra, value first (e.g. the page a screen opens on under "fragmentToLoad").
     */
    public void putExtra(int value, String key) {
        intent.putExtra(key, value);
    }

    /**
     * Puts the id of a string resource under {@code key}; the screens read it with getIntExtra.
     */
    public void putStringRes(int resId, String key) {
        intent.putExtra(key, resId);
    }

    /**
     * Opens the screen without the window animation (FLAG_ACTIVITY_NO_ANIMATION).
     */
    public void prepare() {
        flags.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    public void clearTop() {
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void clearTask() {
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void newTask() {
        flags.add(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void singleTop() {
        flags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public void noHistory() {
        flags.add(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    /**
     * The new screen slides in from the right, as when going forward.
     */
    public void withForwardTransition() {
        enterAnimation = R.anim.slide_in_to_left;
        exitAnimation = R.anim.slide_out_to_left;
    }

    /**
     * The new screen slides in from the left, as when going back.
     */
    public void withBackTransition() {
        enterAnimation = R.anim.slide_in_to_right;
        exitAnimation = R.anim.slide_out_to_right;
    }

    /**
     * Closes the current screen once the new one is started.
     */
    public void finishCurrent() {
        finishCurrent = true;
    }

    /**
     * The intent with the collected flags set on it.
     */
    public Intent build() {
        if (!flags.isEmpty()) {
            int combined = 0;
            for (Integer flag : flags) {
                combined |= flag;
            }
            intent.setFlags(combined);
        }
        return intent;
    }

    public void start() {
        context.startActivity(build());
        afterStart();
    }

    public void startForResult(int requestCode) {
        ((Activity) context).startActivityForResult(build(), requestCode);
        afterStart();
    }

    /**
     * Hands the intent back as the current screen's result and closes it.
     */
    public void returnResult() {
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK, build());
        activity.finish();
        if (enterAnimation != 0) {
            activity.overridePendingTransition(enterAnimation, exitAnimation);
        }
    }

    private void afterStart() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (enterAnimation != 0) {
                activity.overridePendingTransition(enterAnimation, exitAnimation);
            }
            if (finishCurrent) {
                activity.finish();
            }
        }
    }
}
