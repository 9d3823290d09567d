/*
 * Serializable tax office record with an account number, two name lines and two address lines;
 * Lombok generates accessors, a builder and constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TaxOffice implements Serializable
{
    private String accountNumber;
    private String name1;
    private String name2;
    private String address1;
    private String address2;

    /**
     * Sets accountNumber to an empty string rather than null, while the name and address fields
     * stay null.
     */
    public static TaxOffice empty()
    {
        return TaxOffice.builder()
                        .accountNumber("")
                        .build();
    }
}
