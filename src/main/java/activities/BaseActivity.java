/*
 * Base activity holding shared screen behaviour for its subclasses. onCreate installs a crash
 * handler, caches theme colours, builds a non-cancellable transparent loading dialog, applies an
 * entry animation chosen by an intent extra and reads the alert pause interval. dispatchTouchEvent
 * blocks touches flagged as obscured and raises an alert, limited by that interval and by whether
 * the last toast is still on screen. All alert, error, info and success messages go through
 * showToast, which remembers the last toast for that check. The remaining helpers configure the
 * toolbar, header text and tinted up-indicator icons.
 */
package activities;

import android.content.Context;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import errors.CrashHandler;

import logging.Logger;

import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.psbank.psbankpl.R;

public abstract class BaseActivity extends AppCompatActivity {
    public int colorPrimaryDark;
    public Toolbar toolbar;
    public Dialog progressDialog;
    public long lastTouchTime = 0;
    public long alertPauseDurationMs;
    public Toast toast;
    public int colorPrimary;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches delivered while the window is obscured are swallowed and reported to the user.
        if ((motionEvent.getFlags() & 1) != 1) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Uptime is used because it does not jump when the wall clock is changed.
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = this.lastTouchTime;
        // An alert is possible on the first obscured touch (lastTouchTime still 0) or when more
        // than alertPauseDurationMs has passed since the previous obscured touch; with a 3000 ms
        // pause, touches at 1000 and 2500 ms alert only once.
        if (j == 0 || Math.abs(j - uptimeMillis) > this.alertPauseDurationMs) {
            boolean z = false;
            // Before the first toast, this.toast is null and the exception is swallowed, so z
            // stays false and the alert is shown.
            try {
                z = this.toast.getView().isShown();
            } catch (Exception e) {
            }
            if (!z) {
                showAlert(getResources().getString(R.string.obscured));
            }
        }
        // Updated on every obscured touch, even with no alert, so the pause is measured from the
        // latest touch and a steady stream of touches closer than the pause never alerts again.
        this.lastTouchTime = uptimeMillis;
        // Returning false drops the event without passing it to any view.
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces the process-wide default handler, so the handler of the most recently created
        // activity is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler<>(this));
        this.colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        this.colorPrimaryDark = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        ContextCompat.getColor(this, R.color.colorPrimaryLight);
        // Each activity owns its own loading dialog, which showProgressDialog and
        // dismissProgressDialog operate on.
        this.progressDialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.loading, null);
        this.progressDialog.setCancelable(false);
        // The no-title feature must be requested before setContentView, as Dialog requires.
        this.progressDialog.requestWindowFeature(1);
        // A transparent background leaves only the loading layout visible.
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.progressDialog.setContentView(inflate);
        TransitionType transitionType = TransitionType.DEFAULT;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object obj = extras.get("transition_extra_key");
            if (obj != null) {
                // The extra must be a TransitionType; any other type fails this cast with
                // ClassCastException.
                transitionType = (TransitionType) obj;
            }
        }
        // Mapping depends on enum order: ordinal 1 slides right, 2 slides left, 3 fades, and any
        // other ordinal keeps the system animation.
        switch (transitionType.ordinal()) {
            case 1:
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                break;
            case 2:
                overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
                break;
            case 3:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
        // Read last, so the value is still 0 until onCreate completes.
        this.alertPauseDurationMs = getResources().getInteger(R.integer.alert_pause_duration_time_ms);
    }

    public final void showNoConnectionAlert() {
        // getActiveNetworkInfo returns null when there is no active network, which selects the
        // no-connection message.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is connected and available points to a server-side problem, so
        // server_error is shown instead of no_connection.
        showToast(getString((activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) ? R.string.server_error : R.string.no_connection), R.layout.toast_alert, (ViewGroup) findViewById(R.id.toast_layout_alert), false);
    }

    /**
     * Overridable hook that by default just dismisses the loading dialog.
     */
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Any exception from dismiss is logged and not propagated to the caller.
     */
    public void dismissProgressDialog() {
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
            Logger.error("Błąd przy hideProgressDialog", e);
        }
    }

    /**
     * Requires an action bar, normally from setupToolbar; otherwise getSupportActionBar returns
     * null and this throws.
     */
    public final void showBackArrow() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left);
        tintIcon(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    /**
     * Same as showBackArrow but with the clear icon, and with the same action-bar precondition.
     */
    public final void showCloseIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_clear);
        tintIcon(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void bindAccount(AccountWithVat accountWithVat) {
    }

    /**
     * The title is hidden only when the layout contains a toolbar view.
     */
    public final void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (this.toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Swaps the bank logo for a text header; both views must exist in the current layout.
     */
    public final void setHeader(String str) {
        findViewById(R.id.bank_logo).setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.activity_header);
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        // Unit 2 is scaled pixels, so the header is 18sp, narrowed horizontally to 90%.
        textView.setTextSize(2, 18.0f);
        textView.setTextScaleX(0.9f);
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onLoadingChanged(boolean z) {
    }

    /**
     * Each message kind pairs its own toast layout with its own root view id.
     */
    public final void showAlert(String str) {
        showToast(str, R.layout.toast_alert, (ViewGroup) findViewById(R.id.toast_layout_alert), false);
    }

    public final void showError(String str) {
        showToast(str, R.layout.toast_error, (ViewGroup) findViewById(R.id.toast_layout_error), false);
    }

    /**
     * z selects the short duration; the other message kinds always use the long one.
     */
    public final void showInfo(String str, boolean z) {
        showToast(str, R.layout.toast_info, (ViewGroup) findViewById(R.id.toast_layout_info), z);
    }

    /**
     * Any exception from show is logged and not propagated to the caller.
     */
    public final void showProgressDialog() {
        try {
            this.progressDialog.show();
        } catch (Exception e) {
            Logger.error("Błąd przy showProgressDialog", e);
        }
    }

    public final void showSuccess(String str) {
        showToast(str, R.layout.toast_success, (ViewGroup) findViewById(R.id.toast_layout_success), false);
    }

    /**
     * mutate keeps the tint from spreading to other drawables that share this resource's state;
     * colorPrimaryDark is set only in onCreate.
     */
    public void tintIcon(Drawable drawable) {
        if (drawable != null) {
            drawable.mutate();
            // SRC_ATOP recolours only the icon's opaque pixels.
            drawable.setColorFilter(this.colorPrimaryDark, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public final void showToast(String str, int i, ViewGroup viewGroup, boolean z) {
        // While the app is in the background, nothing is shown and this.toast keeps the previous
        // toast.
        if (((BSMobileNet) getApplication()).isInForeground) {
            View inflate = getLayoutInflater().inflate(i, viewGroup);
            ((TextView) inflate.findViewById(androidx.media.R.id.text)).setText(str);
            Toast toast2 = new Toast(getApplicationContext());
            // Gravity 16 centres the toast vertically.
            toast2.setGravity(16, 0, 0);
            // z true gives Toast.LENGTH_SHORT (0), false gives LENGTH_LONG (1).
            toast2.setDuration(!z ? 1 : 0);
            toast2.setView(inflate);
            toast2.show();
            // Kept so that dispatchTouchEvent can check whether this toast is still shown.
            this.toast = toast2;
        }
    }
}
