/*
 * Holds the sender's main and VAT account number, name and balances as plain strings, which are
 * set only through the Lombok builder or constructor and read through the generated getters.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor
@Builder
@Getter
public class EvneLinSenderDTO implements Serializable {
    private String senderAccountNumber;
    private String senderAccountName;
    private String senderAccountBalance;
    private String senderVatAccountNumber;
    private String senderVatAccountBalance;
}
