package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@Entity
public final class Novelty {
    @NonNull
    @PrimaryKey
    private final String id;

    private final String displayTitle;

    private final String displayText;

    private final byte[] displayElement;

    private final String minimumAndroidVersion;

    private Boolean alreadySeen;

    private final Boolean shouldBeColored;
}
