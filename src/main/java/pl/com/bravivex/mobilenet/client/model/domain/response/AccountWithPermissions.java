/*
 * Pairs an account number with a flag for BLIK alias permission; Lombok generates getters and both
 * constructors, but no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
@AllArgsConstructor
public class AccountWithPermissions {

  private String accountNumber;

  private boolean blikAliasPermission;
}
