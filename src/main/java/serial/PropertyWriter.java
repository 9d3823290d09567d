/*
 * Writes a JSON property whose value comes from getValue(provider) rather than from the bean being
 * serialized. The constructor turns a JsonInclude setting into the arguments passed to
 * PropertyBase, including the value later used for suppression. Both serialize methods follow the
 * same steps in order: fetch the value, handle null, resolve a serializer, check suppression,
 * check for a self-reference, then write with or without type information. Subclasses supply
 * getValue and copyForSerialization.
 */
package serial;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;

/**
 * Property writer whose value is supplied by {@link #getValue} instead of
 * being read from the bean.
 */
public abstract class PropertyWriter extends PropertyBase {

    /**
     * The boolean argument is true only when an inclusion value is given and is neither ALWAYS nor
     * USE_DEFAULTS. For example, NON_NULL gives true with a null suppressable value, NON_EMPTY
     * gives true with NON_EMPTY, and a missing inclusion value gives false with Boolean.FALSE.
     */
    public PropertyWriter(h0.a0_2 config, h0.b_2 beanDesc, p.i_2 mthd, JsonInclude.Value inclV) {
        super(config, config.c, beanDesc, mthd, null, null,
                null, (inclV != null && inclV.a != JsonInclude.Include.ALWAYS && inclV.a != JsonInclude.Include.USE_DEFAULTS),
                (inclV == null) ? Boolean.FALSE
                    // ALWAYS, NON_NULL and USE_DEFAULTS suppress nothing; anything else suppresses empty values
                    : (inclV.a != JsonInclude.Include.ALWAYS && inclV.a != JsonInclude.Include.NON_NULL
                            && inclV.a != JsonInclude.Include.USE_DEFAULTS ? JsonInclude.Include.NON_EMPTY : null),
                null
                );
    }

    public PropertyWriter() {}

    @Override
      public final void serializeField(JsonGenerator jgen, SerializerProvider provider, Object bean)
            {
        // The bean argument is not read for the value; it is only compared below to detect a
        // self-reference.
        Object value = getValue(provider);
        if (value == null) {
            // A null value is written by the configured null serializer if there is one, otherwise
            // as a JSON null.
            JsonSerializer<Object> nullSer = nullSerializer;
            if (nullSer != null) {
                nullSer.f(jgen, provider, null);
            } else {
                jgen.writeNull();
            }
            return;
        }
        Class cls = value.getClass();
        JsonSerializer<Object> ser = this.serializer;

        // Serializers are tried in order: the fixed serializer, then one cached for the value's
        // runtime class, then findSerializer.
        if (ser == null) {
            PropertySerializerMap m = this.serializerCache;
            if ((ser = m.serializerFor(cls)) == null) {
                ser = findSerializer(m, cls,provider);
            }
        }
        // suppressed values: empty ones for NON_EMPTY, otherwise those equal to the suppressable value
        if (this.suppressableValue != null) {
            if (JsonInclude.Include.NON_EMPTY == suppressableValue) {
                if (ser.isEmpty(provider,value)) {
                	writeOmitted(jgen, provider);
                	return;
                }
            }
            else if (suppressableValue.equals(value)){
            	// Any other suppressable value is compared with equals; for example, Boolean.FALSE
            	// sends a value of false to writeOmitted.
            	writeOmitted(jgen, provider);
            	return;
            }
            
        }
        // the value is the bean itself: let the self-reference handling decide
        if ((value == bean) && serializeUnwrapped(jgen, provider, ser)) {
            return;
        }
            
        // Without a type handler the value is written plainly; with one, type information is
        // included through serializeWithType.
        if (typeHandler == null) {
        	ser.f(jgen, provider, value);
        }
        else {
        	ser.serializeWithType(value, jgen, provider, typeHandler);
        }
    }

    @Override
    public final void serializeAsOmittedField(JsonGenerator jgen, SerializerProvider provider, Object bean)
            {
        // Unlike serializeField, this method writes the field name itself, and only once it knows
        // something will be written.
        Object value = getValue(provider);
        SerializedString name = this.name;
        
        if (value == null) {
            // A null value with no null serializer produces no output at all, not even the field
            // name.
            if (nullSerializer != null) {
                jgen.writeFieldName(name);
                nullSerializer.f(jgen, provider, null);
            }
            return;
        }
        Class cls = value.getClass();
        JsonSerializer<Object> ser = this.serializer;

        if (ser == null) {
            PropertySerializerMap m = this.serializerCache;
            if ((ser = m.serializerFor(cls)) == null) {
                ser = findSerializer(m, cls,provider);
            }
        }
        // suppressed values: empty ones for NON_EMPTY, otherwise those equal to the suppressable value
        if (this.suppressableValue != null) {
        	if (JsonInclude.Include.NON_EMPTY == suppressableValue) {
                if (ser.isEmpty(provider,value)) {
                	// Suppressed values produce no output here, rather than a writeOmitted call.
                	return;
                }
            }
        	else if(suppressableValue.equals(value)){
        		return;
        	}
        	
        }
        // the value is the bean itself: let the self-reference handling decide
        if ((value == bean) && serializeUnwrapped(jgen, provider, ser)) {
            return;
        }
            
        jgen.writeFieldName(name);
        if (typeHandler == null) {
        	ser.f(jgen, provider, value);
        }
        else {
        	ser.serializeWithType(value, jgen, provider, typeHandler);
        }
    }

    /**
     * Supplies the property's value; null is allowed and goes through the null branch.
     */
    public abstract Object getValue(SerializerProvider provider);

    public abstract PropertyWriter copyForSerialization();
}
