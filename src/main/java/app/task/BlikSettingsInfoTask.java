/*
 * Loads BLIK application info for BlikSettingsActivity and hands it to a listener. doInBackground
 * sends BaseParameters through ProfileInfoRequest. onSuccess RSA-decrypts the body with the
 * keystore key, parses it into GetBlikApplicationInfoResponse and passes the info to callback.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetBlikApplicationInfoResponse;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import app.http.ErrorResponse;
import api.ProfileInfoRequest;
import listeners.BlikInfoListener;

public final class BlikSettingsInfoTask extends BaseActivityTask<Object, BlikSettingsActivity> {

	public final BlikInfoListener callback;

    public BlikSettingsInfoTask(BlikSettingsActivity activity, BlikInfoListener callback) {
    	super(new WeakReference<>(activity), 1);
        this.callback = callback;
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
    	// Only the first element is used. It must be a BaseParameters.
    	BaseParameters parameters = ((BaseParameters) params[0]);
    	return new ProfileInfoRequest().getBlikApplicationInfo(parameters);
    }

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> response) {
        BlikSettingsActivity activity = viewRef.get();
        // A collected activity ends the method before the try, so neither the callback nor
        // onLoadingChanged runs.
        if (activity == null) {
            return;
        }
        try {
            String decodedResponse = response.body.getResponse();
            Key privateKey = KeystoreHelper.loadKeystoreKey();
            GetBlikApplicationInfoResponse getBlikApplicationInfoResponse = (GetBlikApplicationInfoResponse) JsonMapper.fromJson(GetBlikApplicationInfoResponse.class, RsaCipherUtil.decryptRsa(decodedResponse, privateKey));
            callback.onBlikApplicationInfo(getBlikApplicationInfoResponse.getBlikApplicationInfo());
        } catch (Exception e) {
            Logger.error(BlikSettingsInfoTask.class.getName(), e);
            stopLoading();
        } finally {
            activity.onLoadingChanged(false);
        }
    }
}
