/*
 * Stand-in of the device's "AndroidOpenSSL" provider name, which the JVM lacks.
 * Not part of the app: installed by the start command and the tests (DeviceStandIns.install()).
 * app.security.RsaCipherUtil.createRsaCipher asks for Cipher "RSA/ECB/PKCS1Padding" from
 * "AndroidOpenSSL"; this provider serves that transformation by handing each call to the JVM's own
 * RSA cipher (the first other provider that has it). It is added last, so lookups that name no
 * provider are not changed.
 */
package stubs.device;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class AndroidOpenSslProvider extends Provider {
    public static final String NAME = "AndroidOpenSSL";
    static final String RSA_PKCS1 = "RSA/ECB/PKCS1Padding";

    public AndroidOpenSslProvider() {
        super(NAME, "1.0", "Stand-in of the AndroidOpenSSL provider name: RSA/ECB/PKCS1Padding of the JVM");
        // Only this one transformation is registered, so asking "AndroidOpenSSL" for plain "RSA",
        // another padding or any non-RSA cipher finds nothing here, whereas the device's provider
        // serves many more ciphers.
        put("Cipher." + RSA_PKCS1, RsaPkcs1.class.getName());
    }

    public static final class RsaPkcs1 extends CipherSpi {
        private final Cipher cipher;

        public RsaPkcs1() throws GeneralSecurityException {
            Cipher found = null;
            // The work is done by the first other provider in preference order, so padding, output
            // sizes and errors are those of the JVM's RSA cipher rather than the device's own
            // implementation; skipping its own name keeps the lookup from landing back on this
            // class.
            for (Provider provider : Security.getProviders("Cipher." + RSA_PKCS1)) {
                if (!NAME.equals(provider.getName())) {
                    found = Cipher.getInstance(RSA_PKCS1, provider);
                    break;
                }
            }
            if (found == null) {
                throw new NoSuchAlgorithmException(RSA_PKCS1 + " is not available on this JVM");
            }
            cipher = found;
        }

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!"ECB".equalsIgnoreCase(mode)) throw new NoSuchAlgorithmException(mode);
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            if (!"PKCS1Padding".equalsIgnoreCase(padding)) throw new NoSuchPaddingException(padding);
        }

        @Override
        protected int engineGetBlockSize() {
            return cipher.getBlockSize();
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return cipher.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            cipher.init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException {
            return cipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
