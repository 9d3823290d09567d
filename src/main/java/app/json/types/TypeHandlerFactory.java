package app.json.types;

import annotation.JsonTypeInfo;

import core.ValueResolver;
import core.ValueWriter;

import model.Descriptor;

import internal.Unreachable;

import databind.Config;

/**
 * Base for handlers that write type information of polymorphic values.
 */
public abstract class TypeHandlerFactory {
    public abstract TypeHandlerFactory withConfig(Config config);

    public abstract JsonTypeInfo.Include getInclusionKind();

    public abstract String getTypeName();

    public abstract Descriptor wrapTypeInfo(ValueWriter g, Descriptor typeInfo);

    public abstract Descriptor decorateTypeInfo(ValueWriter g, Descriptor typeInfo);

    /**
     * Builds type info for the given token and value; the inclusion kind decides the index,
     * and for all kinds but the second and third the type name is set too.
     */
    public final Descriptor createTypeInfo(ValueResolver typeId, Object value) {
        Descriptor result = new Descriptor(typeId, value);
        // Maps the inclusion ordinal to an index: 0→3, 1→2, 2→1, 3→5, 4→4. For example, ordinal 3
        // gives index 5 and the type name.
        int ordinal = this.getInclusionKind().ordinal();

        int kind;
        switch(ordinal) {
            case 0:
                kind = 3;
                break;
            case 1:
                // Ordinals 1 and 2 return early, so the name is left as the Descriptor constructor
                // set it.
                result.index = 2;
                return result;
            case 2:
                result.index = 1;
                return result;
            case 3:
                kind = 5;
                break;
            case 4:
                kind = 4;
                break;
            default:
                // The throw after fail() keeps kind definitely assigned on every path that reaches
                // the code below.
                Unreachable.fail();
                throw null;
        }

        result.index = kind;
        result.name = this.getTypeName();
        return result;
    }
}
