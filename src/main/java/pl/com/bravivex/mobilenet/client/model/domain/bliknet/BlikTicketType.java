/*
 * Three ticket kinds; their ordinals follow declaration order.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

public enum BlikTicketType {
    
    T6,
    V9,
    QR
}
