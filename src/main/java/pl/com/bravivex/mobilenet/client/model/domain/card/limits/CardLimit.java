/*
 * One limit of a card: the amount allowed for one kind of operation within one period.
 */
package pl.com.bravivex.mobilenet.client.model.domain.card.limits;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CardLimit {

    private CardLimitPeriod period;
    private CardLimitKind kind;
    private double limitValue;
}
