/*
 * Serializable holder of the data shown when confirming a BLIK registration. It has getters only,
 * plus one derived getter for the account number.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;

/**
 * DTO for Blik Registration Confirmation
 */
@AllArgsConstructor
@Builder
@Getter
public class BlikRegistrationConfirmationDisplayDTO implements Serializable {

    private BlikAccountData blikAccountData;
    private SenderWithoutVatDTO senderWithoutVatDTO;

    /**
     * Reads through blikAccountData without a null check, so it must be set. The number then goes
     * through AccountFormatter.nullToEmpty.
     */
    public String getBlikAccountNumber(){
        return AccountFormatter.nullToEmpty(blikAccountData.getAccountNumber());
    }
}
