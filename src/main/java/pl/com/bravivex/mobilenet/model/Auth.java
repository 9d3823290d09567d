/*
 * Model of a single authorization: its id, type, state, method, XML details and timestamps,
 * serializable so it can be passed as a whole. The static factories decrypt an RSA-encrypted
 * server payload with a key from the keystore and map the JSON onto one Auth or a list. Failures
 * there are logged and turned into empty results rather than exceptions. Equality and hashing use
 * only authId, so collections treat two records with the same id as one item.
 */
package pl.com.bravivex.mobilenet.model;

import network.DateUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.security.RsaCipherUtil;

import app.json.JsonMapper;

import app.util.KeystoreHelper;

import logging.Logger;

import json.JsonException;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.AuthorizationMethod;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.util.serialization.MultiFormatDateDeserializer;

import app.crypto.CryptoException;

/**
 * Authorization model.
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
@Setter
public class Auth implements Serializable {

    public static final String AUTH_INTENT_KEY = "auth";
    private String authId;
    private AuthType type;
    private State state;
    private AuthorizationMethod authorizationMethod;
    private String details;
    private long expiresIn;
    @JsonDeserialize(using = MultiFormatDateDeserializer.class)
    private Date generationTime;
    @JsonDeserialize(using = MultiFormatDateDeserializer.class)
    private Date expirationTime;
    @JsonDeserialize(using = MultiFormatDateDeserializer.class)
    private Date editTime;

    /**
     * Decrypts the response with the keystore key, then maps the JSON onto an Auth. On a keystore,
     * decryption or JSON error it logs and returns a blank Auth whose fields are all null and
     * whose expiresIn is 0. Callers can spot that case by its null authId.
     */
    public static Auth buildFrom(String response) {
        try {
            return JsonMapper.fromJson(Auth.class, RsaCipherUtil.decryptRsa(response, KeystoreHelper.loadKeystoreKey()));
        } catch (KeyStoreException | CryptoException | JsonException e) {
            Logger.error(Auth.class.getName(), e);
            return new Auth();
        }
    }

    /**
     * Same decrypt-then-map path as buildFrom, but for the text inside a ResponseInfo and a JSON
     * array. On failure it returns an empty, mutable list instead of throwing, so callers see "no
     * authorizations".
     */
    public static ArrayList<Auth> buildListFrom(ResponseInfo response) {
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            return JsonMapper.listFromJson(Auth.class, RsaCipherUtil.decryptRsa(response.getResponse(), key));
        } catch (KeyStoreException | CryptoException | JsonException e) {
            Logger.error(Auth.class.getName(), e);
            return new ArrayList<>();
        }
    }

    /**
     * Builds a local placeholder that holds only id, type and state. Details, method and all dates
     * stay null, so it must not be handed to code that parses details or reads the generation
     * time.
     */
    public static Auth pendingBlikGeneral(String authId) {
        return builder()
                .authId(authId)
                .type(AuthType.BLIK_GENERAL)
                .state(State.PENDING)
                .build();
    }

    /**
     * Identity is authId alone: type, state and dates are ignored, so an updated copy equals the
     * stale one. Two instances that both have a null authId are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Auth auth = (Auth) o;
        return Objects.equals(authId, auth.authId);
    }

    /**
     * Matches equals: hashes only authId and uses 0 for null, so all id-less instances fall in one
     * bucket.
     */
    @Override
    public int hashCode() {
        return authId != null ? authId.hashCode() : 0;
    }

    /**
     * {@link #generationTime} as {@link LocalDate}
     */
    @JsonIgnore
    public LocalDate getGenerationLocalDate() {
        return DateUtils.toZonedDateTime(this.getGenerationTime()).toLocalDateTime().toLocalDate();
    }

    /**
     * {@link #generationTime} as {@link LocalDateTime}
     */
    @JsonIgnore
    public LocalDateTime getGenerationLocalDateTime() {
        // Kept out of JSON so the derived value isn't written as an extra property; it converts
        // through a zoned date-time before dropping the zone.
        return DateUtils.toZonedDateTime(this.getGenerationTime()).toLocalDateTime();
    }
}
