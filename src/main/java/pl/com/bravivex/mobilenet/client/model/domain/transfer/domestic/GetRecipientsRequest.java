/*
 * Requests a page of recipients along with the account name text the user typed. Unlike its
 * sibling models, it has setters, value equality and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
public class GetRecipientsRequest {

    private PageRequestInfo pageRequestInfo;

    private String userInputAccountName;
}
