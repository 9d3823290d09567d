/*
 * Summarises one P2PR transaction: the two party names, the amount and currency, the status, the
 * direction and the creation time.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import org.threeten.bp.ZonedDateTime;

import java.math.BigDecimal;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class P2PRTransactionRequestBaseInfo {

  private UUID p2prTransactionId;
  private String requesterName;
  private String payerName;
  /**
   * Kept as BigDecimal to avoid rounding; the currency is a separate free-form string.
   */
  private BigDecimal amount;
  private String currency;
  private P2PRTransactionStatus status;
  private P2PRTransactionType type;
  /**
   * Uses the ThreeTen backport type rather than java.time.
   */
  private ZonedDateTime creationDate;
}
