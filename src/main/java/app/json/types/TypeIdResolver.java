package app.json.types;

import databind.Context;
import databind.ValueModel;
import exception.TypeIdException;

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
     * @throws TypeIdException If the type id cannot be resolved
     */
    ValueModel typeFromId(Context context, String id) throws TypeIdException;

    /**
     * The mechanism is reported as a plain string, so callers compare it by value.
     */
    String getIdMechanism();
}
