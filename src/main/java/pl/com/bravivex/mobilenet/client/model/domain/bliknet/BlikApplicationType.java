/*
 * Kinds an application record can be, held in its type field.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

public enum BlikApplicationType {
    
    APP,
    CUST,
    TECH
}
