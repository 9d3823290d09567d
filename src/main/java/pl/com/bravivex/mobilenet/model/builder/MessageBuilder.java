/*
 * Collects named parameters and a public key through chained calls, flattens the parameters into
 * one "key=value|key=value" string, then RSA-encrypts that string with the key. parameter and
 * publicKey can be called in any order before buildEncryptedMessage, but both must have been set:
 * an empty parameter map or a missing key raises KeyEncryptionException. Parameters live in a
 * HashMap, so their order in the message is not fixed and a repeated key keeps only its last
 * value.
 */
package pl.com.bravivex.mobilenet.model.builder;

import android.util.Log;

import app.security.RsaCipherUtil;

import app.constants.BooleanConstants;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import pl.com.bravivex.mobilenet.client.model.enums.Parameter;

import app.crypto.CryptoException;

import errors.KeyEncryptionException;

public class MessageBuilder {

    private PublicKey publicKey;
    private Map<String, String> parameters;

    public static MessageBuilder builder() {
        return new MessageBuilder();
    }

    /**
     * Any CryptoException from the RSA call is rewrapped, so callers only ever deal with
     * KeyEncryptionException.
     */
    private String encryptMsg(String msg) throws KeyEncryptionException {
        try {
            if (this.publicKey == null) {
                throw new KeyEncryptionException("PublicKey not set");
            }
            return RsaCipherUtil.encryptRsa(msg, this.publicKey);
        } catch (CryptoException e) {
            throw new KeyEncryptionException(e);
        }
    }

    public String buildEncryptedMessage() throws KeyEncryptionException {
        String plainMsg = buildPlainMessage();
        if (BooleanConstants.FALSE_VALUE) {
            Log.d("PlainMessage", "length=" + plainMsg.length());
        }

        return encryptMsg(plainMsg);
    }

    // Joins the parameters as "key=value" pairs separated by '|'
    public String buildPlainMessage() throws KeyEncryptionException {
        StringBuilder messageStringBuilder = new StringBuilder();

        if (this.parameters != null && !this.parameters.isEmpty()) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                messageStringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("|");
            }
            // Removes the trailing '|' left by the loop, e.g. "a=1|b=2|" becomes "a=1|b=2".
            messageStringBuilder.deleteCharAt(messageStringBuilder.length() - 1);
        } else {
            throw new KeyEncryptionException("No parameter set");
        }

        return messageStringBuilder.toString();

    }

    /**
     * The map is created lazily on the first call; key.getKey() supplies the string used as the
     * map key.
     */
    public MessageBuilder parameter(Parameter key, String value) {
        if (this.parameters == null) {
            this.parameters = new HashMap<>();
        }
        this.parameters.put(key.getKey(), value);
        return this;
    }

    public MessageBuilder publicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
        return this;
    }

}
