/*
 * The sender side of a transfer, holding just the source account number and built through the
 * Lombok builder or constructors.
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
public class TransferSender implements Serializable {

    private String accountNumber;

}
