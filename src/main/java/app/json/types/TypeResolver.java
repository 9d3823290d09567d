package app.json.types;

import java.io.Serializable;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Decides which inclusion mechanism is used for polymorphic values of a type.
 */
public abstract class TypeResolver implements Serializable {

    /**
     * To be implemented by sub-classes to decide which inclusion mechanism
     * should be used for the given type.
     */
    public abstract int resolveInclusion(JavaType model);

    public abstract int getInclusion();
    public abstract void reset();

    /**
     * Adds only a public no-arg constructor; subclasses must still implement all three abstract
     * methods.
     */
    public static abstract class DefaultBase extends TypeResolver {
        public DefaultBase() {
        }
    }
}
