package pl.com.bravivex.mobilenet.notification.model;

/**
 * Keys of the parameters a push action carries.
 */
public enum FCMActionParamEnum {
    ENCRYPTED_AUTH("encryptedAuth"),
    P2PR_ID("p2prId"),
    NOTICE_ID("noticeId");

    private final String key;

    FCMActionParamEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
