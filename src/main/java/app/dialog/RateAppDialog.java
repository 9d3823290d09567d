/*
 * Rate-app prompt on StartActivity, built with BaseDialog's StartActivity constructor for its
 * layout and button colors. Rate goes to DialogActionListener, while Not now and cancel go to the
 * MultiAction listeners.
 */
package app.dialog;

import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.psbank.psbankpl.R;

public final class RateAppDialog extends BaseDialog {

    public static final int defaultKind = 0;


    public RateAppDialog(StartActivity activity) {
        super(activity);
        // Kinds are offsets from defaultKind 0: Rate uses 0 + 1 = 1, and Not now and cancel use 0
        // + 3 = 3.
        this.setPositiveButton(R.string.rate_app_rate, new DialogActionListener(defaultKind + 1, this, activity));
        this.setNegativeButton(R.string.rate_app_not_now, new MultiActionClickListener(this, activity, defaultKind + 3));
        this.setOnCancelListener(new MultiActionCancelListener(this, activity, defaultKind + 3));
    }

}
