/*
 * Bank gateway stand-in (stubs.bank): the pushes the bank sends its customers' devices, kept for Firebase's delivery.
 * Not part of the app. After each call the gateway looks for what the bank tells a customer of: a pending
 * authorization (a shop's BLIK payment, a web login), an incoming money request (P2PR), a new notice; and keeps one
 * push for each of the customer's paired devices with a registered FCM token: the RemoteMessage data that the app's
 * FirebaseNotificationService reads (localProfileId, title, body, fcmActionCall). The start command's host, the
 * stand-in of Firebase's delivery, takes them by GET /fcm/pushes?token=.. (a JSON array, each push given once).
 */
package stubs.bank;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Pushes {
    private final Set<String> told = new HashSet<>();
    private final Map<String, List<Map<String, String>>> kept = new HashMap<>();

    /** What the seed holds is old news: nothing is pushed for it. */
    Pushes(BankData data) {
        try {
            look(data, false);
        } catch (Exception e) {
            // nothing is sent on the first look
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the pushes of what is new since the last look (the caller holds the data's lock). */
    void look(BankData data, boolean push) throws Exception {
        for (BankData.Customer customer : data.customers) {
            for (BankData.Authorization authorization : customer.authorizations) {
                if ("PENDING".equals(authorization.state) && told.add("auth " + authorization.authId) && push) {
                    // one push per active device of the customer, in the order of devices() below
                    List<Map<String, String>> pushes = ProfileOperations.authorizationPushes(data, authorization.authId);
                    List<BankData.Profile> devices = devices(data, customer.customerId);
                    for (int i = 0; i < pushes.size() && i < devices.size(); i++) {
                        keep(devices.get(i), pushes.get(i));
                    }
                }
            }
            for (BankData.Notice notice : customer.notices) {
                // a money request's notice comes with the request's own push
                if (told.add("notice " + notice.noticeId) && push && !notice.noticeId.startsWith("P2PR-")) {
                    send(data, customer.customerId, notice.title, notice.shortMessage, "NOTICE", "noticeId", notice.noticeId);
                }
            }
        }
        for (BankData.P2prRequest request : data.p2prRequests) {
            if (told.add("p2pr " + request.id) && push) {
                send(data, request.payerCustomerId, "Prośba o przelew BLIK", request.requesterName + " prosi o przelew "
                        + BankData.amount(request.amount) + " " + request.currency, "INCOMING_P2PR", "p2prId", request.id);
            }
        }
    }

    /** The pushes kept for this token, given once. */
    synchronized List<Map<String, String>> take(String token) {
        List<Map<String, String>> pushes = kept.remove(token);
        return pushes == null ? new ArrayList<>() : pushes;
    }

    private void send(BankData data, String customerId, String title, String body, String action, String key, String value)
            throws Exception {
        ObjectNode call = BankData.JSON.createObjectNode();
        call.put("actionType", action);
        call.putObject("actionParams").put(key, value);
        for (BankData.Profile device : devices(data, customerId)) {
            Map<String, String> push = new LinkedHashMap<>();
            push.put("localProfileId", device.localProfileId);
            push.put("title", title);
            push.put("body", body);
            push.put("fcmActionCall", BankData.JSON.writeValueAsString(call));
            keep(device, push);
        }
    }

    private synchronized void keep(BankData.Profile device, Map<String, String> push) {
        if (device.fcmToken != null) {
            kept.computeIfAbsent(device.fcmToken, token -> new ArrayList<>()).add(push);
        }
    }

    private static List<BankData.Profile> devices(BankData data, String customerId) {
        List<BankData.Profile> devices = new ArrayList<>();
        for (BankData.Profile profile : data.profiles.values()) {
            if (profile.customerId.equals(customerId) && "ACTIVE".equals(profile.state)) {
                devices.add(profile);
            }
        }
        return devices;
    }
}
