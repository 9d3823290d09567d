package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import json.JsonException;
import app.json.JsonMapper;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import parsing.JsonConversionException;
import session.NoSessionException;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;

/**
 * Session values live in the "pl.com.bravivex.mobilenet.session" preferences file, addressed by
 * ProfileKeys codes rather than raw key names.
 */
public final class SessionStore {
    /**
     * Rebuilds the signed-in profile from fifteen session codes, parsing numbers, booleans and a
     * JSON list back into profile objects.
     */
    public static ExtendedProfile loadProfile(Context context) {
        // An empty profile id under code 2 means there is no session, so NoSessionException is
        // thrown before any number is parsed. hasProfile uses the same test.
        if (!TextUtils2.isNotEmpty(readSessionString(2, context))) {
            throw new NoSessionException();
        }
        // Integer.valueOf throws NumberFormatException on an empty or non-numeric value, so codes
        // 1, 4 and 5 must already be stored. Boolean.parseBoolean reads anything but "true" (in
        // any case) as false.
        ProfileDTO profileDto = ProfileDTO.builder()
                .localId(Integer.valueOf(readSessionString(1, context)))
                .profileId(readSessionString(2, context))
                .minPinCodeLength(Integer.valueOf(readSessionString(4, context)))
                .maxPinCodeLength(Integer.valueOf(readSessionString(5, context)))
                .name(readSessionString(6, context))
                .system(readSessionString(7, context))
                .bankCode(readSessionString(8, context))
                .bankName(readSessionString(9, context))
                .bankPublicKey(readSessionString(12, context))
                .fingerprint(Boolean.parseBoolean(readSessionString(14, context)))
                .defaultProfile(Boolean.parseBoolean(readSessionString(15, context)))
                .build();
        List<MobileRegulationDTO> regulations;
        try {
            // An unreadable or malformed regulations value falls back to an empty list instead of
            // failing the whole load.
            regulations = JsonMapper.listFromJson(MobileRegulationDTO.class, readSessionString(20, context));
        } catch (JsonException e) {
            regulations = Collections.emptyList();
        }
        return ExtendedProfile.builder()
                .dto(profileDto)
                .authNumber(Integer.parseInt(readSessionString(16, context)))
                .regulationsToApprove(regulations)
                .token(readSessionString(23, context))
                .sessionLength(Integer.parseInt(readSessionString(24, context)))
                .build();
    }

    public static String readSessionString(int preferenceCode, Context context) {
        return context.getSharedPreferences("pl.com.bravivex.mobilenet.session", Context.MODE_PRIVATE)
                .getString(ProfileKeys.getPreferenceKey(preferenceCode), "");
    }

    /**
     * Uses a fresh mapper on each call, with java.time support and unknown properties ignored, and
     * stores the JSON under the given code. If conversion fails nothing is written, and the caller
     * is not told.
     */
    public static void saveJsonToSession(Object object, Context context, int preferenceCode) {
        try {
            JsonMapper mapper = new JsonMapper();
            mapper.registerModule(new JavaTimeModule());
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            String json;
            try {
                json = mapper.toJson(object);
            } catch (JsonException e) {
                // keep only the part of the message before the first "at"
                String message = e.getMessage();
                int atIndex = message.indexOf("at");
                // The enclosing catch takes this exception, so the write below is skipped.
                throw new JsonConversionException(message.substring(0, atIndex == -1 ? message.length() : atIndex));
            }
            writeSessionString(preferenceCode, json, context);
        } catch (JsonConversionException e) {
            // serialization failures are ignored
        }
    }

    public static void writeSessionString(int preferenceCode, String value, Context context) {
        context.getSharedPreferences("pl.com.bravivex.mobilenet.session", Context.MODE_PRIVATE)
                .edit()
                .putString(ProfileKeys.getPreferenceKey(preferenceCode), value)
                .apply();
    }

    /**
     * Removes each key with its own edit and apply. Apply updates the in-memory values at once, so
     * hasProfile reports false straight afterwards.
     */
    public static void clearSession(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("pl.com.bravivex.mobilenet.session", Context.MODE_PRIVATE);
        Map<String, ?> values = preferences.getAll();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            preferences.edit().remove(entry.getKey()).apply();
        }
    }

    public static boolean hasProfile(Context context) {
        return TextUtils2.isNotEmpty(readSessionString(2, context));
    }
}
