/*
 * Read-only view of an application record: Lombok generates getters but no setters, so values are
 * fixed by the builder or constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import org.threeten.bp.ZonedDateTime;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BlikApplication {
    
    private String appId;
    private String profileId;
    private String system;
    private String login;
    private BlikApplicationStatus status;
    private BlikApplicationType type;
    private boolean p2prEnabled;
    /**
     * Timestamps use the ThreeTen backport ZonedDateTime, which keeps zone information.
     */
    private ZonedDateTime creationDate;
    private ZonedDateTime modifiedDate;
}
