/*
 * Gathers a bean's properties, through addProperty, into an insertion-ordered map, and build turns
 * them into a ClassProperties. build makes members accessible, collects annotation name lists for
 * each property, lays the properties out in a PropertyLayout and numbers them. It then decides
 * whether visibility must be checked and adds an object id property when objectIdInfo is set.
 * Callers fill the public fields for ignored names, the any-getter and any-setter, and the object
 * id before calling build, which reads them as they stand.
 */
package json.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import introspect.AnyGetterMethod;
import introspect.ClassMetadata;

import mapping.AccessFeature;
import mapping.AnnotationIntrospector;
import mapping.BeanDefinitionException;
import mapping.BeanDescription;
import mapping.ConfigHolder;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import mapping.ObjectIdPolicy;
import com.fasterxml.jackson.databind.PropertyName;

import app.serial.meta.ObjectIdInfo;
import property.ObjectIdValueProperty;
import property.PropertyLayout;

import format.ConfigFeatures;

/**
 * Collects the properties of a bean and builds its {@link ClassProperties}.
 */
public final class PropertyCollector {

    public final ConfigHolder config;

    public final BeanDescription beanDesc;

    public final MapperConfig mapperConfig;

    public ArrayList creatorProperties;

    /**
     * Accumulated properties, keyed by name.
     */
    public final LinkedHashMap propertyMap = new LinkedHashMap<>();

    /**
     * Nothing here fills this field. build passes it, along with ignoredNames and explicitNames,
     * straight to ClassProperties.
     */
    public HashMap<String, PropertyBuilder> propertiesByName;

    public HashSet<String> ignoredPropertyNames;

    public HashSet<String> ignoredNames;

    public boolean explicitNames;

    public AnyGetterMethod anyGetterMethod;
    public AnySetterField anySetterField;
    public AnyGetterInfo anyGetterInfo;

    /**
     * When this is non-null, build adds an ObjectIdValueProperty with the default policy.
     */
    public ObjectIdInfo objectIdInfo;

    public PropertyCollector(ClassMetadata config, BeanDescription beanDesc)
    {
        this.config = config;
        this.beanDesc = beanDesc;
        this.mapperConfig = beanDesc.mapperConfig;
    }

    /**
     * Maps each property name to its non-empty annotation list. With no introspector or no
     * matches, it returns the immutable empty map. A repeated name keeps the later list.
     */
    public Map<String, List<PropertyName>> findPropertyAnnotations(Collection<PropertyBuilder> props)
    {
        AnnotationIntrospector intr = mapperConfig.getAnnotationIntrospector();
        Map<String, List<PropertyName>> mixins = null;
        if (intr != null) {
            for (PropertyBuilder prop : props) {
                List<PropertyName> anns = intr.findAnnotations(prop.getMember());
                if (anns != null && !anns.isEmpty()) {
                    if (mixins == null) {
                        mixins = new HashMap<>();
                    }
                    mixins.put(prop.propertyName.name, anns);
                }
            }
        }
        if (mixins == null) {
            return Collections.emptyMap();
        }
        return mixins;
    }

    /**
     * Properties have their access fixed only when override is enabled, but the any-setter and
     * any-getter are made accessible either way. Each IllegalArgumentException is routed to
     * reportIllegalArgument.
     */
    public void fixAccess(Collection<PropertyBuilder> props) throws BeanDefinitionException
    {
        boolean doOverride = mapperConfig.isAccessOverrideEnabled();

        for (PropertyBuilder prop : props) {
            if (doOverride) {
                try {
                    prop.fixAccess(mapperConfig);
                } catch (IllegalArgumentException e) {
                    reportIllegalArgument(e);
                }
            }
        }
        if (anySetterField != null) {
            try {
                anySetterField.member.makeAccessible(mapperConfig.isEnabled(AccessFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                reportIllegalArgument(e);
            }
        }
        if (anyGetterMethod != null) {
            try {
                anyGetterMethod.makeAccessible(mapperConfig.isEnabled(AccessFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                reportIllegalArgument(e);
            }
        }
    }

    public void addProperty(PropertyBuilder prop)
    {
        final PropertyName name = prop.propertyName;
        // put stores the new builder before the check runs. A different builder with an existing
        // name therefore throws after it has replaced the old one, while adding the very same
        // instance again is allowed.
        PropertyBuilder oldProp = (PropertyBuilder) propertyMap.put(name.name, prop);
        if (oldProp != null) {
            if (oldProp != prop) {
                throw new IllegalArgumentException("Duplicate property '"+name.name
                        +"' for "+config.type);
            }
        }
    }

    public ClassProperties build() throws BeanDefinitionException
    {
        Collection<PropertyBuilder> props = propertyMap.values();
        fixAccess(props);
        Map<String, List<PropertyName>> propertyAnnotations = findPropertyAnnotations(props);
        PropertyLayout props0 = new PropertyLayout(acceptCaseInsensitive(), props, propertyAnnotations, mapperConfig.settings.sortProperties);

        // properties sit at the odd slots of the entry array; number them in order
        int length = props0.entries.length;
        int index = 0;
        // Null slots are skipped so the indices stay dense: if slots 1, 3 and 5 hold A, null and
        // B, A gets 0 and B gets 1.
        for (int i = 1; i < length; i += 2) {
            PropertyBuilder prop = (PropertyBuilder) props0.entries[i];
            if (prop != null) {
                prop.setIndex(index);
                index++;
            }
        }

        // Visibility is checked when default view inclusion is off; otherwise it is checked only
        // if some property reports being visible.
        boolean checkVisibility = !mapperConfig.isEnabled(AccessFeature.DEFAULT_VIEW_INCLUSION);
        if (!checkVisibility) {
            for (PropertyBuilder prop : props) {
                if (prop.isVisible()) {
                    checkVisibility = true;
                    break;
                }
            }
        }

        if (objectIdInfo != null) {
            // This runs after the numbering loop, so the object id property gets no index from it.
            props0 = props0.withObjectId(new ObjectIdValueProperty(objectIdInfo, ObjectIdPolicy.DEFAULT));
        }

        return new ClassProperties(this, config, props0, propertiesByName, ignoredPropertyNames, explicitNames, ignoredNames, checkVisibility);
    }

    /**
     * Helper method for checking whether case-insensitive properties are
     * to be used; either as per local override, or, if not, since global setting
     */
    public boolean acceptCaseInsensitive() {
        Boolean B = config.getOverrides().getOverride(ConfigFeatures.Option.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        // A null override means none was set, so the global feature decides; an explicit true or
        // false wins.
        if (B == null) {
            return mapperConfig.isEnabled(AccessFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        }
        return B.booleanValue();
    }

    public void reportIllegalArgument(IllegalArgumentException iae) throws BeanDefinitionException {
        try {
            beanDesc.reportBadDefinition(config, iae.getMessage());
        } catch (BeanDefinitionException e) {
            // The original exception is attached as the cause only when none is set. If
            // reportBadDefinition returns normally, nothing is thrown.
            if (e.getCause() == null) {
                e.initCause(iae);
            }
            throw e;
        }
    }

    public void addIgnoredName(String n) {
        // The set is created on first use, so ClassProperties receives null until a name has been
        // added.
        if (ignoredPropertyNames == null) {
            ignoredPropertyNames = new HashSet<>();
        }
        ignoredPropertyNames.add(n);
    }
}
