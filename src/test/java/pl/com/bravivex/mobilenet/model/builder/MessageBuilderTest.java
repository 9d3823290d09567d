/*
 * Builds encrypted request messages to a fresh RSA key pair that plays the bank's keys, then
 * decrypts each with the private half and splits the plain text back into its pairs. The keys are
 * made anew before each test, so no test depends on another's message. The private parse helper
 * undoes the "k=v|k=v" layout, so the assertions read parameters by their wire names rather than
 * by position.
 */
package pl.com.bravivex.mobilenet.model.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;

import app.security.RsaCipherUtil;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import stubs.device.DeviceStandIns;

/**
 * A request message carries its operation and parameters as "k=v|k=v", encrypted to the bank's
 * public key, and the bank's private key turns it back into the same pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBuilderTest {

    private KeyPair bankKeys;

    @Before
    public void createBankKeys() throws Exception {
        DeviceStandIns.install();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit key has a 256-byte modulus, so no single RSA block can hold more than 256
        // bytes; the long-request test relies on this to force several blocks.
        generator.initialize(2048);
        bankKeys = generator.generateKeyPair();
    }

    @Test
    public void requestForAnOperationDecryptsBackToItsParameters() throws Exception {
        String message = MessageBuilder.builder()
                .publicKey(bankKeys.getPublic())
                .parameter(Parameter.OPERATION, Operation.GET_ACCOUNT.getValue())
                .parameter(Parameter.TOKEN, "session-token-1")
                .parameter(Parameter.ACCOUNT_NUMBER, "42800200040000000000012345")
                .buildEncryptedMessage();

        // the message travels as one URL path segment
        assertTrue(message.matches("[A-Za-z0-9_=-]+"));
        // Decrypting with the private key must give the plain pair text; the keys read back are
        // each Parameter's wire name, for example ACCOUNT_NUMBER as "accountNumber".
        Map<String, String> parameters = parse(RsaCipherUtil.decryptRsa(message, bankKeys.getPrivate()));
        // Exactly three pairs go in, so a count of three shows the builder adds no pair of its
        // own.
        assertEquals(3, parameters.size());
        assertEquals("getAccount", parameters.get("operation"));
        assertEquals("session-token-1", parameters.get("token"));
        assertEquals("42800200040000000000012345", parameters.get("accountNumber"));
    }

    @Test
    public void requestLongerThanOneRsaBlockDecryptsWhole() throws Exception {
        StringBuilder filter = new StringBuilder("{\"title\":\"");
        // Each append adds 18 characters to the 10 of the opening, so the loop stops at 10 + 18 ×
        // 39 = 712, and the closing brace brings the filter to 714 characters, well over one
        // block.
        while (filter.length() < 700) {
            filter.append("przelew za czynsz ");
        }
        filter.append("\"}");
        String message = MessageBuilder.builder()
                .publicKey(bankKeys.getPublic())
                .parameter(Parameter.OPERATION, Operation.GET_TRANSACTIONS_DONE.getValue())
                .parameter(Parameter.TRANSACTION_FILTER, filter.toString())
                .buildEncryptedMessage();

        Map<String, String> parameters = parse(RsaCipherUtil.decryptRsa(message, bankKeys.getPrivate()));
        assertEquals("getTransactionsDone", parameters.get("operation"));
        // The whole filter must come back intact, including its quotes, braces and colon; it holds
        // no '|', which parse would split on.
        assertEquals(filter.toString(), parameters.get("transactionFilter"));
    }

    private static Map<String, String> parse(String plain) {
        Map<String, String> parameters = new HashMap<>();
        // The bar is escaped because split takes a regular expression, in which a bare '|' means
        // alternation.
        for (String pair : plain.split("\\|")) {
            int separator = pair.indexOf('=');
            // Cutting at the first '=' lets a value hold '=' itself; a pair with no '=' gives an
            // index of -1 and substring throws.
            parameters.put(pair.substring(0, separator), pair.substring(separator + 1));
        }
        return parameters;
    }
}
