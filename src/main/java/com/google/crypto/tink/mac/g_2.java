/*
 * Adapts static helpers to two registry callbacks: HMAC keys are handed to HmacProtoSerialization
 * for encoding, and AES-CMAC keys are wrapped in a new ChunkedAesCmacImpl.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;

/** Constructs {@link ChunkedAesCmacImpl} primitives and serializes HMAC keys. */
public final class g_2
    implements KeySerializer.KeySerializationFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction {

  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess access)
      throws GeneralSecurityException {
    // The key must be an HmacKey; any other Key subclass fails the cast with ClassCastException.
    return HmacProtoSerialization.serializeKey((HmacKey) key, access);
  }

  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Here the key must be an AesCmacKey, a different type from the one serializeKey accepts.
    return new ChunkedAesCmacImpl((AesCmacKey) key);
  }
}
