package startup;

import android.content.Context;

import pl.com.bravivex.mobilenet.application.BSMobileNet;

/**
 * Prepares the process-wide state the screens read before the first of them is shown: the
 * application context that ResourceHelper and the formatters look resources up with.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
        if (BSMobileNet.context == null) {
            BSMobileNet.context = context.getApplicationContext();
        }
    }
}
