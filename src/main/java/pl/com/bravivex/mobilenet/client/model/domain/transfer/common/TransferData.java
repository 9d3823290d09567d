/*
 * Holds the amount, execution date and currency shared by transfer requests. Lombok generates
 * getters, both constructors and a builder, but no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class TransferData implements Serializable {

    private BigDecimal amount;

    private String executionDate;

    private String currency;

}
