package app.json.types;

import java.io.Closeable;
import java.io.Serializable;
import java.util.HashSet;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Type resolver that gives a fixed set of well-known base types a different inclusion
 * than all other types.
 * <p/>
 * @see #resolveInclusion(JavaType)
 */
public final class SafeClassChecker extends TypeResolver {

    /**
     * Holds the names of the base types that get the special inclusion.
     */
    public static final class SafeTypes {
        public static final SafeTypes instance = new SafeTypes();

        /**
         * Entries are fully qualified class names, so the last three are listed as strings and the
         * checker never has to load those classes.
         */
        public final HashSet names = new HashSet();

        {
            names.add(Object.class.getName());
            names.add(Serializable.class.getName());
            names.add(Cloneable.class.getName());
            names.add(Closeable.class.getName());
            names.add(AutoCloseable.class.getName());
            names.add("java.util.logging.Handler");
            names.add("javax.naming.Referenceable");
            names.add("javax.sql.DataSource");
        }
    }

    @Override
    public void reset() {
        // nothing to reset
    }

    /**
     * Returns 2 for the listed base types and 3 for every other type.
     */
    @Override
    public int resolveInclusion(JavaType model) {
        final Class<?> cls = model.getRawClass();

        // The name must match exactly: a subclass or implementor of a listed type is not listed
        // and gets 3.
        if (SafeTypes.instance.names.contains(cls.getName())) {
            return 2;
        }
        return 3;
    }

    @Override
    public int getInclusion() {
        // Same value that unlisted types get from resolveInclusion.
        return 3;
    }
}
