/*
 * A Runnable bound to an activity, whose action number selects what it does. Action 0 shows the
 * profile-not-found alert, and any other value runs up to two jobs, one after the other, on new
 * threads. The first job, built with the number 1, starts only when
 * BlikPrefs.isBlikEnabledForProfile returns true for the profile. The second job, built with 2,
 * starts after the first has finished whenever its parameters are non-null. run blocks its calling
 * thread on both joins.
 */
package app.task;

import app.util.BlikPrefs;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public final class LogoutTask implements Runnable {
    public final int action;
    public final LogoutBaseActivity activity;

    public LogoutTask(LogoutBaseActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        LogoutBaseActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // AuthListTask posts action 0 to the UI thread when the profile is missing; this
                // action only shows the alert.
                mainActivity.showAlert(mainActivity.getString(R.string.profile_not_found_logout));
                return;
            default:
                int defaultFlag = LogoutBaseActivity.DEFAULT_FLAG;
                // Each job gets BaseParameters built from the activity's profile at that moment;
                // the second set is built after the first join, so it reflects the profile as it
                // is then.
                BaseParameters parameters = BaseParameters.builder().extendedProfile(mainActivity.profile).build();
                com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2 firstJob = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(1, parameters, mainActivity);
                Thread thread = null;
                // The first job only runs when BLIK is enabled for the profile; both jobs are awaited in turn
                if (parameters != null && BlikPrefs.isBlikEnabledForProfile(mainActivity, parameters.getExtendedProfile())) {
                    Thread thread2 = new Thread(firstJob);
                    thread2.start();
                    thread = thread2;
                } else {
                    thread = null;
                }
                if (thread != null) {
                    try {
                        // The join makes the first job finish before the second is created; an
                        // interruption ends the wait early, and the second job still runs.
                        thread.join();
                    } catch (InterruptedException unused) {
                    }
                }
                BaseParameters parameters2 = BaseParameters.builder().extendedProfile(mainActivity.profile).build();
                Thread thread3 = null;
                if (parameters2 != null) {
                    androidx.work.impl.b_2 secondJob = new androidx.work.impl.b_2(2, parameters2, mainActivity);
                    Thread thread4 = new Thread(secondJob);
                    thread4.start();
                    thread3 = thread4;
                }
                if (thread3 != null) {
                    try {
                        // run returns only after the second thread ends, or at once if this wait
                        // is interrupted.
                        thread3.join();
                        return;
                    } catch (InterruptedException unused2) {
                        return;
                    }
                }
                return;
        }
    }
}
