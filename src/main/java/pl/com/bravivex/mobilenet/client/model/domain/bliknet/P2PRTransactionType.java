/*
 * Gives the direction of a P2PR transaction, each constant holding a matching string.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.Getter;

public enum P2PRTransactionType {
  INCOMING("INCOMING"), OUTGOING("OUTGOING");

  /**
   * Lombok turns this into getType().
   */
  @Getter
  private final String type;

  P2PRTransactionType(String type) {
    this.type = type;
  }
}
