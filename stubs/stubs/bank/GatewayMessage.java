/*
 * Bank gateway stand-in (stubs.bank): one decrypted request, "key=value|key=value", as the app's
 * MessageBuilder writes it. Not part of the app.
 * Values are not escaped (JSON values, names and titles may hold '|' and '='), so the text is cut
 * only at a '|' that is followed by one of the app's parameter keys (Parameter.getKey()) and '='.
 */
package stubs.bank;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import pl.com.bravivex.mobilenet.client.model.enums.Parameter;

public final class GatewayMessage {
    private static final Set<String> KEYS = new HashSet<>();

    static {
        for (Parameter parameter : Parameter.values()) {
            KEYS.add(parameter.getKey());
        }
    }

    private final Map<String, String> values = new LinkedHashMap<>();

    private GatewayMessage() {
    }

    public static GatewayMessage parse(String plain) {
        GatewayMessage message = new GatewayMessage();
        int start = 0;
        while (start < plain.length()) {
            int end = nextBoundary(plain, start);
            String pair = plain.substring(start, end);
            int eq = pair.indexOf('=');
            if (eq > 0) {
                message.values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            start = end + 1;
        }
        return message;
    }

    private static int nextBoundary(String plain, int from) {
        int bar = plain.indexOf('|', from);
        while (bar >= 0) {
            int eq = plain.indexOf('=', bar + 1);
            if (eq > 0 && KEYS.contains(plain.substring(bar + 1, eq))) {
                return bar;
            }
            bar = plain.indexOf('|', bar + 1);
        }
        return plain.length();
    }

    /** The value of a key; MessageBuilder writes a null value as the text "null". */
    public String get(String key) {
        String value = values.get(key);
        return value == null || "null".equals(value) ? null : value;
    }

    public String get(Parameter parameter) {
        return get(parameter.getKey());
    }

    public Map<String, String> asMap() {
        return values;
    }

    @Override
    public String toString() {
        return values.keySet().toString();
    }
}
