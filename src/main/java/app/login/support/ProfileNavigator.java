/*
 * Chooses the screen that opens next by reading the stored profiles. If a profile exists, the
 * login screen opens with that profile and its bank data; otherwise the no-paired-profile screen
 * opens. Both shortcut methods lead into startLoginActivity with an empty Intent and no source
 * name. The DAO calls run directly in the caller, and the new activity replaces the existing task.
 */
package app.login.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.data.storage.BankDao;
import app.data.storage.ProfileDao;
import app.db.entity.BankEntity;
import app.db.entity.Profile;
import app.transition.TransitionType;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.start.NoPairedProfileActivity;

public final class ProfileNavigator {

    /**
     * A fresh empty Intent means no caller extras reach the next screen, only the transition.
     */
    public static void startLoginWithTransition(Context context, TransitionType transition) {
        startLoginActivity(context, null, transition, new Intent());
    }

    public static void startLoginActivity(Context context, String sourceActivity, TransitionType transition,
                                          Intent intent) {
        AppDatabase appDatabase = AppDatabase.getInstance(context.getApplicationContext());
        ProfileDao profileDao = appDatabase.getProfileDao();
        BankDao bankDao = appDatabase.getBankDao();

        // When findDefault returns null and the profile list is empty, profile stays null and the
        // no-paired-profile screen is chosen.
        Profile profile = profileDao.findDefault();
        // Without a default profile the first stored one becomes the default.
        if (profile == null && !profileDao.getAll().isEmpty()) {
            profile = (Profile) profileDao.getAll().get(0);
            // The flag is set only in memory at this point; the update call below saves it.
            profile.defaultProfile = true;
        }
        ProfileDTO bankProfileDTO = null;
        if (profile != null) {
            // Runs for every found profile, so it also persists the default flag set by the
            // fallback above.
            profileDao.update(profile);
            String bankCode = profile.bankCode;
            // The bank row looked up by the profile's bank code supplies the public key and bank
            // name for the DTO.
            BankEntity bankEntity = bankDao.get(bankCode);
            bankProfileDTO = ProfileDTO.builder()
                    .localId(profile.localId)
                    .profileId(profile.profileId)
                    .minPinCodeLength(profile.minPinCodeLength)
                    .maxPinCodeLength(profile.maxPinCodeLength)
                    .name(profile.name)
                    .system(profile.system)
                    .bankCode(bankCode)
                    .bankPublicKey(bankEntity.publicKey)
                    .fingerprint(profile.fingerprint)
                    .bankName(bankEntity.name)
                    .defaultProfile(profile.defaultProfile)
                    .build();
        }
        Class<?> nextClass;
        if (profile == null) {
            nextClass = NoPairedProfileActivity.class;
        } else {
            nextClass = LoginActivity.class;
        }
        Intent nextActivityIntent = new Intent(context, nextClass);
        if (nextClass == LoginActivity.class) {
            // Only the login screen gets the profile, wrapped with authNumber 0.
            nextActivityIntent.putExtra("extendedProfile", ExtendedProfile.builder()
                    .dto(bankProfileDTO)
                    .authNumber(0)
                    .build());
        }
        if (sourceActivity != null) {
            nextActivityIntent.putExtra("sourceActivity", sourceActivity);
        }
        // Extras from the passed intent are copied first, so the transition written after them
        // replaces any extra under the same key.
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        bundle.putSerializable("transition_extra_key", transition);
        nextActivityIntent.putExtras(bundle);
        // NEW_TASK allows starting from a non-activity context, and together with CLEAR_TASK the
        // new screen replaces the current task.
        nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(nextActivityIntent);
    }

    public static void startLoginDefault(Context context) {
        ProfileNavigator.startLoginWithTransition(context, TransitionType.DEFAULT);
    }
}
