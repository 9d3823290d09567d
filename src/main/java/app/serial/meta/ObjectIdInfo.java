/*
 * Holds an immutable set of object-identity settings: the id property name, the scope class, the
 * id generator and resolver classes, and whether values are always written as ids. The
 * five-argument constructor fills every field once. toString renders every field except the
 * resolver.
 */
package app.serial.meta;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;

import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.PropertyName;

public final class ObjectIdInfo {
    /**
     * Empty property, Object scope and no generator. The null resolver becomes SimpleObjectIdResolver.
     */
    public static final ObjectIdInfo DEFAULT = new ObjectIdInfo(PropertyName.USE_DEFAULT, Object.class, null, false, null);
    public final boolean alwaysAsId;
    /**
     * This field may be null, as it is in DEFAULT; unlike resolverType, it gets no fallback in the
     * constructor.
     */
    public final Class<? extends ObjectIdGenerator<?>> generatorType;
    public final PropertyName property;
    public final Class<? extends ObjectIdResolver> resolverType;
    public final Class<?> scopeType;

    public ObjectIdInfo() {
        throw null;
    }

    @Override
    public final String toString() {
        // ClassUtil.nameOf is used for the two class fields, so a null generatorType, as in
        // DEFAULT, can still be printed.
        return "ObjectIdInfo: propName=" + this.property + ", scope=" + ClassUtil.nameOf(this.scopeType) + ", generatorType="
                + ClassUtil.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }

    public ObjectIdInfo(PropertyName property, Class<?> scopeType, Class<? extends ObjectIdGenerator<?>> generatorType, boolean alwaysAsId, Class<? extends ObjectIdResolver> resolverType) {
        this.property = property;
        this.scopeType = scopeType;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        // A null resolverType falls back to SimpleObjectIdResolver, so the field is never null after
        // construction.
        this.resolverType = resolverType == null ? SimpleObjectIdResolver.class : resolverType;
    }
}
