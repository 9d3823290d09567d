/*
 * The server's list of a card's limits, each with its period, kind and value.
 */
package pl.com.bravivex.mobilenet.client.model.domain.card.limits;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CardLimitsResponse {

    private List<CardLimit> cardLimitList;
}
