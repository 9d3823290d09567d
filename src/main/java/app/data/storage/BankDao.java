/*
 * Declares the Room data-access contract for the bank table: insert or update one row, read one
 * row by its code, or read every row.
 */
package app.data.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.BankEntity;

import java.util.ArrayList;

@Dao
public interface BankDao {
    @Insert
    void insert(BankEntity bank);

    @Update
    void update(BankEntity bank);

    @Query("SELECT * FROM bank WHERE code = :code")
    BankEntity get(String code);

    @Query("SELECT * FROM bank")
    ArrayList<BankEntity> getAll();
}
