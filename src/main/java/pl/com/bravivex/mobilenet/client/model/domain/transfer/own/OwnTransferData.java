/*
 * Holds the common transfer data plus a title for an own transfer; Lombok generates the builder,
 * both constructors and getters, and the class is serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.own;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class OwnTransferData implements Serializable {

    private TransferData transferData;

    private String title;
}
