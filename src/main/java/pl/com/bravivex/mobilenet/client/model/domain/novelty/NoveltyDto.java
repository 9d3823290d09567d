/*
 * Holds one novelty's display content, per-platform minimum app versions, due date and flags;
 * @Data generates accessors, equals and hashCode.
 */
package pl.com.bravivex.mobilenet.client.model.domain.novelty;

import java.util.Date;

import lombok.Data;

@Data
public class NoveltyDto {
    private String id;
    private String displayTitle;
    private String displayText;
    /**
     * Lombok's equals compares this array by content, not by reference.
     */
    private byte[] displayElement;
    private String minimumAndroidVersion;
    private String minimumIosVersion;
    private Date dueDate;
    /**
     * Lombok names primitive boolean getters isActive and isShouldBeColored.
     */
    private boolean active;
    private boolean shouldBeColored;
}
