/*
 * Builds the Android Keystore parameter spec for generating a 2048-bit RSA key pair that can both
 * encrypt and decrypt, with a self-signed certificate valid from yesterday for twenty years.
 */
package pl.com.bravivex.mobilenet.model.builder;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class GeneratorSpec {

    /**
     * Years added to the current date to give the end of the key's validity window.
     */
    private static final int KEY_EXPIRATION_DATE_IN_YEARS = 20;

    public static AlgorithmParameterSpec buildRSAGeneratorSpec() {
        Calendar start = Calendar.getInstance();
        // Shifting the start back one day makes the validity window begin before the moment of
        // generation, e.g. generating on day 100 of a year gives a start of day 99.
        start.add(Calendar.DAY_OF_YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, GeneratorSpec.KEY_EXPIRATION_DATE_IN_YEARS);

        return new KeyGenParameterSpec.Builder(
                "AndroidKeyStore",
                KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                .setCertificateSubject(new X500Principal("CN=com.example.mobilenet.rsa_key_alias, O=Example Company"))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setKeySize(2048)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build();
    }

}
