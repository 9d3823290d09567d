/*
 * Holds technical details of a transaction document as a mutable Lombok data object, built through
 * the builder or either constructor, with generated accessors, equals, hashCode and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.technical;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransactionInfoTechnical {

    private String documentType;
    private String documentDescription;
    private List<String> transactionCodes;
    private String content;
    private String modulo;
    private String shiftNumber;
    private String collectiveNumber;
    private String documentNumber;
    private String statementNumber;
    /**
     * Primitive flags default to false when the builder or no-args constructor leaves them unset.
     */
    private boolean executeAgainAvailable;
    private boolean replyAvailable;

}
