package listeners;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;

/**
 * Receives the BLIK application info of the profile once a task has loaded it.
 */
public interface BlikInfoListener {

    void onBlikApplicationInfo(BlikApplicationInfo blikApplicationInfo);
}
