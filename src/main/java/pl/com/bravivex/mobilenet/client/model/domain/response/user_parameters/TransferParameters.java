package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;

/**
 * Class for transfer parameters, containing
 * <li>available transfer types,</li>
 * <li>fast transfer flag.</li>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransferParameters {
	/**
	 * element containing information which transfer types can be viewed in the application
	 */
	private List<TransferTypeEnum> availableTransferTypes;
	/**
	 * fast transfer flag - element, whose content determines that the option of fast payments will be available
	 */
	private boolean isFastPaymentAvailable;
}
