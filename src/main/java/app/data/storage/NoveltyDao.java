/*
 * Declares Room operations on the novelty table: batch insert and update of entity lists, reading
 * all ids as strings, and listing unseen rows.
 */
package app.data.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.NoveltyEntity;

import java.util.ArrayList;

@Dao
public interface NoveltyDao {
    @Insert
    void insert(ArrayList<NoveltyEntity> noveltyEntities);

    @Update
    void update(ArrayList<NoveltyEntity> noveltyEntities);

    @Query("SELECT id FROM novelty")
    ArrayList<String> getIds();

    /**
     * In SQL, NOT NULL is NULL, which WHERE treats as false, so rows whose alreadySeen is NULL are
     * excluded along with seen ones.
     */
    @Query("SELECT * FROM novelty WHERE NOT alreadySeen")
    ArrayList<NoveltyEntity> getUnseen();
}
