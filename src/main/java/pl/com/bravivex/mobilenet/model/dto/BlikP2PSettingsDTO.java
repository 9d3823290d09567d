/*
 * Mutable, serializable holder for BLIK P2P settings: the phone alias account number, the phone
 * number, the P2P flag, and the selected account with its own enabled flag. It is built with the
 * Lombok builder or all-args constructor.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

/**
 * DTO for P2P Settings
 */
@AllArgsConstructor
@Builder
@Getter
@Setter
public class BlikP2PSettingsDTO implements Serializable {
    private String phoneAliasAccountNumber;
    private PhoneNumber phoneNumber;
    /**
     * Boxed Boolean, so this flag and selectedP2PEnability can be null when unset, unlike a
     * primitive.
     */
    private Boolean p2pEnabled;
    private AccountBaseInfo selectedP2PAccount;
    private Boolean selectedP2PEnability;
}
