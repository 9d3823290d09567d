package util;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import pl.psbank.psbankpl.R;

/**
 * The login screen draws its header (made transparent by the caller) under a status bar in the
 * dark primary colour.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
