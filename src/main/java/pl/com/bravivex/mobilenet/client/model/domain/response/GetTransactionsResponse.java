/*
 * Carries one page of short transaction records together with the paging information for that
 * page; Lombok supplies accessors, equality and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShort;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class GetTransactionsResponse {
    private List<TransactionInfoShort> transactions;
    private PageResponseInfo pageInfo;
}
