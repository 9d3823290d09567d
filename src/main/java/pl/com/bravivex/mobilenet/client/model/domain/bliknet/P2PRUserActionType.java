/*
 * Lists the actions a user can take on a P2PR request.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

public enum P2PRUserActionType {
  ACCEPT, DECLINE, DECLINE_AND_BLOCK
}
