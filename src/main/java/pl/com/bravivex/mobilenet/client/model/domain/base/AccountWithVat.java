/*
 * Pairs an ordinary account with its VAT account as two serializable base-info records; either one
 * may be null when built through the no-argument constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountWithVat implements Serializable {
    private AccountBaseInfo commonAccount;
    private AccountBaseInfo vatAccount;
}
