/*
 * Wraps a list of IndividualAccount records as one response; Lombok supplies accessors and both
 * constructors, but no builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class IndividualAccountResponse
{
    private List<IndividualAccount> individualAccounts;
}
