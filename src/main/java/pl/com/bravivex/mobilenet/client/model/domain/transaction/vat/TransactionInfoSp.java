/*
 * Holds the four sp-prefixed values of a transaction as a mutable, serializable bean, with Lombok
 * generating its accessors, equals, hashCode, toString, builder and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.vat;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TransactionInfoSp implements Serializable {
    private String spInvoiceNumber;

    private String spTaxIdentificationNumber;

    private BigDecimal spTaxAmount;

    private String spDescription;
}
