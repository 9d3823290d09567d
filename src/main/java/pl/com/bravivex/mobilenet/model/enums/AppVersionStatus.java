/*
 * Four outcomes of an app version check, with no fields or methods.
 */
package pl.com.bravivex.mobilenet.model.enums;

public enum AppVersionStatus {
    NECESSARY, RECOMMENDED, UP_TO_DATE, GOOGLE_SERVICE_NECESSARY
}
