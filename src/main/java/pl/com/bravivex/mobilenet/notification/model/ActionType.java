package pl.com.bravivex.mobilenet.notification.model;

/**
 * What a push message asks the app to do. The BLIK T6 actions (a payment to confirm, or a payment
 * refused for lack of funds or over a limit) are also broadcast to the open BLIK code screen.
 */
public enum ActionType {
    NONE,
    ACCOUNT,
    AUTH,
    BLIK_AUTH,
    INSUFFICIENT_FUNDS,
    LIMIT_EXCEEDED,
    INCOMING_P2PR,
    NOTICE;

    public boolean isBlikT6ActionType() {
        return this == BLIK_AUTH || this == INSUFFICIENT_FUNDS || this == LIMIT_EXCEEDED;
    }
}
