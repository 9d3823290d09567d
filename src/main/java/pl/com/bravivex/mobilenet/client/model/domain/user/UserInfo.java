/*
 * Holds user profile data: a plain phone number string, the structured PhoneNumber, the client
 * type and whether an individual-client account exists. Lombok @Data adds getters, setters, equals
 * and hashCode.
 */
package pl.com.bravivex.mobilenet.client.model.domain.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.enums.ClientType;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class UserInfo {
	private String phoneNumber;
	private PhoneNumber phoneNumberAndPrefix;
	private ClientType clientType;
	private boolean hasAccountAsIndividualClient;

	public boolean hasAccountAsIndividualClient() {
		return hasAccountAsIndividualClient;
	}
}
