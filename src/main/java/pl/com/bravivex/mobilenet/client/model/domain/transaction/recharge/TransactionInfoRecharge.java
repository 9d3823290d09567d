package pl.com.bravivex.mobilenet.client.model.domain.transaction.recharge;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The phone top-up part of a history entry: the operator and the topped-up number.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TransactionInfoRecharge implements Serializable {

    private String phoneNumber;
    private String operator;
}
