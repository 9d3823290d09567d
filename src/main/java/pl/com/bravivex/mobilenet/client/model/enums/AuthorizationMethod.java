/*
 * Two authorization methods: PIN entry, or none at all.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

/**
 * Metoda autoryzacji
 */
public enum AuthorizationMethod {

	PIN, NONE
}
