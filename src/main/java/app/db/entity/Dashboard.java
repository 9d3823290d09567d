package app.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.Data;

@Data
@Entity
public final class Dashboard implements Serializable {
    /**
     * A boxed Integer lets a null id mean unset, so Room assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private final Integer id;

    private final String profileId;

    private final Integer orderNumber;

    private final String accountNumber;

    private final String cardNumber;

    private final String type;
}
