package config;

import app.constants.BooleanConstants;

/**
 * Process-wide flags.
 */
public final class AppFlags {

    /** Debug logging of the services; off in this build. */
    public static boolean loggingEnabled = BooleanConstants.FALSE_VALUE;

    /** Whether a login has completed in this process; a new process starts logged out. */
    public static boolean loggedIn;

    private AppFlags() {
    }
}
