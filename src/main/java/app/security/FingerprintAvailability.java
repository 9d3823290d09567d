/*
 * Reports fingerprint login as usable only with a secure lock screen, detected fingerprint
 * hardware and at least one enrolled fingerprint.
 */
package app.security;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintAvailability {
    public static boolean isFingerprintAvailable(FingerprintManager manager, KeyguardManager keyguardManager) {
        // keyguardManager must be non-null. A null manager yields false through short-circuiting.
        return keyguardManager.isKeyguardSecure() &&
                manager != null && manager.isHardwareDetected() &&
                manager != null && manager.hasEnrolledFingerprints();
    }
}
