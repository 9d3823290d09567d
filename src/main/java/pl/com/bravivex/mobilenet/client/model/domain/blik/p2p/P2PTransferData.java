/*
 * Serializable title and amount of a P2P transfer, shared by the validate and perform P2P
 * requests.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2p;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class P2PTransferData implements Serializable {
    private String title;
    /**
     * BigDecimal keeps the amount exact; neither sign nor scale is checked here.
     */
    private BigDecimal amount;
}
