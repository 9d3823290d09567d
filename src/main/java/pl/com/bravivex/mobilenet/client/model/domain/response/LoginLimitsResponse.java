/*
 * Wraps a list of login limit entries, with Lombok accessors, equality and a builder; the list
 * stays null when not set.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.blik.LoginLimitInfo;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class LoginLimitsResponse {
    private List<LoginLimitInfo> limits;
}
