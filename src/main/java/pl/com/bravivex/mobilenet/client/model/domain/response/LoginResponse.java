/*
 * Holds a session token and a session length, filled either through the two-argument constructor
 * or through the no-args constructor plus Lombok setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class LoginResponse {
    private String token;
    private int sessionLength;

    public LoginResponse(String token, int sessionLength) {
        this.token = token;
        this.sessionLength = sessionLength;
    }
}
