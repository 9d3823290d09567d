/*
 * Holds the recipient's account number and name. Lombok supplies getters, constructors and a
 * builder, but no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class TransferRecipient implements Serializable {

    private String accountNumber;

    private String accountName;

}
