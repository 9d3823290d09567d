package pl.com.bravivex.mobilenet.notification.model;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The action a push message carries in its "fcmActionCall" data entry, as JSON: the action and
 * its parameters keyed by FCMActionParamEnum keys.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class FCMActionCall implements Serializable {

    private ActionType actionType;
    private Map<String, Object> actionParams;
}
