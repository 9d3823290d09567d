/*
 * Lombok data holder pairing a profile id with user parameters, plus a marker value for an empty
 * response.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class UserParametersResponse {

    private String profileId;
    private UserParameters userParameters;

    public static UserParametersResponse empty() {
        return new UserParametersResponse("", null);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * True only for the exact pair empty() builds; a null profileId or any set parameters count as
     * not empty.
     */
    public boolean isEmpty() {
        return "".equals(profileId) && userParameters == null;
    }
}
