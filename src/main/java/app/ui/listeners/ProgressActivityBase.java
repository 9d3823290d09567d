package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.login.support.ActionCallback;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

/**
 * Bazowa aktywność umożliwiająca wyświetlanie indykatora ładowania, gdy wykonywane są asynchroniczne operacje.
 */
public abstract class ProgressActivityBase extends LogoutBaseActivity {

    /**
     * Must be set before startTasks runs, which shows it directly.
     */
    public LinearLayout progressView;
    /**
     * Null until the first startTasks call. finishTask unboxes it, so calling finishTask before
     * any startTasks throws NullPointerException.
     */
    public Integer pendingTasks;

    /**
     * Rozpoczęcie obsługi asynchronicznych operacji i pokazanie loadera
     * @param tasks operacje do uruchomienia
     */
    public final void startTasks(ActionCallback... tasks) {
        if (pendingTasks == null) {
            pendingTasks = 0;
        }

        // Counted before any task runs, so a task that finishes synchronously cannot bring the
        // count to zero early. For two tasks, the count goes from 0 to 2, and only the second
        // finishTask hides the loader.
        pendingTasks += tasks.length;

        progressView.setVisibility(View.VISIBLE);
        showProgressDialog();
        for (ActionCallback action : tasks) {
            action.execute();
        }
    }

    /**
     * Loads the screen's data again after a failed load; kept until clearSubscriptions.
     */
    public ActionCallback retryAction;

    public final void setRetryAction(ActionCallback retryAction) {
        this.retryAction = retryAction;
    }

    /**
     * Drops the retry action, so a destroyed screen is not kept by it.
     */
    public final void clearSubscriptions() {
        this.retryAction = null;
    }

    /**
     * Zakończenie obsługi jednej asynchronicznej operacji.
     * Po zakończeniu wszystkich uruchomionych operacji loader zostaje schowany.
     */
    public final void finishTask() {
        // Each started task must call this exactly once. The loader hides only when the count hits
        // exactly zero.
        if (--pendingTasks == 0) {
            progressView.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }
}
