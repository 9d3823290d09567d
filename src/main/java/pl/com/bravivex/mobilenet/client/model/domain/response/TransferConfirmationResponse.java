/*
 * Lombok data holder pairing a file name with its content as a string, with accessors,
 * constructors and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TransferConfirmationResponse {

    private String fileName;
    private String base64Content;
}
