/*
 * Starts an encrypted file download and decrypts what comes back. The constructor draws a random
 * password and a 16-byte IV; requestDownload puts the password into a message encrypted with the
 * bank's public key, sends the IV as the request's file hash and enqueues the call. decryptFile
 * rebuilds the AES key from the same password, so it must run on the instance that sent the
 * request.
 */
package api;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.file.DownloadRequest;
import pl.com.bravivex.mobilenet.model.parameter.DownloadParameters;

import okhttp3.ResponseBody;
import app.security.RsaCipherUtil;

import activities.BaseActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import json.JsonException;
import logging.Logger;
import retrofit2.Call;

public final class DownloadFileRequest extends ApiServiceFactory {

    /**
     * One worker thread for DownloadCallback's success path, so response handling runs off the
     * calling thread and in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Sixteen hex digits from 8 random bytes; BigInteger(1, ...) keeps the value non-negative and
     * %016x pads with zeros, e.g. a value of 255 becomes 00000000000000ff.
     */
    public final String password;
    /**
     * Random 16 bytes sent to the server as the file hash and used again as the GCM IV in
     * decryptFile.
     */
    public final byte[] iv;

    public File downloadedFile;
    public final DownloadParameters parameters;
    public final BaseActivity callback;

    public DownloadFileRequest(final DownloadParameters parameters, final BaseActivity callback) {
        this.parameters = parameters;
        this.callback = callback;
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        this.password = String.format("%016x", new BigInteger(1, bytes));

        final int ivSize = 16;
        final byte[] ivBytes = new byte[ivSize];
        new SecureRandom().nextBytes(ivBytes);
        this.iv = ivBytes;
    }

    /**
     * Derives a 256-bit AES key with PBKDF2-HMAC-SHA256 over the instance password, the profile id
     * as salt and 4096 iterations, then decrypts AES-GCM with the stored IV. GCM checks the
     * authentication tag inside doFinal, so altered data or a wrong key throws AEADBadTagException
     * rather than returning bytes.
     */
    public final byte[] decryptFile(final byte[] encryptedData) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        final byte[] bytes = encryptedData;
        // getBytes encodes the profile id with the platform default charset; a null id throws
        // NullPointerException here.
        String salt = parameters.getExtendedProfile().getDto().getProfileId();
        int iterations = 4096;
        int keyLength = 256;
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        PBEKeySpec passwordBasedEncryptionKeySpec = new PBEKeySpec(
                this.password.toCharArray(),
                salt.getBytes(),
                iterations,
                keyLength
        );
        SecretKeySpec secretKey = new SecretKeySpec(secretKeyFactory
                .generateSecret(passwordBasedEncryptionKeySpec).getEncoded(), "AES");

        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] result;
        try {
            result = c.doFinal(bytes);
        } catch (final AEADBadTagException e) {
            // Data that fails the GCM tag check is rejected.
            throw e;
        }
        return result;
    }

    /**
     * The password reaches the bank only inside the message encrypted with its public key, while
     * the IV travels in the JSON request; the answer arrives in DownloadCallback. If key parsing,
     * encryption or JSON fails, the error is logged and no call is made.
     */
    public final void requestDownload() {
        try {
            final DownloadParameters parameters = this.parameters;
            final ProfileDTO dto = parameters.getExtendedProfile().getDto();
            final ExtendedProfile extendedProfile = parameters.getExtendedProfile();
            final String encryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.DOWNLOAD_FILE.getValue())
                    .parameter(Parameter.TOKEN, extendedProfile.getToken())
                    .parameter(Parameter.DOWNLOAD_FILE_PASSWORD, this.password)
                    .buildEncryptedMessage();
            final DownloadRequest request = parameters.getRequest();
            // Must precede toJson so the serialized request carries the IV.
            request.setFileHash(iv);
            final String encodedParameter = ApiServiceFactory.gson.toJson(request);
            final Call<ResponseBody> call = createApiService().downloadFile(dto.getBankCode(), encryptedMessage, encodedParameter);
            call.enqueue(new DownloadCallback(this));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            Logger.error(DownloadFileRequest.class.getName(), e);
        }
    }
}
