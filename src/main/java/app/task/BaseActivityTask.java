/*
 * Adds to ResponseTask2 a shared handling of unauthorized answers for screen-bound tasks, selected
 * by the mode fixed at construction. In mode 0, a 401 answer is handled here. A blocked
 * transaction shows an info message. Any other 401 is read as a wrong-PIN answer whose text may
 * hold the attempts left; it may delete the profile, shows an alert and then calls the subclass's
 * onFinished. Other statuses, and any other mode, go to the parent's handling.
 */
package app.task;

import android.content.res.Resources;

import java.lang.ref.WeakReference;

import activities.BaseActivity;
import app.blik.BlikAvailabilityListener;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public abstract class BaseActivityTask<Params, T extends BaseActivity> extends ResponseTask2<Params, T> {

    // 0: handle unauthorized responses (blocked transaction, wrong PIN) here; otherwise defer to the parent.
    public final int mode;

    public BaseActivityTask(WeakReference<T> activityReference, int mode) {
        super(activityReference);
        this.mode = mode;
    }

    /**
     * Final, so subclasses shape this behaviour only through the mode they pass and through
     * onFinished.
     */
    @Override
    public final void handleHttpStatus(ErrorResponse response) {
        switch (mode) {
            case 0:
                // The screen may be gone by the time the answer arrives; in that case nothing is
                // shown.
                if (viewRef.get() == null) {
                    return;
                }

                if (((ResponseInfo) response.body).getHttpStatus() == ResultCode.UNAUTHORIZED) {
                    ResponseInfo responseInfo = (ResponseInfo) response.body;
                    String transactionBlocked = "TRANSACTION_BLOCKED";
                    if(transactionBlocked.equals(responseInfo.getResponse())) {
                        // Mode 0 requires the held activity to be a LogoutBaseActivity, since it
                        // is cast here. This branch only dismisses the progress dialog and does
                        // not call onFinished.
                        LogoutBaseActivity activity = (LogoutBaseActivity) viewRef.get();
                        activity.showInfo(activity.getResources().getString(R.string.transaction_blocked), false);
                        activity.dismissProgressDialog();
                    } else {
                        String responseStr = responseInfo.getResponse();
                        // When the response text is numeric, it doubles as the count of PIN
                        // attempts left; otherwise the count stays 0 and the regular text is used.
                        // For example, "1" gives the last-attempt text and "3" the regular one,
                        // each with the raw text inserted.
                        int pinRemains = 0;
                        if (JsonMapper.isNumeric(responseStr)) {
                            pinRemains = Integer.parseInt(responseStr);
                        }

                        LogoutBaseActivity activity = (LogoutBaseActivity) viewRef.get();
                        ResponseResult result = ResponseTask.toResponseResult(response);
                        // TOO_MANY_BAD_PIN_PROFILE_DELETE deletes the current profile before the
                        // alert is shown; a null result counts as no logout.
                        boolean logout = result != null &&
                                result.equals(ResponseResult.TOO_MANY_BAD_PIN_PROFILE_DELETE);
                        String message;
                        if (logout) {
                            activity.deleteCurrentProfile();
                            message = activity.getString(R.string.bad_pin_delete_profil);
                        } else {
                            Resources resources = activity.getResources();
                            message = pinRemains == 1 ?
                                    resources.getString(R.string.wrong_pin_last_attempt, responseStr) :
                                    resources.getString(R.string.wrong_pin, responseStr);
                        }

                        activity.showAlert(message);
                        // Runs after both the profile-deletion alert and the wrong-PIN alert, so
                        // the subclass can reset its screen.
                        onFinished();
                    }
                } else {
                    super.handleHttpStatus(response);
                }
                break;
            default:
                super.handleHttpStatus(response);
                break;
        }
    }

    public final void stopLoading() {
        // Only activities that implement BlikAvailabilityListener react; any other activity is
        // left as it is.
        if (viewRef.get() != null && viewRef.get() instanceof BlikAvailabilityListener) {
            BlikAvailabilityListener activity = (BlikAvailabilityListener) viewRef.get();
            activity.showUnavailable();
        }
    }

    /**
     * Runs after a wrong-PIN alert in mode 0; tasks that take no PIN leave it empty.
     */
    public void onFinished() {
    }
}
