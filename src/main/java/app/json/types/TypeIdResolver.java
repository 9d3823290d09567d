package app.json.types;

import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

/**
 * Converts between type identifiers and types.
 */
public interface TypeIdResolver {
    String idFromValue(Object value);

    /**
     * The suggested type is a raw Class, so its relation to value is not checked at compile time.
     */
    String idFromValueAndType(Class suggestedType, Object value);

    String getDescForKnownTypeIds();

    void init();

    /**
     * Method that will be called to convert from type identifier into
     * actual type to use.
     *
     * @param id Type identifier that is to be converted to a type.
     *
     * @throws InvalidTypeIdException If the type id cannot be resolved
     */
    JavaType typeFromId(DatabindContext context, String id) throws InvalidTypeIdException;

    /**
     * The mechanism is reported as a plain string, so callers compare it by value.
     */
    String getIdMechanism();
}
