/*
 * Binds a BlikCodeActivity to BlikTicketService. When the service connects, the activity and the
 * service get references to each other and the activity asks for a ticket. Disconnecting does
 * nothing.
 */
package app.blik2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.com.bravivex.mobilenet.service.BlikTicketService;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;

public final class BlikServiceConnection implements ServiceConnection {

    public final BlikCodeActivity activity;

    public BlikServiceConnection(BlikCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast works only for a binder from the local service; any other IBinder throws
        // ClassCastException.
        BlikTicketService.LocalBinder binder = (BlikTicketService.LocalBinder) service;
        activity.ticketService = binder.getService();
        activity.ticketService.codeActivity = activity;
        activity.requestTicket(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }
}
