/*
 * Installs the device parts that Robolectric lacks. Not part of the app: called by the start
 * command and by the tests, never by the app's code.
 * - install(): registers the "AndroidKeyStore" key store (AndroidKeyStoreProvider) and the
 *   "AndroidOpenSSL" provider name (AndroidOpenSslProvider); again on every call, so a provider
 *   left by an earlier Robolectric sandbox is replaced by one of the current class loader.
 * - lockScreen(context): makes the device one with a secure screen lock, as KeyguardCheck and
 *   FingerprintAvailability ask KeyguardManager.isKeyguardSecure(); it sets Robolectric's
 *   keyguard shadow, reached by reflection because Robolectric is not on the app's class path.
 */
package stubs.device;

import android.app.KeyguardManager;
import android.content.Context;

import java.security.Security;

public final class DeviceStandIns {
    private DeviceStandIns() {
    }

    public static void install() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
        Security.removeProvider(AndroidOpenSslProvider.NAME);
        Security.addProvider(new AndroidOpenSslProvider());
    }

    public static void lockScreen(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, keyguardManager);
            shadow.getClass().getMethod("setIsDeviceSecure", boolean.class).invoke(shadow, true);
            shadow.getClass().getMethod("setIsKeyguardSecure", boolean.class).invoke(shadow, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the screen lock can only be set under Robolectric", e);
        }
    }
}
