/*
 * Exposes an AccountWithPermissions list through a single getter, so only the all-args constructor
 * can fill it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class PermissionsForAccountsResponse {

    private List<AccountWithPermissions> accountWithPermissions;

    public List<AccountWithPermissions> getAccountWithPermissions() {
        // Returns the stored list reference, not a copy.
        return accountWithPermissions;
    }
}
