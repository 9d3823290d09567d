/*
 * Stores one novelty notice as a Room row keyed by the non-null id.
 */
package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@Entity
public final class NoveltyEntity {
    @NonNull
    @PrimaryKey
    public final String id;

    public final String displayTitle;

    public final String displayText;

    public final byte[] displayElement;

    public final String minimumAndroidVersion;

    /**
     * As the only non-final field, it gets the only Lombok setter.
     */
    public Boolean alreadySeen;

    public final Boolean shouldBeColored;
}
