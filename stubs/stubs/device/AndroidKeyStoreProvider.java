/*
 * Stand-in of the device's "AndroidKeyStore" provider, which the JVM under Robolectric lacks.
 * Not part of the app: installed by the start command and the tests (DeviceStandIns.install()).
 * It serves what app.security and app.util.KeystoreHelper call: KeyStore "AndroidKeyStore"
 * (load(null), getKey, getCertificate, getEntry), KeyPairGenerator "RSA" and KeyGenerator "AES"
 * initialised with a KeyGenParameterSpec. Keys are software keys kept in memory for the life of
 * the JVM, under the spec's alias; an RSA key gets a self-signed X.509 certificate built from the
 * spec's subject, serial number and validity, as the device does.
 */
package stubs.device;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The device's key entries by alias. */
    static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in of the Android key store: software keys kept in memory");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** KeyGenParameterSpec is read through its getters, so a spec from any class loader works. */
    static Object specValue(AlgorithmParameterSpec spec, String getter) throws InvalidAlgorithmParameterException {
        try {
            return spec.getClass().getMethod(getter).invoke(spec);
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException("not a KeyGenParameterSpec: " + spec, e);
        }
    }

    static String alias(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        Object alias = spec == null ? null : specValue(spec, "getKeystoreAlias");
        if (alias == null) {
            throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec with an alias is required");
        }
        return (String) alias;
    }

    static int keySize(AlgorithmParameterSpec spec, int byDefault) throws InvalidAlgorithmParameterException {
        int size = (Integer) specValue(spec, "getKeySize");
        return size > 0 ? size : byDefault;
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null || entry.chain == null ? null : entry.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null || entry.chain == null ? null : entry.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new Entry(key, chain));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded key entries are not kept by the device key store");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // Android's key store accepts trusted certificate entries, but this stub throws. So
            // engineIsCertificateEntry is always false here and engineGetEntry never returns a
            // TrustedCertificateEntry.
            throw new UnsupportedOperationException("certificate entries are not kept by the device key store");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                if (e.getValue().chain != null && e.getValue().chain[0].equals(cert)) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device key store cannot be exported");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("the device key store is loaded with null");
            }
        }

        /** Like the device's key store, entries are handed out without a password. */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Entry entry = ENTRIES.get(alias);
            if (entry == null) {
                return null;
            }
            if (entry.key instanceof PrivateKey) {
                return new KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain);
            }
            return new KeyStore.SecretKeyEntry((SecretKey) entry.key);
        }
    }

    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private AlgorithmParameterSpec spec;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("the device key store needs a KeyGenParameterSpec");
        }

        /**
         * Only the spec's alias, key size, certificate subject, serial number and validity dates
         * are read. Its purposes, paddings, digests and user-authentication settings are ignored,
         * so the key pair can be used for any operation, unlike Android, which enforces those
         * settings on each use of the key.
         */
        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            alias(params);
            this.spec = params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("not initialised");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                int size = keySize(spec, 2048);
                if (random != null) generator.initialize(size, random); else generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                Date notBefore = (Date) specValue(spec, "getCertificateNotBefore");
                Date notAfter = (Date) specValue(spec, "getCertificateNotAfter");
                Certificate cert = SelfSignedCertificate.create(pair,
                        (X500Principal) specValue(spec, "getCertificateSubject"),
                        (BigInteger) specValue(spec, "getCertificateSerialNumber"),
                        notBefore == null ? new Date(0) : notBefore,
                        notAfter == null ? new Date(2461449600000L) : notAfter);
                // The private key kept here is an ordinary JDK key whose getEncoded returns its
                // bytes, unlike Android, whose key store private keys return null from getEncoded.
                ENTRIES.put(alias(spec), new Entry(pair.getPrivate(), new Certificate[]{cert}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("RSA key generation failed", e);
            }
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private AlgorithmParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalArgumentException("the device key store needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            alias(params);
            this.spec = params;
            this.random = random;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("the device key store needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialised");
            }
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                int size = keySize(spec, 128);
                if (random != null) generator.init(size, random); else generator.init(size);
                SecretKey key = generator.generateKey();
                // The secret key is an ordinary JDK AES key whose getEncoded returns its bytes,
                // unlike Android, where key store secret keys return null from getEncoded.
                ENTRIES.put(alias(spec), new Entry(key, null));
                return key;
            } catch (Exception e) {
                throw new IllegalStateException("AES key generation failed", e);
            }
        }
    }

    /** A self-signed X.509 v1 certificate written in DER and read back by the JDK's factory. */
    static final class SelfSignedCertificate {
        private static final byte[] SHA256_WITH_RSA = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86,
                (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00};

        static Certificate create(KeyPair pair, X500Principal subject, BigInteger serial, Date notBefore, Date notAfter) throws Exception {
            X500Principal name = subject == null ? new X500Principal("CN=fake") : subject;
            byte[] tbs = der(0x30, concat(
                    der(0x02, (serial == null ? BigInteger.ONE : serial).toByteArray()),
                    SHA256_WITH_RSA,
                    name.getEncoded(),
                    der(0x30, concat(time(notBefore), time(notAfter))),
                    name.getEncoded(),
                    pair.getPublic().getEncoded()));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(pair.getPrivate());
            signature.update(tbs);
            byte[] sig = signature.sign();
            byte[] bitString = concat(new byte[]{0}, sig);
            byte[] cert = der(0x30, concat(tbs, SHA256_WITH_RSA, der(0x03, bitString)));
            return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
        }

        private static byte[] time(Date date) {
            boolean utc = date.getTime() < 2524608000000L; // UTCTime until 2050, GeneralizedTime after
            SimpleDateFormat format = new SimpleDateFormat(utc ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return der(utc ? 0x17 : 0x18, format.format(date).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        }

        private static byte[] der(int tag, byte[] content) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(tag);
            int length = content.length;
            if (length < 0x80) {
                out.write(length);
            } else {
                byte[] len = BigInteger.valueOf(length).toByteArray();
                int skip = len[0] == 0 ? 1 : 0;
                out.write(0x80 | (len.length - skip));
                out.write(len, skip, len.length - skip);
            }
            out.write(content, 0, content.length);
            return out.toByteArray();
        }

        private static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                out.write(part, 0, part.length);
            }
            return out.toByteArray();
        }
    }
}
