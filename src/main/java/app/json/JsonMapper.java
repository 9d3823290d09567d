package app.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

import app.util.JsonMapperFactory;
import json.JsonException;

/**
 * The app's JSON mapper: the Jackson ObjectMapper that JsonMapperFactory configures, read and
 * written through methods that report every JSON failure as a JsonException.
 */
public class JsonMapper extends ObjectMapper {

    /** The shared mapper behind the static helpers, built once by JsonMapperFactory. */
    private static final class Shared {
        static final JsonMapper MAPPER = JsonMapperFactory.createMapper();
    }

    public JsonMapper() {
        super();
    }

    public JsonMapper(JsonFactory factory) {
        super(factory);
    }

    /**
     * Reads {@code json} as an object of {@code type}.
     */
    public static <T> T fromJson(Class<T> type, String json) throws JsonException {
        return Shared.MAPPER.fromJson(Shared.MAPPER.constructType(type), json);
    }

    /**
     * Reads a JSON array as a list of {@code type}.
     */
    public static <T> ArrayList<T> listFromJson(Class<T> type, String json) throws JsonException {
        JsonMapper mapper = Shared.MAPPER;
        return mapper.fromJson(mapper.getTypeFactory().constructCollectionType(ArrayList.class, type), json);
    }

    /**
     * Tells whether the text is a whole number, such as the remaining PIN attempts the server
     * sends instead of a JSON body.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?[0-9]+");
    }

    /**
     * Reads {@code json} as a value of the given type.
     */
    public <T> T fromJson(JavaType type, String json) throws JsonException {
        try {
            return readValue(json, type);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Writes {@code value} as JSON text.
     */
    public String toJson(Object value) throws JsonException {
        try {
            return writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new JsonException(e);
        }
    }
}
