package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok drops the is prefix, so the getter is isTransactionConfirmationReportAvailable() and the
 * setter omits "Is".
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReportParameters {

    /**
     * transaction confirmation report flag - element, whose value determines if the report is to be displayed
     */
    private boolean isTransactionConfirmationReportAvailable;
}
