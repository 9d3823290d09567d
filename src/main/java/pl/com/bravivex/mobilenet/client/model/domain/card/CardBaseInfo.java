package pl.com.bravivex.mobilenet.client.model.domain.card;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One card as listed: the amounts stay as the server's strings.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CardBaseInfo {

    private String accountNumber;
    private String cardNumber;
    private String cardName;
    private CardType cardType;
    private String availableBalance;
    private String currency;
}
