/*
 * Adapts two static conversions to the callback interfaces the internal registries call:
 * parameters are cast and encoded by AesCmacProtoSerialization, while serialized keys are cast and
 * decoded by HmacProtoSerialization.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

/** Serializes AesCmacParameters and parses HMAC keys. */
public final class a_2
    implements ParametersSerializer.ParametersSerializationFunction, KeyParser.KeyParsingFunction {

  @Override
  public Serialization serializeParameters(Parameters parameters)
      throws GeneralSecurityException {
    // A Parameters object of any other class makes this cast throw ClassCastException, not
    // GeneralSecurityException.
    return AesCmacProtoSerialization.serializeParameters((AesCmacParameters) parameters);
  }

  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess access)
      throws GeneralSecurityException {
    // Only ProtoKeySerialization input is accepted; the access token is passed through unchanged
    // to decide whether secret material may be read.
    return HmacProtoSerialization.parseKey((ProtoKeySerialization) serialization, access);
  }
}
