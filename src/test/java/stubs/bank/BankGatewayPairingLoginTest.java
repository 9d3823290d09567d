package stubs.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.GeneratorSpec;
import stubs.device.DeviceStandIns;

/**
 * Pairing and login against the bank gateway stand-in over HTTP, with the app's message format
 * (MessageBuilder: "k=v|k=v", RSA/ECB/PKCS1 from "AndroidOpenSSL" in 245-byte blocks, Base64 flags
 * 10) and the device key the app makes in the "AndroidKeyStore" (GeneratorSpec).
 */
@RunWith(RobolectricTestRunner.class)
public class BankGatewayPairingLoginTest {
    private static final String ACTIVATION_CODE = "4128560790012";
    /** The PESEL step as the app sends it: the digits the mask asks for (seed mask 0*0**0*0***), '*' elsewhere. */
    private static final String PESEL = "8*0**1*2***";
    private static final String PIN = "2468";

    private BankGateway gateway;
    private PublicKey bankKey;

    @Before
    public void startGateway() throws Exception {
        DeviceStandIns.install();
        gateway = BankGateway.start(0, BankGateway.defaultSeed());
        gateway.setLogging(false);
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void pairsASeededCustomerThenLogsInWithTheRightPin() throws Exception {
        String profileId = pair();

        JsonNode settings = decrypt(forward(Parameter.OPERATION, "getApplicationSettings", Parameter.PROFILE_ID, profileId));
        assertEquals(profileId, settings.path("profileId").asText());
        assertEquals(1, settings.path("userParameters").path("numberOfNotices").asInt());

        JsonNode login = decrypt(login(profileId, sha512Hex(PIN)));
        assertEquals(300, login.path("sessionLength").asInt());
        assertEquals("WARNING", login.path("attestationState").asText());

        JsonNode accounts = decrypt(forward(Parameter.OPERATION, "getAccounts", Parameter.TOKEN, login.path("token").asText(),
                Parameter.PAGE_INFO, "{\"perPage\":10}"));
        assertEquals("42800200040000000000012345", accounts.path("accounts").get(0).path("accountNumber").asText());
        assertEquals("5191.68", accounts.path("accounts").get(0).path("availableBalance").asText());

        JsonNode expired = forward(Parameter.OPERATION, "getAccounts", Parameter.TOKEN, "no-such-token");
        assertEquals("SESSION_TIMEOUT", expired.path("response").asText());
    }

    @Test
    public void wrongPinAnswersTheAttemptsLeftAndTheLastOneDeletesTheProfile() throws Exception {
        String profileId = pair();

        JsonNode first = login(profileId, sha512Hex("1111"));
        assertEquals("UNAUTHORIZED", first.path("httpStatus").asText());
        assertEquals("2", first.path("response").asText());
        assertEquals("1", login(profileId, sha512Hex("2222")).path("response").asText());

        JsonNode last = login(profileId, sha512Hex("3333"));
        assertEquals("UNAUTHORIZED", last.path("httpStatus").asText());
        assertEquals("TOO_MANY_BAD_PIN_PROFILE_DELETE", last.path("response").asText());
        assertEquals("PROFILE_NOT_FOUND", login(profileId, sha512Hex(PIN)).path("response").asText());
    }

    /** The pairing screens' calls: banks/8002, personal data step, credentials, pairProfile. */
    private String pair() throws Exception {
        JsonNode bank = http("GET", gateway.baseUrl() + "banks/8002", null);
        assertEquals("OK", bank.path("httpStatus").asText());
        Map<String, String> details = new HashMap<>();
        for (String pair : bank.path("response").asText().split("\\|")) {
            details.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        assertEquals("8002", details.get("code"));
        bankKey = java.security.KeyFactory.getInstance("RSA").generatePublic(
                new java.security.spec.X509EncodedKeySpec(Base64.decode(details.get("publicKey"), 0)));

        JsonNode step = forward(Parameter.OPERATION, "pairingPreparePersonalData", Parameter.LOGIN, "JKOWALSKI", Parameter.SYSTEM, "EB");
        assertEquals("PESEL", new com.fasterxml.jackson.databind.ObjectMapper().readTree(step.path("response").asText())
                .path("peselBirthStep").path("personalDataType").asText());

        String password = sha512Hex(ACTIVATION_CODE);
        String profileId = forward(Parameter.OPERATION, "checkCredentials", Parameter.LOGIN, "JKOWALSKI", Parameter.SYSTEM, "EB",
                Parameter.PASSWORD, password, Parameter.PERSONAL_PAIRING_DATA, PESEL).path("response").asText();
        assertEquals(32, profileId.length());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(GeneratorSpec.buildRSAGeneratorSpec());
        generator.generateKeyPair();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String devicePublicKey = Base64.encodeToString(keyStore.getCertificate("AndroidKeyStore").getPublicKey().getEncoded(), 0);

        JsonNode paired = decrypt(forward(Parameter.OPERATION, "pairProfile", Parameter.PUBLIC_KEY, devicePublicKey,
                Parameter.DEVICE_NAME, "Robolectric robolectric", Parameter.LOGIN, "JKOWALSKI", Parameter.SYSTEM, "EB",
                Parameter.PASSWORD, password, Parameter.LOCAL_PROFILE_ID, "1", Parameter.PROFILE_ID, profileId,
                Parameter.FCM_TOKEN, "Mój profil", Parameter.PLATFORM, "ANDROID", Parameter.PIN, sha512Hex(PIN)));
        assertEquals("PROFILE_HAS_BEEN_SAVED", paired.path("responseResult").asText());
        return profileId;
    }

    /** login is POSTed with the attestation as the body; none could be made here. */
    private JsonNode login(String profileId, String pin) throws Exception {
        return http("POST", gateway.baseUrl() + "forward/8002/" + message(Parameter.OPERATION, "login",
                Parameter.PROFILE_ID, profileId, Parameter.PIN, pin), "\"{\\\"errorCode\\\":\\\"\\\"}\"");
    }

    private JsonNode forward(Object... keysAndValues) throws Exception {
        return http("GET", gateway.baseUrl() + "forward/8002/" + message(keysAndValues), null);
    }

    /** As MessageBuilder.buildEncryptedMessage with RsaCipherUtil.encryptRsa. */
    private String message(Object... keysAndValues) throws Exception {
        Map<String, String> parameters = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            parameters.put(((Parameter) keysAndValues[i]).getKey(), (String) keysAndValues[i + 1]);
        }
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            plain.append(entry.getKey()).append('=').append(entry.getValue()).append('|');
        }
        plain.deleteCharAt(plain.length() - 1);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        cipher.init(Cipher.ENCRYPT_MODE, bankKey);
        byte[] bytes = plain.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 245) {
            encrypted.write(cipher.doFinal(bytes, i, Math.min(245, bytes.length - i)));
        }
        return Base64.encodeToString(encrypted.toByteArray(), 10);
    }

    /** As RsaCipherUtil.decryptRsa with the key KeystoreHelper.loadKeystoreKey reads. */
    private static JsonNode decrypt(JsonNode envelope) throws Exception {
        assertEquals("OK", envelope.path("httpStatus").asText());
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey("AndroidKeyStore", null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] bytes = Base64.decode(envelope.path("response").asText(), 10);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 256) {
            plain.write(cipher.doFinal(bytes, i, 256));
        }
        return new com.fasterxml.jackson.databind.ObjectMapper().readTree(plain.toString("UTF-8"));
    }

    private static JsonNode http(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, connection.getResponseCode());
        JsonNode envelope = new com.fasterxml.jackson.databind.ObjectMapper().readTree(connection.getInputStream());
        assertTrue(envelope.size() == 2 && envelope.has("httpStatus") && envelope.has("response"));
        return envelope;
    }

    private static String sha512Hex(String text) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
