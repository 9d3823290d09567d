package decoding;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.gson.reflect.TypeToken;

import app.json.JsonMapper;
import json.JsonException;
import parsing.JsonConversionException;

/**
 * Reads back the JSON that SessionStore.saveJsonToSession stores, with the same mapper settings:
 * Java time values, and fields the model doesn't know are skipped.
 */
public final class JsonDecoder {

    /**
     * Reads {@code json} as a value of the type the token names. An empty or malformed text fails
     * with JsonConversionException.
     */
    public <T> T decode(String json, TypeToken<T> typeToken) throws JsonConversionException {
        JsonMapper mapper = new JsonMapper();
        mapper.registerModule(new JavaTimeModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            return mapper.fromJson(mapper.getTypeFactory().constructType(typeToken.getType()), json);
        } catch (JsonException e) {
            // keep only the part of the message before the first "at", as saveJsonToSession does
            String message = String.valueOf(e.getMessage());
            int atIndex = message.indexOf("at");
            throw new JsonConversionException(message.substring(0, atIndex == -1 ? message.length() : atIndex));
        }
    }
}
