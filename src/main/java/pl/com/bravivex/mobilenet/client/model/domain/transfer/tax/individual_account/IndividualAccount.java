/*
 * Serializable record of an account number, its NameAddress and the time it was last used; Lombok
 * generates accessors, equality, toString, a builder and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account;

import java.time.LocalDateTime;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.base.NameAddress;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class IndividualAccount implements Serializable
{
    private String accountNumber;
    private NameAddress nameAddress;
    private LocalDateTime lastUsage;
}
