/*
 * Holds the full detail of one transaction as separate typed parts: a base record plus technical,
 * ZUS, tax, recharge, Sp, rate, white-list history and BLIK T6 data, each reached through
 * Lombok-generated getters, setters and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListHistoryStatus;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.CurrencyRate;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.blik.BlikT6AdditionalData;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.recharge.TransactionInfoRecharge;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.technical.TransactionInfoTechnical;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.us.TransactionInfoTax;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.vat.TransactionInfoSp;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.zus.TransactionInfoZUS;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class GetTransactionDetailResponse {
    /**
     * Any field not set by the builder or a setter stays null.
     */
    private TransactionInfo baseInfo;
    private TransactionInfoTechnical technicalInfo;
    private TransactionInfoZUS zusInfo;
    private TransactionInfoTax usInfo;
    private TransactionInfoRecharge rechargeInfo;
    private TransactionInfoSp transactionInfoSp;
    private CurrencyRate transactionRate;
    private WhiteListHistoryStatus whiteListHistoryStatus;
    private BlikT6AdditionalData blikT6AdditionalData;
}
