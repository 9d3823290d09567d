/*
 * Wraps a profile DTO with session data. The profile and authNumber are fixed when the object is
 * built, while the token, session length, regulations awaiting approval and report parameters can
 * be replaced later through their setters.
 */
package pl.com.bravivex.mobilenet.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.ReportParameters;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;

@Getter
@AllArgsConstructor
@Builder
public class ExtendedProfile implements Serializable {

    private ProfileDTO dto;
    private int authNumber;
    @Setter
    private String token;
    @Setter
    private int sessionLength;
    @Setter
    private List<MobileRegulationDTO> regulationsToApprove;
    @Setter
    private ReportParameters reportParameters;
}
