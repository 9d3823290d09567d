/*
 * Reads cached user parameters from the session store and answers feature questions from them.
 * Both loaders decode JSON stored under a session code using a type token; on a decode failure
 * they log it and return null. The P2P and P2PR checks reload and decode the cached response on
 * every call, while fetchApplicationSettings starts a task built from the current profile's
 * identifiers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import activities.BaseActivity;
import app.task.InvestmentsTask;
import decoding.JsonDecoder;
import logging.Logger;
import com.google.gson.reflect.TypeToken;
import parsing.JsonConversionException;

import pl.com.bravivex.mobilenet.client.model.domain.response.ConnectionServicesState;
import pl.com.bravivex.mobilenet.client.model.domain.response.UserParametersResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters;

public final class UserParametersHelper {
    public static UserParametersResponse loadUserParameters(Context context) {
        UserParametersResponse userParametersResponse;
        // The anonymous subclass keeps the full generic type at runtime, so the decoder knows what
        // to build.
        TypeToken<UserParametersResponse> typeToken = new TypeToken<UserParametersResponse>() {
        };
        try {
            String string = SessionStore.readSessionString(22, context);
            JsonDecoder jsonObjectSerializer = new JsonDecoder();
            userParametersResponse = jsonObjectSerializer.decode(string, typeToken);
        } catch (JsonConversionException e) {
            Logger.error("sharedPreferences", "Cannot get object as json from shared preferences");
            userParametersResponse = null;
        }
        return userParametersResponse;
    }

    /**
     * Looks up the cached response for the key str in a map stored under code 21. Returns null
     * when decoding fails or when the key is absent.
     */
    public static UserParametersResponse loadUserParametersFor(Context context, String str) {
        Map<String, UserParametersResponse> map;
        TypeToken<Map<String, UserParametersResponse>> typeToken = new TypeToken<Map<String, UserParametersResponse>>() {
        };
        try {
            String string = SessionStore.readSessionString(21, context);
            JsonDecoder jsonObjectSerializer = new JsonDecoder();
            map = jsonObjectSerializer.decode(string, typeToken);
        } catch (JsonConversionException e) {
            Logger.error("sharedPreferences", "Cannot get object as json from shared preferences");
            map = null;
        }
        if (map == null) {
            return null;
        }
        return (UserParametersResponse) map.get(str);
    }

    /**
     * Only builds the request from the profile's DTO and hands it to an InvestmentsTask bound to
     * the activity. Whatever result comes back is handled by that task and is not returned here.
     */
    public static void fetchApplicationSettings(BaseActivity activity, ExtendedProfile profile) {
        new InvestmentsTask(activity).execute(GetApplicationSettingsParameters.builder()
                .profileId(profile.getDto().getProfileId())
                .bankCode(profile.getDto().getBankCode())
                .bankPublicKey(profile.getDto().getBankPublicKey())
                .build());
    }

    /**
     * Expects a non-null list of connection service states, and returns true only when that list
     * contains BLIK_FAILURE.
     */
    public static boolean hasBlikFailure(UserParameters userParameters) {
        return userParameters.getConnectionServicesStates().contains(ConnectionServicesState.BLIK_FAILURE);
    }

    /**
     * Each of these four checks needs parameters cached under code 22 that decode successfully,
     * and each call decodes them again.
     */
    public static boolean isP2pAvailable(final Activity activity) {
        return loadUserParameters(activity).getUserParameters().getBlikParameters().getP2PParameters().isAvailable();
    }

    public static boolean isP2pEnabled(final Activity activity) {
        return loadUserParameters(activity).getUserParameters().getBlikParameters().getP2PParameters().isEnabled();
    }

    public static boolean isP2prAvailable(Activity activity) {
        return loadUserParameters(activity).getUserParameters().getBlikParameters().getP2PRParameters().isAvailable();
    }

    public static boolean isP2prEnabled(Activity activity) {
        return loadUserParameters(activity).getUserParameters().getBlikParameters().getP2PRParameters().isEnabled();
    }
}
