/*
 * Serializable P2P transfer recipient given by a PhoneNumber and a name string, embedded in both
 * the validate and perform P2P requests.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2p;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class P2PTransferRecipient implements Serializable {
    private PhoneNumber phoneNumber;
    private String name;
}
