/*
 * Four lifecycle states an application record holds in its status field.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

public enum BlikApplicationStatus {
    
    INACTIVE,
    ACTIVE,
    BLOCKED,
    DELETED
}
