/*
 * Receives Firebase Cloud Messaging pushes and turns each into a system notification; for BLIK
 * actions aimed at the logged-in profile it also broadcasts the action inside the app.
 * onMessageReceived reads title, body, localProfileId and the JSON fcmActionCall from the data
 * payload, builds the tap intent with buildPendingIntent and makes sure the notification channel
 * exists. showNotification then picks tag and id so pushes about the same money request or auth
 * replace one another, while others get time-based ids. The shared notificationManager is set
 * lazily in onMessageReceived before showNotification uses it.
 */
package pl.com.bravivex.mobilenet.notification;

import android.content.Context;
import network.DateUtils;
import fcm.PendingActionHolder;
import app.json.JsonMapper;
import app.transition.TransferResult;
import app.transition.TransitionType;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.JsonMapperFactory;
import app.util.SessionStore;
import app.util2.TextUtils2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.notification.model.ActionType;
import pl.com.bravivex.mobilenet.notification.model.FCMActionCall;
import pl.com.bravivex.mobilenet.notification.model.FCMActionParamEnum;
import pl.com.bravivex.mobilenet.view.activity.MainActivity;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthListActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticeActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.psbank.psbankpl.R;

public class FirebaseNotificationService extends FirebaseMessagingService {

    public NotificationManager notificationManager;

    /**
     * Returns null when the push carries no fcmActionCall; every caller treats null as a push
     * without an action.
     */
    public static FCMActionCall parseActionCall(String json) {
        if (json == null) {
            return null;
        }
        JsonMapper mapper = JsonMapperFactory.createMapper();
        return (FCMActionCall) mapper.fromJson(mapper.constructType(FCMActionCall.class), json);
    }

    public final PendingIntent buildPendingIntent(RemoteMessage message) {
        // localProfileId may be absent; every branch below must still end with an intent for the
        // PendingIntent.
        String localProfileId = (String) message.getData().get("localProfileId");
        FCMActionCall call = parseActionCall((String) message.getData().get("fcmActionCall"));
        Intent intent;
        if (call != null) {
            switch (call.getActionType()) {
                case INCOMING_P2PR -> {
                    // Each action screen is opened through MainActivity.createForwardIntent, which
                    // takes the profile id and the destination intent to forward to.
                    String p2prId = (String) call.getActionParams().get(FCMActionParamEnum.P2PR_ID.getKey());
                    Intent detailsIntent = new Intent(this, BlikP2PRDetailsActivity.class);
                    detailsIntent.putExtra("blikP2PRId", p2prId);
                    detailsIntent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
                    intent = MainActivity.createForwardIntent(this, localProfileId, detailsIntent);
                }

                case BLIK_AUTH -> {
                    Intent authIntent = AuthDetailActivity.createIntent(Auth.buildFrom((String) call.getActionParams()
                            .get(FCMActionParamEnum.ENCRYPTED_AUTH.getKey())), this);
                    intent = MainActivity.createForwardIntent(this, localProfileId, authIntent);
                }

                case INSUFFICIENT_FUNDS -> {
                    Intent resultIntent = OperationResultActivity.createResultIntent(this, TransferResult.BLIK_TRANSFER_INSUFFICIENT_FUNDS, false).build();
                    intent = MainActivity.createForwardIntent(this, localProfileId, resultIntent);
                }

                case LIMIT_EXCEEDED -> {
                    Intent resultIntent = OperationResultActivity.createResultIntent(this, TransferResult.BLIK_TRANSFER_LIMIT_EXCEEDED, false).build();
                    intent = MainActivity.createForwardIntent(this, localProfileId, resultIntent);
                }

                case NOTICE -> {
                    String noticeId = (String) call.getActionParams().get(FCMActionParamEnum.NOTICE_ID.getKey());
                    if (localProfileId == null && noticeId == null) {
                        // topic notice without a profile opens the notice list
                        boolean shouldReturn = !TextUtils2.isNotEmpty(SessionStore.readSessionString(2, this));
                        Intent noticesIntent = new Intent(this, NoticesActivity.class);
                        noticesIntent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", shouldReturn);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("NOTICE_TOPIC_INTENT", true);
                        bundle.putParcelable("DESTINATION_INTENT", noticesIntent);
                        // With no profile id, the forward intent is assembled here, with
                        // NOTICE_TOPIC_INTENT marking it as a topic notice and the notices list as
                        // destination.
                        intent = new Intent(this, MainActivity.class);
                        intent.setFlags(603979776);
                        intent.setAction("FORWARD_TO_ACTIVITY");
                        intent.putExtras(bundle);
                    } else {
                        // A notice for a profile other than the logged-in one sets the
                        // return-to-navigation extra.
                        boolean shouldReturn = !isCurrentProfile(localProfileId);
                        Intent noticeIntent = new Intent(this, NoticeActivity.class);
                        noticeIntent.putExtra("noticeId", noticeId);
                        noticeIntent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", shouldReturn);
                        intent = MainActivity.createForwardIntent(this, localProfileId, noticeIntent);
                    }
                }

                case ACCOUNT, NONE, AUTH -> {
                    // For the logged-in profile these actions open the auth list directly; for any
                    // other profile, or none, MainActivity is opened with that profile id.
                    if (isCurrentProfile(localProfileId)) {
                        intent = new Intent(this, AuthListActivity.class);
                        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                        intent.putExtra("localProfileId", localProfileId);
                    } else {
                        intent = MainActivity.createIntent(this, localProfileId);
                    }
                }

                default -> intent = MainActivity.createIntent(this, localProfileId);
            }
        } else if (!TextUtils2.isNotEmpty(localProfileId)) {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(603979776);
        } else {
            intent = MainActivity.createIntent(this, localProfileId);
        }
        // The request code follows the push's data: intents that differ only in extras (another
        // money request's id) make PendingIntents of their own, not one updated to the last push.
        return PendingIntent.getActivity(this, message.getData().hashCode(), intent, 201326592);
    }

    /**
     * Example: "12" matches only when session slot 2 holds text and the loaded profile's local id
     * is 12; null, "" or "abc" fail Integer.parseInt and return false.
     */
    public final boolean isCurrentProfile(String localProfileId) {
        int localId;
        try {
            localId = Integer.parseInt(localProfileId);
        } catch (NumberFormatException e) {
            return false;
        }

        if (TextUtils2.isNotEmpty(SessionStore.readSessionString(2, this))) {
            return SessionStore.loadProfile(this).getDto().getLocalId().equals(localId);
        }
        return false;
    }

    public final void broadcastBlikAction(FCMActionCall call) {
        Intent intent = new Intent();
        // Every action goes out under the action name "BLIK_AUTH"; the real type travels in the
        // FCM_ACTION extra that BlikFCMBroadcastReceiver switches on.
        intent.setAction("BLIK_AUTH");
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("FCM_ACTION", call.getActionType());
        if (call.getActionType() == ActionType.BLIK_AUTH) {
            // Only auth pushes carry a decoded Auth, in the "auth" extra.
            intent.putExtra("auth", Auth.buildFrom((String) call.getActionParams().get(FCMActionParamEnum.ENCRYPTED_AUTH.getKey())));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendBroadcast(intent);
    }

    public final void showNotification(RemoteMessage message, Notification notification) {
        FCMActionCall call = parseActionCall((String) message.getData().get("fcmActionCall"));
        if (call == null) {
            Date date = new Date();
            // The id is day of month and time as one number, e.g. the 31st at 23:59:59 gives
            // 31235959, well within int range; two untagged pushes in the same second share an id,
            // so the later replaces the earlier.
            int id = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(date));
            notificationManager.notify(id, notification);
            return;
        }

        int id;
        String tag;
        switch (call.getActionType()) {
            case INCOMING_P2PR -> {
                // The hash of the money request's id, with the BLIK_P2PR tag, makes a repeated
                // push about the same request replace its earlier notification.
                id = ((String) call.getActionParams().get(FCMActionParamEnum.P2PR_ID.getKey())).hashCode();
                tag = "BLIK_P2PR";
            }

            case BLIK_AUTH -> {
                // The untagged notification with this fixed id is removed before the auth
                // notification is posted.
                notificationManager.cancel(1643523);
                // Keyed by the auth id's hash under the BLIK_AUTH tag, so a repeat of the same
                // auth replaces its notification.
                id = Auth.buildFrom((String) call.getActionParams()
                        .get(FCMActionParamEnum.ENCRYPTED_AUTH.getKey())).getAuthId().hashCode();
                tag = "BLIK_AUTH";
            }

            default -> {
                Date date = new Date();
                id = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(date));
                tag = null;
            }
        }
        // A null tag posts by id alone, as notify(id, notification) does.
        notificationManager.notify(tag, id, notification);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String localProfileId = (String) message.getData().get("localProfileId");
        String title = (String) message.getData().get("title");
        String body = (String) message.getData().get("body");
        FCMActionCall call = parseActionCall((String) message.getData().get("fcmActionCall"));
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);
        int color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        PendingIntent contentIntent = buildPendingIntent(message);
        Bundle extras = new Bundle();
        extras.putString("localProfileId", localProfileId);
        // Set on the first push; the channel check below and showNotification both use it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // From API 26 a notification must belong to a channel; it is created only while missing,
        // so later pushes never change its settings.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel("mobilenet_channel") == null) {
            NotificationChannel channel = new NotificationChannel("mobilenet_channel", "mobileNet", 4);
            channel.setDescription("MobileNet Notification Channel");
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        // The in-app broadcast goes out only for types flagged by isBlikT6ActionType and only when
        // the push targets the logged-in profile; the notification below is posted in every case.
        if (call != null && call.getActionType().isBlikT6ActionType() && isCurrentProfile(localProfileId)) {
            broadcastBlikAction(call);
            // A BLIK_AUTH is kept as the pending action after the broadcast (the next logged-in
            // screen opens its auth); it is overwritten by each later one.
            if (call.getActionType() == ActionType.BLIK_AUTH) {
                PendingActionHolder.pendingAction = call;
            }
        }

        // Title and body come straight from the data payload, and the extras attach the profile id
        // to the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "mobilenet_channel");
        builder.setContentTitle(title)
                .setSmallIcon(DateUtils.getNotificationIcon(this))
                .setColor(color)
                .setLargeIcon(largeIcon)
                .setShowWhen(true)
                .setContentText(body)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setExtras(extras)
                .setContentIntent(contentIntent);
        showNotification(message, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        // Stores the new token under preference key 15, then calls refreshFcmTokens; both use the
        // application context, not the service.
        AppPreferences.writePreference(15, token, getApplicationContext());
        AppUtils.refreshFcmTokens(getApplicationContext());
    }
}
