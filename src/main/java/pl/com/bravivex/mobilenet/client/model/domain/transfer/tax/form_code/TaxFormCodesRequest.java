/*
 * Request holding the execution date as a String, set only through the builder or a constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaxFormCodesRequest {

    private String executionDate;

}
