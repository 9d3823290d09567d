package pl.com.bravivex.mobilenet.notification.model;

/**
 * Push topics the app subscribes to; the topic name is the constant's name.
 */
public enum FCMTopic {
    CAMPAIGN_ANDROID
}
