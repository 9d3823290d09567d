/*
 * Declares the Room contract for dashboard rows: insert one row and get its row id, delete one
 * entity, read all rows, and read or delete every row belonging to one profile.
 */
package app.data.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.db.entity.DashboardEntity;

import java.util.ArrayList;

@Dao
public interface DashboardDao {
    @Insert
    Long insertAndReturnId(DashboardEntity dashboardEntity);

    @Delete
    void delete(DashboardEntity dashboardEntity);

    @Query("SELECT * FROM dashboard")
    ArrayList<DashboardEntity> getAll();

    @Query("DELETE FROM dashboard WHERE profileId=:profileId")
    void deleteByProfileId(String profileId);

    /**
     * Rows come back sorted ascending by orderNumber.
     */
    @Query("SELECT * FROM dashboard WHERE profileId=:profileId ORDER BY orderNumber")
    ArrayList<DashboardEntity> getByProfileId(String profileId);
}
