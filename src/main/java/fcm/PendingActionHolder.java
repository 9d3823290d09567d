package fcm;

import pl.com.bravivex.mobilenet.notification.model.FCMActionCall;

/**
 * The BLIK action of the last push message for the profile in session, kept until the
 * authorization screen it leads to is opened.
 */
public final class PendingActionHolder {

    public static FCMActionCall pendingAction;

    private PendingActionHolder() {
    }
}
