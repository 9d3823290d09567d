/*
 * Lists three connection services outcomes: a TM failure, a BLIK failure, or OK.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

public enum ConnectionServicesState {
  TM_FAILURE,
  BLIK_FAILURE,
  OK
}
