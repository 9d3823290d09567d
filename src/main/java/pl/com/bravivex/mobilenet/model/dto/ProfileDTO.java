/*
 * Carries a user profile's settings between screens and writes changes to them back to storage.
 * Each update method runs the same steps: it loads the Profile row by localId through the
 * ProfileDao, changes it and saves it, then copies the new value into this object and into the
 * SessionStore. The stored row, this DTO and the session value therefore stay in step only if all
 * three steps finish.
 */
package pl.com.bravivex.mobilenet.model.dto;

import android.content.Context;

import app.util.SessionStore;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;

import app.data.storage.ProfileDao;

import app.db.entity.Profile;

@AllArgsConstructor
@Getter
@Builder(toBuilder = true)
@EqualsAndHashCode
public class ProfileDTO implements Serializable {

	/**
	 * Key used to find this profile's stored row; every update method depends on it.
	 */
	private Integer localId;

	private String profileId;

	private Integer minPinCodeLength;

	private Integer maxPinCodeLength;

	private String name;

	private String system;

	private String bankCode;

	private String bankName;

	private String bankPublicKey;

	private boolean fingerprint;

	private boolean defaultProfile;

	private String gpcKey;

	/**
	 * A row with this localId must exist; if none is found, setting the name fails before anything
	 * is saved.
	 */
	public void updateProfileName(String profileName, Context context) {
		AppDatabase database = AppDatabase.getInstance(context);
		ProfileDao profileDao = database.getProfileDao();

		Profile profile = profileDao.findByLocalId(localId);
		profile.name = profileName;

		profileDao.update(profile);
		name = profileName;
		// Reads the field that was just updated, so the session gets the new name.
		SessionStore.writeSessionString(6, String.valueOf(getName()), context);
	}

	/**
	 * The old default is cleared before this row is set. If both are the same row, the last update
	 * still writes true, so the profile stays the default.
	 */
	public void updateProfileAsDefault(Context context) {
		Profile defaultProfile = Profile.findDefaultProfile(context);
		defaultProfile.defaultProfile = false;

		AppDatabase database = AppDatabase.getInstance(context);
		ProfileDao profileDao = database.getProfileDao();
		profileDao.update(defaultProfile);

		Profile newDefaultProfile = profileDao.findByLocalId(localId);
		newDefaultProfile.defaultProfile = true;
		profileDao.update(newDefaultProfile);

		this.defaultProfile = true;
		SessionStore.writeSessionString(15, String.valueOf(isDefaultProfile()), context);
	}

	/**
	 * Follows the same load, save, then sync order as updateProfileName, writing the flag as
	 * "true" or "false".
	 */
	public void updateFingerprint(boolean fingerprint, Context context) {
		AppDatabase database = AppDatabase.getInstance(context);

		Profile profile = database.getProfileDao().findByLocalId(localId);
		profile.fingerprint = fingerprint;

		database.getProfileDao().update(profile);
		this.fingerprint = fingerprint;
		SessionStore.writeSessionString(14, String.valueOf(isFingerprint()), context);
	}
}
