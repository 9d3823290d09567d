/*
 * Holds the code and modifyTime values of a bank request, with value-based equality and hashing
 * over both fields. It also defines shared key names for bank response fields and the date pattern
 * for modifyTime.
 */
package pl.com.bravivex.mobilenet.client.model.domain;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BankRequest {
    /**
     * These constants are field names for code, name, PIN length limits, public key and modify
     * time; this class only stores code and modifyTime.
     */
    public static final String BANK_CODE_RESPONSE = "code";
    public static final String BANK_MAX_PIN_LENGTH_RESPONSE = "maxPinLength";
    public static final String BANK_MIN_PIN_LENGTH_RESPONSE = "minPinLength";
    public static final String BANK_MODIFY_TIME = "modifyTime";
    public static final String BANK_NAME_RESPONSE = "name";
    public static final String BANK_PUBLIC_KEY_RESPONSE = "publicKey";
    public static final String MODIFY_TIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * One static formatter in the default locale is shared by all users of this class for the
     * yyyy-MM-dd'T'HH:mm:ss pattern; modifyTime itself stays a plain String.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(MODIFY_TIME_FORMAT_PATTERN, Locale.getDefault());
    private String code;
    private String modifyTime;

    public BankRequest(String str, String str2) {
        this.code = str;
        this.modifyTime = str2;
    }

    /**
     * Subclasses can override canEqual to refuse equality with plain BankRequest objects; equals
     * checks it on the other object to keep the relation symmetric.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof BankRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BankRequest)) {
            return false;
        }
        BankRequest bankRequest = (BankRequest) obj;
        // Fields are compared null-safely: two nulls match, and one null does not match a value.
        if (!bankRequest.canEqual(this)) {
            return false;
        }
        String code2 = getCode();
        String code3 = bankRequest.getCode();
        if (code2 == null) {
            if (code3 != null) {
                return false;
            }
        } else if (!code2.equals(code3)) {
            return false;
        }
        String modifyTime2 = getModifyTime();
        String modifyTime3 = bankRequest.getModifyTime();
        if (modifyTime2 == null) {
            if (modifyTime3 != null) {
                return false;
            }
        } else if (!modifyTime2.equals(modifyTime3)) {
            return false;
        }
        return true;
    }

    public String getCode() {
        return this.code;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    @Override
    public int hashCode() {
        String code2 = getCode();
        int i = 43;
        int hashCode = code2 == null ? 43 : code2.hashCode();
        String modifyTime2 = getModifyTime();
        // The hash is (hash(code)+59)*59 + hash(modifyTime), with 43 used for a null field. So two
        // nulls give (43+59)*59+43 = 6061.
        int i2 = (hashCode + 59) * 59;
        if (modifyTime2 != null) {
            i = modifyTime2.hashCode();
        }
        return i2 + i;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setModifyTime(String str) {
        this.modifyTime = str;
    }

    @Override
    public String toString() {
        return "BankRequest(code=" + getCode() + ", modifyTime=" + getModifyTime() + ")";
    }

    public BankRequest() {
    }
}
