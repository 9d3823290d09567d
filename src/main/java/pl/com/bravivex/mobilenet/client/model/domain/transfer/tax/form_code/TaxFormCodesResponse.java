/*
 * Response carrying the form code list. It has no setter, and the no-argument constructor leaves
 * the list null.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaxFormCodesResponse {

    private List<FormCode> formCodes;

}
