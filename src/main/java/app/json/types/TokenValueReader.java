/*
 * Subclasses supply type metadata and the root, typed, array and object readers; hasRawClass just
 * tests getRawClass for null, and the static readScalar works from a parser and a ValueModel
 * alone, with no instance state.
 */
package app.json.types;

import annotation.JsonTypeInfo;

import core.JsonParser;
import core.ValueResolver;

import databind.Config;
import databind.LoginScreenHelpers;
import databind.ValueModel;

/**
 * Reads typed values from a JSON parser.
 */
public abstract class TokenValueReader {

    public boolean hasRawClass() {
        return getRawClass() != null;
    }

    public abstract Class<?> getRawClass();
    public abstract Object readRootValue(JsonParser p, LoginScreenHelpers ctxt);

    public abstract Object readTypedValue(JsonParser p, LoginScreenHelpers ctxt);

    public abstract TokenValueReader withFeatures(Config cfg);

    public abstract JsonTypeInfo.Include getInclusion();
    public abstract Object readArrayValue(JsonParser p, LoginScreenHelpers ctxt);
    public abstract Object readObjectValue(JsonParser p, LoginScreenHelpers ctxt);
    public abstract String getTypeName();
    public abstract TypeIdResolver getTypeIdResolver();

    /**
     * Returns the current scalar token's value if the expected type can hold it, else null.
     */
    public static Object readScalar(JsonParser p, ValueModel model) {
        // Each case tests valid.isAssignableFrom(boxed type), so Object or Number targets accept
        // matching tokens while a primitive such as int.class does not.
        Class<?> valid = model.rawClass;

        ValueResolver t = p.currentToken();
        // A null current token skips the switch and yields null.
        if (t != null) {
            // by token ordinal: 7 text, 8 integer, 9 double, 10 true, 11 false
            switch (t.ordinal()) {
                case 7:
                    if (valid.isAssignableFrom(String.class)) {
                        return p.getText();
                    }
                    break;
                case 8:
                    // Integer tokens are read as int, so a target of Long.class or Double.class
                    // gets null here rather than a widened value.
                    if (valid.isAssignableFrom(Integer.class)) {
                        return p.getIntValue();
                    }
                    break;
                case 9:
                    if (valid.isAssignableFrom(Double.class)) {
                        return p.getDoubleValue();
                    }
                    break;
                case 10:
                    // Booleans come from the token kind itself, so no value is read from the
                    // parser.
                    if (valid.isAssignableFrom(Boolean.class)) {
                        return Boolean.TRUE;
                    }
                    break;
                case 11:
                    if (valid.isAssignableFrom(Boolean.class)) {
                        return Boolean.FALSE;
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached for any other token kind or a mismatched target, e.g. text for an Integer
        // target.
        return null;
    }
}
