/*
 * Finishes pairing a new profile with the bank. In the background it creates the local profile
 * row, records the bank and sends the pairing request; on the reply it either completes the
 * profile or rolls it back. All inputs are read from app preferences by numeric id. doInBackground
 * writes the new local profile id to preference 19 so that onSuccess can delete that row on any
 * failure; on success, the key from the reply is stored encrypted on the profile, the secret is
 * optionally saved, and the preferences are cleared. The activity is reached only through a weak
 * reference.
 */
package app.task;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import api.PairProfileRequest;
import android.util.Base64;
import app.constants.BooleanConstants;
import app.crypto.CryptoException;
import app.crypto.KeyAccessException;
import app.crypto.SecureStoreException;
import app.data.storage.BankDao;
import app.data.storage.ProfileDao;
import app.db.entity.BankEntity;
import app.db.entity.Profile;
import app.json.JsonMapper;
import logging.Logger;
import app.login.support.ProfileNavigator;
import app.http.ErrorResponse;
import app.http.ResultCode;
import keystore.FingerprintPinStore;
import app.security.RsaCipherUtil;
import app.security.RsaKeyManager;
import json.JsonException;
import app.transition.TransitionType;
import app.util.AppPreferences;
import app.util.KeystoreHelper;
import app.util2.TextUtils2;
import pl.com.bravivex.mobilenet.client.model.domain.BankRequest;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PairProfileResponse;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingChooseProfileNameActivity;
import pl.psbank.psbankpl.R;

public final class PairProfileNameTask extends ResponseTask2 {
    public PairProfileNameTask(PairingChooseProfileNameActivity pairingChooseProfileNameActivity) {
        super(new WeakReference(pairingChooseProfileNameActivity));
    }

    /**
     * Builds the device label sent with the pairing request from the build manufacturer plus
     * either the model or, from API level 25 on, the user-visible device name in global settings
     * when that name is non-empty.
     */
    public static String deviceName(PairingChooseProfileNameActivity pairingChooseProfileNameActivity) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() != 0) {
            char[] charArray = manufacturer.toCharArray();
            // Only the first character is upper-cased; the rest keeps the manufacturer's own case.
            charArray[0] = Character.toUpperCase(charArray[0]);
            manufacturer = new String(charArray);
        }
        String model = Build.MODEL;
        if (Build.VERSION.SDK_INT >= 25) {
            String string = Settings.Global.getString(pairingChooseProfileNameActivity.getContentResolver(), "device_name");
            if (!TextUtils2.isEmpty(string)) {
                model = string;
            }
        }
        // Example: manufacturer "maker" and model "X1" give "Maker X1"; with device_name set to
        // "Living room tablet" on API 25 or later, the result is "Maker Living room tablet".
        return manufacturer + " " + model;
    }

    /**
     * Encrypts the key from the server reply with the public key returned by RsaKeyManager; on a
     * crypto failure it logs and returns null, so the caller may store null.
     */
    public static String encryptGpcKey(String gpcKey) {
        try {
            return RsaCipherUtil.encryptRsa(gpcKey, RsaKeyManager.getOrCreatePublicKey());
        } catch (CryptoException e) {
            Logger.error(PairProfileNameTask.class.getName(), e);
            return null;
        }
    }

    /**
     * Builds a BankEntity from the bank values saved in preferences (code, name, public key, pin
     * lengths and modify time); nothing is stored here.
     */
    public static BankEntity createProfile(PairingChooseProfileNameActivity pairingChooseProfileNameActivity) {
        String code = AppPreferences.readPreference(2, pairingChooseProfileNameActivity);
        String bankName = AppPreferences.readPreference(3, pairingChooseProfileNameActivity);
        String bankPublicKey = AppPreferences.readPreference(1, pairingChooseProfileNameActivity);
        String minPinLength = AppPreferences.readPreference(11, pairingChooseProfileNameActivity);
        String maxPinLength = AppPreferences.readPreference(12, pairingChooseProfileNameActivity);
        Date date = null;
        try {
            // An unparsable modify time is logged and left null; the caller then never updates an
            // existing bank row, because its newer-time check requires a non-null time.
            date = BankRequest.dateFormat.parse(AppPreferences.readPreference(5, pairingChooseProfileNameActivity));
        } catch (ParseException e) {
            Logger.error(PairProfileNameTask.class.getName(), e);
        }
        // The bank code is required; without it a NullPointerException is thrown instead of
        // returning an entity.
        if (code != null) {
            return new BankEntity(code, bankName, bankPublicKey, minPinLength, maxPinLength, date);
        }
        throw new NullPointerException("code is marked non-null but is null");
    }

    @Override // app.task.ActivityTask
    public Object doInBackground(Object[] params) {
        String[] strings = java.util.Arrays.copyOf(params, params.length, String[].class);
        Reference reference = this.viewRef;
        // If the activity has been collected, no preferences can be read, and the method falls
        // through to the FAIL_TO_PAIR_PROFILE response at the end.
        if (reference.get() != null) {
            PairingChooseProfileNameActivity pairingChooseProfileNameActivity = (PairingChooseProfileNameActivity) reference.get();
            // Preferences 20, 16, 18 and 19 are read again in onSuccess, so they must still hold
            // these values when the reply arrives.
            String login = AppPreferences.readPreference(7, pairingChooseProfileNameActivity);
            String system = AppPreferences.readPreference(6, pairingChooseProfileNameActivity);
            String pairingCode = AppPreferences.readPreference(9, pairingChooseProfileNameActivity);
            String bankCode = AppPreferences.readPreference(2, pairingChooseProfileNameActivity);
            String holderName = AppPreferences.readPreference(14, pairingChooseProfileNameActivity);
            String secret = AppPreferences.readPreference(20, pairingChooseProfileNameActivity);
            String minPinLength = AppPreferences.readPreference(11, pairingChooseProfileNameActivity);
            String maxPinLength = AppPreferences.readPreference(12, pairingChooseProfileNameActivity);
            String bankPublicKey = AppPreferences.readPreference(1, pairingChooseProfileNameActivity);
            String profileName = AppPreferences.readPreference(15, pairingChooseProfileNameActivity);
            String saveSecret = AppPreferences.readPreference(16, pairingChooseProfileNameActivity);
            String profileId = AppPreferences.readPreference(18, pairingChooseProfileNameActivity);
            AppDatabase database = AppDatabase.getInstance(pairingChooseProfileNameActivity);
            ProfileDao profileDao = database.getProfileDao();
            BankDao bankDao = database.getBankDao();
            Exception exception;
            // The labelled block lets the catch below break out to shared error handling: a crypto
            // or keystore failure skips the database writes and the request, logs the error and
            // returns the failure response.
            pairing: {
                String devicePublicKey;
                String deviceName;
                String name;
                String localProfileId;
                BankEntity bankEntity;
                try {
                    // The device public key from the Android keystore is encoded with Base64 flag
                    // 0 (DEFAULT), which inserts line breaks into long output.
                    devicePublicKey = Base64.encodeToString(RsaCipherUtil.loadPublicKey(KeyStore.getInstance("AndroidKeyStore"), Build.VERSION.SDK_INT).getEncoded(), 0);
                    deviceName = deviceName(pairingChooseProfileNameActivity);
                    // debug builds send a blank name instead of an empty one
                    name = BooleanConstants.FALSE_VALUE.booleanValue() && profileName.isEmpty() ? " " : profileName;
                    // The server's profile id is required, and the check comes before the insert
                    // so that no local row is created without it.
                    if (profileId == null) {
                        throw new NullPointerException("profileId is marked non-null but is null");
                    }
                    // Both pin lengths must be decimal strings, because Integer.valueOf parses
                    // them before the profile is built.
                    Integer maxLength = Integer.valueOf(maxPinLength);
                    Integer minLength = Integer.valueOf(minPinLength);
                    boolean saveSecretValue = Boolean.parseBoolean(saveSecret);
                    // The new profile becomes the default only if no default profile exists yet.
                    boolean isDefault = profileDao.findDefault() == null;
                    // The row id returned by the insert is the local profile id; it is saved as
                    // preference 19 so that onSuccess can delete this row if pairing fails.
                    localProfileId = String.valueOf(profileDao.insert(new Profile(null, profileId, minLength, maxLength, holderName, system, bankCode, name, null, null, saveSecretValue, isDefault, null)));
                    AppPreferences.writePreference(19, localProfileId, pairingChooseProfileNameActivity);
                    bankEntity = createProfile(pairingChooseProfileNameActivity);
                } catch (CryptoException | KeyStoreException e) {
                    exception = e;
                    break pairing;
                }
                // The bank row is inserted when the code is unknown; an existing row is
                // overwritten only when the incoming modify time is later than the stored one.
                String code = bankEntity.code;
                if (bankDao.get(code) == null) {
                    bankDao.insert(bankEntity);
                } else if (bankEntity.modifyTime != null && bankDao.get(code).modifyTime.before(bankEntity.modifyTime)) {
                    BankEntity storedBank = bankDao.get(code);
                    storedBank.name = bankEntity.name;
                    storedBank.minPinLength = bankEntity.minPinLength;
                    storedBank.maxPinLength = bankEntity.maxPinLength;
                    storedBank.publicKey = bankEntity.publicKey;
                    storedBank.modifyTime = bankEntity.modifyTime;
                    bankDao.update(storedBank);
                }
                // The local row and the bank record already exist before this network call, so any
                // failed reply has to be undone in onSuccess.
                return new PairProfileRequest().pairProfile(bankCode, bankPublicKey, devicePublicKey, deviceName, login, system, pairingCode, localProfileId, profileId, name, secret);
            }
            Logger.error(PairProfileNameTask.class.getName(), exception);
        }
        // Reached when the activity is gone or a crypto or keystore error occurred; onSuccess
        // recognises FAIL_TO_PAIR_PROFILE and runs its rollback path.
        return new ErrorResponse<>(ResponseInfo.response(ResponseResult.FAIL_TO_PAIR_PROFILE), ResultCode.OK);
    }

    @Override // app.task.ActivityTask
    public void onSuccess(ErrorResponse errorResponse) {
        if (BooleanConstants.FALSE_VALUE.booleanValue()) {
            Log.d(PairProfileNameTask.class.getName(), "response from server " + errorResponse);
        }
        Reference reference = this.viewRef;
        // With the activity gone, nothing is rolled back or cleared; the inserted profile row and
        // the preferences remain.
        if (reference.get() == null) {
            return;
        }
        PairingChooseProfileNameActivity pairingChooseProfileNameActivity = (PairingChooseProfileNameActivity) reference.get();
        String secret = AppPreferences.readPreference(20, pairingChooseProfileNameActivity);
        String saveSecret = AppPreferences.readPreference(16, pairingChooseProfileNameActivity);
        String profileId = AppPreferences.readPreference(18, pairingChooseProfileNameActivity);
        String localProfileId = AppPreferences.readPreference(19, pairingChooseProfileNameActivity);
        ProfileDao profileDao = AppDatabase.getInstance(pairingChooseProfileNameActivity).getProfileDao();
        // The locally built failure has no encrypted body, so it is checked before any decryption;
        // the row is deleted only if a local id was saved, which does not happen when
        // doInBackground failed early.
        if (ResponseResult.FAIL_TO_PAIR_PROFILE.equals(ResponseResult.getResponseResult(errorResponse))) {
            if (localProfileId != null) {
                profileDao.deleteByLocalId(Integer.valueOf(localProfileId));
            }
            pairingChooseProfileNameActivity.showAlert(pairingChooseProfileNameActivity.getResources().getString(R.string.profile_name_error));
            ProfileNavigator.startLoginDefault(pairingChooseProfileNameActivity.getApplicationContext());
            return;
        }
        try {
            // A real reply is RSA-decrypted with the keystore key and parsed; only
            // PROFILE_HAS_BEEN_SAVED counts as success.
            String response = ((ResponseInfo) errorResponse.body).getResponse();
            Key key = KeystoreHelper.loadKeystoreKey();
            PairProfileResponse pairProfileResponse = (PairProfileResponse) JsonMapper.fromJson(PairProfileResponse.class, RsaCipherUtil.decryptRsa(response, key));
            ResponseResult responseResult = pairProfileResponse.getResponseResult();
            if (ResponseResult.PROFILE_HAS_BEEN_SAVED.equals(responseResult)) {
                // The profile is looked up by the server profile id, while deletions use the local
                // row id from preference 19.
                Profile profile = profileDao.get(profileId);
                // The key from the reply is stored encrypted with the device key; if that
                // encryption fails, gpcKey becomes null.
                profile.gpcKey = encryptGpcKey(pairProfileResponse.getGpcKey());
                profileDao.update(profile);
            } else {
                // Any other result rolls back the same way as a failed pairing: the local row is
                // deleted, the error is shown and the default login screen opens.
                profileDao.deleteByLocalId(Integer.valueOf(localProfileId));
                pairingChooseProfileNameActivity.showAlert(pairingChooseProfileNameActivity.getResources().getString(R.string.profile_name_error));
                ProfileNavigator.startLoginDefault(pairingChooseProfileNameActivity.getApplicationContext());
                return;
            }
        } catch (CryptoException | KeyStoreException | IllegalArgumentException | JsonException e) {
            Logger.error(PairProfileNameTask.class.getName(), e);
            // Decryption, keystore, argument or JSON errors also roll back, so no half-paired
            // profile stays in the database.
            profileDao.deleteByLocalId(Integer.valueOf(localProfileId));
            pairingChooseProfileNameActivity.showAlert(pairingChooseProfileNameActivity.getResources().getString(R.string.profile_name_error));
            ProfileNavigator.startLoginDefault(pairingChooseProfileNameActivity.getApplicationContext());
            return;
        }
        // Saving the secret is optional and only follows a successful pairing; a failure here
        // keeps the profile but turns off its fingerprint flag.
        if (Boolean.parseBoolean(saveSecret)) {
            FingerprintPinStore secretStore = new FingerprintPinStore(pairingChooseProfileNameActivity);
            try {
                // The secret is stored under the server profile id.
                secretStore.savePin(profileId, secret);
            } catch (CryptoException | SecureStoreException | KeyAccessException e) {
                Logger.error(pairingChooseProfileNameActivity.getClass().getName(), e);
                // The profile is read again by local id, so the flag change is written to the row
                // created in doInBackground.
                Profile pairedProfile = profileDao.findByLocalId(Integer.valueOf(localProfileId));
                pairedProfile.fingerprint = false;
                profileDao.update(pairedProfile);
            }
        }
        // Success is shown and the login screen opened before the preferences are cleared; every
        // read of them in this method has already happened.
        pairingChooseProfileNameActivity.showSuccess(pairingChooseProfileNameActivity.getResources().getString(R.string.profile_name_success));
        ProfileNavigator.startLoginWithTransition(pairingChooseProfileNameActivity.getApplicationContext(), TransitionType.TO_RIGHT);
        // drop the stored pairing data, only the FCM token stays
        SharedPreferences sharedPreferences = pairingChooseProfileNameActivity.getSharedPreferences("pl.com.bravivex.mobilenet", 0);
        // Every key except fcm_token is removed, each through its own editor and apply call.
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (!entry.getKey().equals("fcm_token")) {
                sharedPreferences.edit().remove(entry.getKey()).apply();
            }
        }
    }
}
