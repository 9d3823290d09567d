/*
 * Stores one Room row per dashboard entry of a profile. The nullable Integer id lets Room assign
 * it on insert.
 */
package app.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

@Data
@Entity
public final class DashboardEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public final Integer id;

    public final String profileId;

    public final Integer orderNumber;

    public final String accountNumber;

    public final String cardNumber;

    public final String type;
}
