package pl.com.bravivex.mobilenet.client.model.domain.card;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The details of one card; amounts, the interest and the expiration date stay as strings.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CardInfo {

    private CardBaseInfo cardBaseInfo;
    private CardStatus cardStatus;
    private String cardOwner;
    private String cardData;
    private String expirationDate;
    private String cardLimit;
    private String liabilities;
    private String interest;
    private boolean transactionsInfoViewingAllowed;
}
