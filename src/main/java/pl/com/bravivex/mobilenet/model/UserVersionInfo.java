/*
 * Supplies a fixed app version string and the platform name "ANDROID"; get() returns a new
 * instance on each call.
 */
package pl.com.bravivex.mobilenet.model;

public class UserVersionInfo {

    private final String appVersion;
    private final String platform;

    private UserVersionInfo() {
        appVersion = "1.3.34";
        platform = "ANDROID";
    }

    public static UserVersionInfo get() {
        return new UserVersionInfo();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatform() {
        return platform;
    }
}
