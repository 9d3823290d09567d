/*
 * Builds the request sent when a user accepts or declines a P2PR transaction, adding the profile
 * id to the mobile request's fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionRequest;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
@Data
@ToString
public class P2PRUserActionRequest {

  private String profileId;
  private P2PRUserActionType userActionType;
  private P2PRTransactionType transactionType;
  private UUID p2prId;
  private String payerAccountNumber;
  private String description;

  /**
   * Copies five fields one by one from the mobile request and takes profileId from the caller. A
   * null request throws NullPointerException, and a field added to either class is dropped unless
   * it is also copied here.
   */
  public static P2PRUserActionRequest of(MobileP2PRUserActionRequest request, String profileId) {
    return builder()
        .profileId(profileId)
        .userActionType(request.getUserActionType())
        .transactionType(request.getTransactionType())
        .p2prId(request.getP2prId())
        .payerAccountNumber(request.getPayerAccountNumber())
        .description(request.getDescription())
        .build();
  }
}
