/*
 * Immutable download payload carrying one transaction id, built via a Lombok builder.
 */
package pl.com.bravivex.mobilenet.model.file;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class DownloadData {
    private final String transactionId;
}
