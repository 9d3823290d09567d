/*
 * Base for background requests whose result decides what an activity shows. After doInBackground,
 * onPostExecute routes on the transport status, handleHttpStatus routes on the HTTP status in the
 * body, and handleResponseResult routes on the result code parsed from the body text. Only cases
 * that reach onSuccess give the subclass the data. Each stage re-reads the weakly held activity
 * and stops when it is gone. Subclasses implement doInBackground and onSuccess.
 */
package app.task;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import java.lang.ref.WeakReference;

import activities.BaseActivity;
import logging.Logger;
import app.constants.BooleanConstants;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.login.support.LoginScreenUpdater;
import app.login.support.ProfileNavigator;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.service.TimerService;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;
import pl.psbank.psbankpl.R;
import parsing.MissingParameterException;

public abstract class ResponseTask2<Params, T extends BaseActivity> extends AsyncTask<Params, Void, ErrorResponse<ResponseInfo>> {

    /**
     * Weak reference to the activity; each method takes a strong reference from it only for the
     * length of one call.
     */
    public final WeakReference<T> viewRef;

    public ResponseTask2(WeakReference<T> view) {
        this.viewRef = view;
    }

    @Override
    public final void onPostExecute(ErrorResponse<ResponseInfo> result) {
        if (viewRef.get() == null) {
            return;
        }
        final T view = viewRef.get();
        // Stores in the activity's intent whether the transport status was OK, under the key
        // is_connection_extra_key, before any branch runs.
        view.getIntent().putExtra("is_connection_extra_key", (result.status == ResultCode.OK));
        // HTTP statuses are matched by their position in ResultCode
        switch (result.status.ordinal()) {
            case 40:
                view.showToast(view.getResources().getString(R.string.unsupportedVersionAlert), R.layout.toast_error, view.findViewById(R.id.toast_layout_alert), false);
                break;
            case 57:
                view.showToast(view.getResources().getString(R.string.serviceUnavailableAlert), R.layout.toast_alert, view.findViewById(R.id.toast_layout_alert), false);
                break;
            // Only this branch goes on to the HTTP status in the body; every other ordinal ends
            // with a toast or an alert and never reaches onSuccess.
            case 4:
                handleHttpStatus(result);
                break;
            default:
                view.showNoConnectionAlert();
                // The progress dialog is closed along with the no-connection alert, so the screen
                // is not left waiting.
                view.dismissProgressDialog();
                break;
        }
    }

    public void handleHttpStatus(ErrorResponse<ResponseInfo> result) {
        if (viewRef.get() == null) {
            return;
        }
        final T view = viewRef.get();
        // HTTP statuses are matched by their position in ResultCode
        switch (result.body.getHttpStatus().ordinal()) {
            case 40:
                view.showToast(view.getResources().getString(R.string.unsupportedVersionAlert), R.layout.toast_error, view.findViewById(R.id.toast_layout_alert), false);
                break;
            // These five HTTP statuses fall through to handleResponseResult, where the result code
            // in the body decides the outcome.
            case 4:
            case 19:
            case 27:
            case 23:
            case 24:
                handleResponseResult(result);
                break;
            case 57:
                view.showToast(view.getResources().getString(R.string.serviceUnavailableAlert), R.layout.toast_alert, view.findViewById(R.id.toast_layout_alert), false);
                break;
            case 54:
                view.showNoConnectionAlert();
                view.dismissProgressDialog();
                break;
            // Unlike the ordinal 54 branch, this one shows the alert but leaves the progress
            // dialog open.
            default:
                view.showNoConnectionAlert();
                break;
        }
    }

    /**
     * Receives the full result once no error branch has claimed it; it runs on the main thread
     * because every path to it starts in onPostExecute.
     */
    public abstract void onSuccess(ErrorResponse<ResponseInfo> responseInfo);

    public void handleResponseResult(ErrorResponse<ResponseInfo> result) {
        if (viewRef.get() == null) {
            return;
        }
        final T view = viewRef.get();
        // Null when parsing raised MissingParameterException; such a body is treated as plain
        // data.
        final ResponseResult responseResult = toResponseResult(result);
        if (responseResult == null) {
            // No response result in response
            TimerService.restart(view.getApplicationContext());
            // The timer service is restarted first, so each data response without a result code
            // resets it before the subclass sees the data.
            onSuccess(result);
            return;
        }

        switch (responseResult) {
            case PDFIZER_FAIL:
                Logger.error(getClass().getName(), view.getString(R.string.pdfizer_error));
                view.showAlert(view.getString(R.string.download_confirmation_fail));
                break;
            case MOBILENET_IS_OFFLINE:
            case DBTS_IS_OFFLINE:
                view.showNoConnectionAlert();
                view.dismissProgressDialog();
                break;
            case SESSION_TIMEOUT:
                // The application context must be a BSMobileNet. If it is not marked as in the
                // foreground, its onResume is called with this activity before the timeout info is
                // shown and the default login is started.
                BSMobileNet mobileNet = (BSMobileNet) view.getApplicationContext();
                if (!mobileNet.isInForeground) {
                    mobileNet.onResume(view);
                }
                view.showInfo(view.getString(R.string.user_session_timeout), false);
                ProfileNavigator.startLoginDefault(view.getApplicationContext());
                break;
            case LATEST_APPLICATION_VERSION_NOT_FOUND:
                if (BooleanConstants.FALSE_VALUE)
                    Log.d(this.getClass().getName(), ResponseResult.LATEST_APPLICATION_VERSION_NOT_FOUND.getKey());
                break;
            case PROFILE_NOT_FOUND:
                view.showAlert(view.getString(R.string.profile_not_found_logout));
                ProfileNavigator.startLoginDefault(view.getApplicationContext());
                // Unlike the other error results, this one still passes the response to the
                // subclass after starting the login screen.
                onSuccess(result);
                break;
            case TRANSFERMANAGER_FAIL:
                Logger.error(getClass().getName(), view.getString(R.string.transfer_manager_fail_log_error));
                view.showAlert(view.getString(R.string.transfer_manager_fail_alert_msg));
                view.dismissProgressDialog();
                break;
            case TRANSFERMANAGER_SERVICE_UNAVAILABLE:
                // Shows the caption alert, then logs the error and hides progress through
                // showTransferManagerFailure.
                view.showAlert(viewRef.get().getString(R.string.tm_failure_caption));
                showTransferManagerFailure();
                break;
            case LOGIN_BLOCKED:
                Logger.error(getClass().getName(), view.getString(R.string.log_in_blocked_error));
                view.showInfo(view.getString(R.string.log_in_blocked), false);
                view.dismissProgressDialog();
                // This branch requires the activity to be a LoginActivity, whose login state is
                // then reset.
                LoginActivity l = (LoginActivity) view;
                LoginScreenUpdater.resetLoginState(l);
                break;
            case REGULATION_NOT_APPROVED:
                // regulations not approved
                Logger.error(getClass().getName(), view.getString(R.string.regulation_not_approved_log_error));
                Bundle bundle;
                // Reuses the activity's own extras when present, so the regulation screen receives
                // them together with the name of the screen to return to.
                if (view.getIntent().getExtras() != null) {
                    bundle = view.getIntent().getExtras();
                } else {
                    bundle = new Bundle();
                }
                Class<? extends BaseActivity> previousActivityClass = view.getClass();
                bundle.putString("previousActivityName", previousActivityClass.getCanonicalName());
                // For NavigationActivity, the id of the current navigation destination is also
                // stored under fragmentToLoad; requireNonNull throws if the nav host fragment is
                // not found.
                if (previousActivityClass == NavigationActivity.class) {
                    NavHostFragment navHostFragment = (NavHostFragment) view.getSupportFragmentManager().findFragmentById(R.id.nav_host_extended_fragment);
                    bundle.putInt("fragmentToLoad", Objects.requireNonNull(navHostFragment).getNavController().getCurrentDestination().getId());
                }
                Intent intent = new Intent(view, RegulationActivity.class);
                intent.putExtra("previousActivityBundle", bundle);
                view.startActivity(intent);
                break;
            // Any result not listed above goes to the subclass unchanged.
            default:
                onSuccess(result);
                break;
        }
    }

    /**
     * Shared failure path that logs the transfer manager error and hides progress; it does nothing
     * if the activity is gone.
     */
    public final void showTransferManagerFailure() {
        if (viewRef.get() == null) {
            return;
        }
        final T view = viewRef.get();
        Logger.error(getClass().getName(), view.getString(R.string.transfer_manager_fail_log_error));
        view.hideProgress();
    }

    /**
     * Parses the body text into a ResponseResult. A MissingParameterException becomes null, which
     * handleResponseResult treats as data without a result code.
     */
    public static ResponseResult toResponseResult(ErrorResponse<ResponseInfo> result) {
        try {
            return ResponseResult.of(result.body.getResponse());
        } catch (MissingParameterException e) {
            return null;
        }
    }
}
