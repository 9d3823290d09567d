/*
 * Adds a transfer title to the common amount, date and currency data by nesting a TransferData
 * instead of extending it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class DomesticTransferData implements Serializable {

    private TransferData transferData;

    private String title;

}
