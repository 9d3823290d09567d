/*
 * Adds an attestation state to the token and session length inherited from LoginResponse.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.enums.AttestationState;

@NoArgsConstructor
public class LoginWithAttestationResponse extends LoginResponse {
    @Getter
    @Setter
    private AttestationState attestationState;

    /**
     * Sets only the state; the inherited token stays null and sessionLength stays 0 until their
     * setters are called.
     */
    public LoginWithAttestationResponse(AttestationState attestationState) {
        this.attestationState = attestationState;
    }
}
