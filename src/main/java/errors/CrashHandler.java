/*
 * Handles an uncaught exception bound to one activity by showing an error, logging it and shutting
 * the app down. A new thread with its own looper shows the error message through the activity and
 * logs the exception, its cause and each stack frame. The crashing thread waits two seconds so the
 * message can appear. It then cancels a notification with a fixed id, finishes every activity in
 * the task affinity and kills the process.
 */
package errors;

import android.content.Context;
import android.app.NotificationManager;
import android.os.Looper;

import activities.BaseActivity;

import logging.Logger;

import pl.psbank.psbankpl.R;

public final class CrashHandler<T extends BaseActivity> implements Thread.UncaughtExceptionHandler {
	public final T activity;

	public CrashHandler(T activity) {
		this.activity = activity;
	}

	@Override
	public final void uncaughtException(final Thread thread, final Throwable th) {
		// Shows the error message and logs the stack trace on a thread with its own looper.
		Thread toast = new Thread() {
			@Override
			public final void run() {
				// Gives this thread a message queue for the error display; Looper.loop then blocks
				// until the process is killed.
				Looper.prepare();
				T t = CrashHandler.this.activity;
				t.showError(t.getString(R.string.unexpected_error_occurred));
				// Inside the anonymous thread, getClass() gives the anonymous class's name, not
				// CrashHandler's.
				String name = getClass().getName();
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(th.toString());
				stringBuilder.append("\n");
				Throwable cause = th.getCause();
				// A missing cause leaves an empty line in the log text.
				stringBuilder.append(cause == null ? "" : cause.toString());
				stringBuilder.append("\n");
				for (int i = 0; i < th.getStackTrace().length; i++) {
					stringBuilder.append(th.getStackTrace()[i].toString());
					stringBuilder.append("\n");
				}
				Logger.log(name, stringBuilder.toString());
				Looper.loop();
			}
		};
		toast.start();
		try {
			// An interrupted wait is only logged, and shutdown still goes ahead.
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			Logger.error(CrashHandler.class.getName(), e);
		}
		T t = this.activity;
		((NotificationManager) t.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1643523);
		t.finishAffinity();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
