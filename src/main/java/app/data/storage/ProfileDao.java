/*
 * Declares the Room queries for the profile table: lookups by local id, profile id, name and
 * default flag, plus insert, update, delete and count. Room generates the implementation from
 * these annotations.
 */
package app.data.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.Profile;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
@Dao
public interface ProfileDao {

    // Returns every profile row with no filter or ordering.
    @Query("SELECT * FROM profile")
    ArrayList<Profile> getAll();

    @Query("DELETE FROM profile WHERE localId = :localId")
    void deleteByLocalId(final Integer localId);

    @Query("SELECT * FROM profile WHERE localId = :localId")
    Profile findByLocalId(final Integer localId);

    @Query("SELECT * FROM profile WHERE profileId = :profileId")
    Profile get(final String profileId);


    // The return type holds one Profile, so Room keeps only the first matching row, and null if
    // none matches.
    @Query("SELECT * FROM profile where defaultProfile>0 ")
    Profile findDefault();

    // Returns true when at least one profile has exactly this name.
    @Query("SELECT CASE WHEN EXISTS (SELECT * FROM profile WHERE name = :name) THEN CAST(1 AS BIT) ELSE CAST(0 AS BIT) END")
    boolean existsByName(final String name);

    // The returned Long is the SQLite row id of the new profile.
    @Insert
    Long insert(final Profile profile);

    @Update
    void update(final Profile profile);

    @Query("SELECT COUNT(*) FROM profile")
    int count();
}
