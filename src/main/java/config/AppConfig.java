package config;

import app.constants.BooleanConstants;

/**
 * Build-time choices for the screens.
 */
public final class AppConfig {

    /** The login screen shows the info view and the toolbar action button (notices). */
    public static final boolean showActionButton = BooleanConstants.TRUE_VALUE;

    /** Logged-in screens are marked secure: no screenshots, no display on insecure outputs. */
    public static final boolean secureScreen = BooleanConstants.TRUE_VALUE;

    private AppConfig() {
    }
}
