/*
 * Room entity for one stored profile. The unique index on name means no two rows can share a name.
 * localId is the key that Room generates. findDefaultProfile reads the profiles through the DAO
 * and returns the row marked as default. If no row is marked, it marks the first row from getAll()
 * as default, writes that row back with update, and returns it.
 */
package app.db.entity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;

import app.data.storage.ProfileDao;

@Entity(indices = { @Index(value = {"name"}, unique = true) })
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class Profile implements Serializable {
	@PrimaryKey(autoGenerate = true)
	public final Integer localId;

	@NonNull
	public final String profileId;
	public final Integer minPinCodeLength;
	public final Integer maxPinCodeLength;

	public String name;
	public final String system;
	public final String bankCode;
	public String fcmToken;

	public String aes;
	public String aesSpec;
	public boolean fingerprint;

	public boolean defaultProfile;
	public String gpcKey;

	// Returns null only when getAll() is empty. The first row is whichever row getAll() lists
	// first. getAll() runs twice, once for the emptiness check and once to take that row.
	public static Profile findDefaultProfile(Context context) {
		ProfileDao profileDao = AppDatabase.getInstance(context).getProfileDao();
		Profile aDefault = null;
		if (!profileDao.getAll().isEmpty()) {
			aDefault = profileDao.findDefault();
			if (aDefault == null) {
				// no profile marked as default yet: promote the first one
				aDefault = profileDao.getAll().get(0);
				aDefault.defaultProfile = true;
				profileDao.update(aDefault);
			}
		}
		return aDefault;
	}
}
