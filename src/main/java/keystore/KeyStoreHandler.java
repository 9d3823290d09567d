package keystore;

import android.content.Context;

/**
 * Handle on the device's key store for the screen that creates the device keys during pairing;
 * it keeps the application context the keys belong to.
 */
public final class KeyStoreHandler {

    public final Context context;

    public KeyStoreHandler(Context context) {
        this.context = context.getApplicationContext();
    }
}
