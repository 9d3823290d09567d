package activities;

import android.os.Looper;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

// Shows an error toast from a background thread that has its own looper.
public final class ErrorToastThread extends Thread {
    public final BaseActivity activity;
    public final String message;

    public ErrorToastThread(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // A Toast needs a Looper on this thread; loop() then blocks, so the thread lives until its
        // looper quits.
        Looper.prepare();
        activity.showError(this.message);
        Looper.loop();
    }
}
