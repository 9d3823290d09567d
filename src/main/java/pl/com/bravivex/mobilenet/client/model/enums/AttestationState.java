/*
 * Lists three attestation outcomes: valid, warning and error.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

/**
 * Stan atestacji
 */
public enum AttestationState {

	VALID,
	WARNING,
	ERROR
}
