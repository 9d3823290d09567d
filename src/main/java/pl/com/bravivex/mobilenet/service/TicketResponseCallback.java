/*
 * Handles a downloaded code. It restarts the session timer, stores the ticket on the service,
 * updates the stored ticket flags, and posts an ongoing high-priority notification that opens
 * BlikCodeActivity. It then schedules two exact wake-up alarms back into BlikTicketService:
 * CANCEL_NOTIFICATION at the expiration time and REMIND at the refresh time. The listener is told
 * last. The callback reads the service's codeActivity and alarmManager, so the service must have
 * been created and an activity attached before a response arrives.
 */
package pl.com.bravivex.mobilenet.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.util.BlikPrefs;

import network.DateUtils;

import app.task.BlikTicketTask;

import pl.com.bravivex.mobilenet.client.model.domain.response.GetT6CodeResponse;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.psbank.psbankpl.R;

public final class TicketResponseCallback implements BlikTicketTask.TicketListener {
    public final BlikTicketService service;
    public final BlikTicketService.TicketListener listener;

    /**
     * The listener gets the ticket once the notification and the alarms are set.
     */
    public TicketResponseCallback(BlikTicketService service, BlikTicketService.TicketListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onT6CodeReceived(GetT6CodeResponse response) {
        // restart licznika sesji
        TimerService.restart(service.codeActivity.getApplicationContext());
        // zapisanie pobranego kodu
        service.ticket = response.getMobileBlikTicket();
        // Sets the first flag and clears the second; a later CANCEL_NOTIFICATION clears both.
        BlikPrefs.putBlikPref(3, Boolean.TRUE.toString(), service);
        BlikPrefs.clearBlikPref(service, 4);

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(service, BlikCodeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new ticket reuses and refreshes the
        // same pending intent instead of adding another.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(service, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String contentTitle = service.getString(R.string.blik_ticket_notification_title);
        String contentText = service.getString(R.string.blik_ticket_notification_description);
        Bitmap icon = BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_notification);
        int color = ContextCompat.getColor(service, R.color.colorPrimaryDark);
        // From API 26, a notification whose channel id has no registered channel is not shown.
        Notification notification = new NotificationCompat.Builder(service, "BLIKNET_TICKET_NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(DateUtils.getNotificationIcon(service))
                .setLargeIcon(icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOngoing(true)
                .build();
        // Cancelling and reposting under the same id replaces any earlier ticket notification
        // rather than adding a second one.
        notificationManager.cancel(1643523);
        notificationManager.notify(1643523, notification);

        Intent cancelNotificationServiceIntent = new Intent(service, BlikTicketService.class);
        cancelNotificationServiceIntent.setAction("CANCEL_NOTIFICATION");
        // These intents equal the ones BlikTicketService.onDestroy builds, which lets it cancel
        // the alarms. Their different actions keep the two alarms apart despite the shared request
        // code 0.
        PendingIntent cancelNotificationServicePendingIntent = PendingIntent.getService(service, 0, cancelNotificationServiceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        service.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, service.ticket.getExpirationDateInMillis(), cancelNotificationServicePendingIntent);


        Intent remindCodeServiceIntent = new Intent(service, BlikTicketService.class);
        remindCodeServiceIntent.setAction("REMIND");
        PendingIntent remindCodeServicePendingIntent = PendingIntent.getService(service, 0, remindCodeServiceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        service.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, service.ticket.getRefreshDateInMilis(), remindCodeServicePendingIntent);
        // Called only after the notification and both alarms are in place.
        listener.onTicketReceived(service.ticket);
    }
}
