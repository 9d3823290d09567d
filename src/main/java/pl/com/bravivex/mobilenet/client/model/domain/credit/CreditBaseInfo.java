package pl.com.bravivex.mobilenet.client.model.domain.credit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One credit as listed; the balance stays as the server's string.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CreditBaseInfo {

    private String accountNumber;
    private String creditName;
    private String balance;
    private String currency;
}
