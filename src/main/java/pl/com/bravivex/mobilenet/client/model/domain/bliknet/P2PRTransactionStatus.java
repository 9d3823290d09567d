/*
 * Lists the states a P2PR transaction can report.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum P2PRTransactionStatus {
  PENDING, ACCEPTED, DONE, REJECTED, EXPIRED, UNKNOWN_SENDER, SENDER_BLOCKED, TXTYPE_USR_UNHANDLED, USER_TIMEOUT,
  AM_TIMEOUT,
  /**
   * Jackson maps unknown names here only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on.
   */
  @JsonEnumDefaultValue
  ERROR
}
