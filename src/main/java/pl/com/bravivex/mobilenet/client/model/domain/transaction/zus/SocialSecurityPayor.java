/*
 * Carries a payer's nip plus one extra identifier whose kind is given by additionalPayorIdType;
 * Lombok supplies accessors, a builder and constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.zus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SocialSecurityPayor {
    private String nip;

    private String additionalPayorId;

    private AdditionalPayorIdTypeEnum additionalPayorIdType;
}
