/*
 * Checks whether a ValueModel matches a reflective Type, and unwraps wildcard types. typeMatches
 * first compares raw classes through the given TypeResolver; for a parameterized type it then
 * walks the type arguments, calling itself on each pair. asParameterizedType and asTypeVariable
 * follow the same rule for wildcards: a wildcard with no lower bound and exactly one upper bound
 * is replaced by that bound, so `? extends List<String>` counts as List<String>. Any other
 * wildcard yields null.
 */
package app.serial.meta;

import common.TypeArguments;

import java.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import model.ValueModel;

public final class TypeUtils {
    public static boolean typeMatches(TypeResolver resolver, ValueModel valueModel, Type type) {
        // The resolved raw class must fit the model before any type arguments are looked at; if it
        // does not, no further checks are made.
        if (!valueModel.hasRawClass(resolver.resolve(type).rawClass)) {
            return false;
        }
        ParameterizedType parameterizedType = asParameterizedType(type);
        if (parameterizedType != null) {
            if (!Objects.equals(valueModel.rawClass, parameterizedType.getRawType())) {
                return true;
            }
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            TypeArguments typeArguments = valueModel.getTypeArguments();
            // Differing argument counts fail at once; for example, a model with one argument
            // checked against Map<K, V>, which has two, returns false.
            if (typeArguments.types.length != actualTypeArguments.length) {
                return false;
            }
            // every declared type argument has to match as well
            int i = 0;
            while (true) {
                ValueModel[] types = typeArguments.types;
                if (i >= types.length) {
                    return true;
                }
                // Element i of the model's arguments is paired with the i-th actual argument. The
                // first mismatch ends the loop with false; reaching the end returns true.
                if (!typeMatches(resolver, i >= 0 && i < types.length ? types[i] : null, actualTypeArguments[i])) {
                    return false;
                }
                i++;
            }
        }
        return true;
    }

    public static ParameterizedType asParameterizedType(Type type) {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            // Lower-bounded wildcards such as `? super T` are never unwrapped.
            if (wildcardType.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = wildcardType.getUpperBounds();
            if (upperBounds.length == 1) {
                return asParameterizedType(upperBounds[0]);
            }
        }
        return null;
    }

    public static TypeVariable<?> asTypeVariable(Type type) {
        if (type instanceof TypeVariable) {
            return (TypeVariable) type;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            // This uses the same wildcard rule as asParameterizedType: a lower bound gives null,
            // and a single upper bound is unwrapped recursively.
            if (wildcardType.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = wildcardType.getUpperBounds();
            if (upperBounds.length == 1) {
                return asTypeVariable(upperBounds[0]);
            }
        }
        return null;
    }
}
