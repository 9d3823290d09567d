package app.serial.meta;

import annotation.IdGenerator;
import annotation.IdResolver;
import annotation.SimpleIdResolver;

import helpers.ClassNames;

import com.fasterxml.jackson.databind.PropertyName;

public final class ObjectIdInfo {
    /**
     * Empty property, Object scope and no generator. The null resolver becomes SimpleIdResolver.
     */
    public static final ObjectIdInfo DEFAULT = new ObjectIdInfo(PropertyName.EMPTY, Object.class, null, false, null);
    public final boolean alwaysAsId;
    public final Class<? extends IdGenerator<?>> generatorType;
    public final PropertyName property;
    public final Class<? extends IdResolver> resolverType;
    public final Class<?> scopeType;

    /**
     * Always throws NullPointerException. Use the five-argument constructor.
     */
    public ObjectIdInfo() {
        throw null;
    }

    @Override
    public final String toString() {
        // resolverType is not included in the output.
        return "ObjectIdInfo: propName=" + this.property + ", scope=" + ClassNames.nameOf(this.scopeType) + ", generatorType="
                + ClassNames.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }

    public ObjectIdInfo(PropertyName property, Class<?> scopeType, Class<? extends IdGenerator<?>> generatorType, boolean alwaysAsId, Class<? extends IdResolver> resolverType) {
        this.property = property;
        this.scopeType = scopeType;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        // A null resolverType falls back to SimpleIdResolver, so the field is never null after
        // construction.
        this.resolverType = resolverType == null ? SimpleIdResolver.class : resolverType;
    }
}
