/*
 * Builds a new JSON mapper on each call, set up for java.time support, dates as text, tolerance of
 * unknown fields and enum values, omission of nulls, and lenient scalar coercion. The mapper is
 * not cached here.
 */
package app.util;

import app.json.JsonMapper;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;
import com.fasterxml.jackson.databind.cfg.MutableCoercionConfig;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * Tworzy skonfigurowana instancje mappera JSON.
 */
public final class JsonMapperFactory {

    /**
     * Zwraca skonfigurowana instancje mappera JSON.
     *
     * @return skonfigurowana instancja mappera JSON
     */
    public static JsonMapper createMapper() {
        JsonMapper mapper = new JsonMapper();
        // Registers support for java.time types, which the mapper cannot read or write without it.
        mapper.registerModule(new JavaTimeModule());
        // wylaczenie WRITE_DATES_AS_TIMESTAMPS w konfiguracji serializacji
        SerializationFeature dateFeature = SerializationFeature.WRITE_DATES_AS_TIMESTAMPS;
        SerializationConfig serializationConfig = mapper.getSerializationConfig();
        // without returns a changed copy, so the copy must be set back on the mapper to take
        // effect.
        mapper.setConfig(serializationConfig.without(dateFeature));
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Unknown enum text maps to the enum's @JsonEnumDefaultValue constant instead of failing.
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);

        JsonInclude.Include nonNull = JsonInclude.Include.NON_NULL;
        // Nulls are left out both as property values and as the contents of maps and other
        // containers.
        JsonInclude.Value nullValueInclusion = JsonInclude.Value.construct(nonNull, nonNull, null, null);
        mapper.setDefaultPropertyInclusion(nullValueInclusion);
        // Lets scalar text such as "12" bind to numeric and boolean fields.
        mapper.configure(MapperFeature.ALLOW_COERCION_OF_SCALARS, true);
        MutableCoercionConfig coercionConfig = mapper.coercionConfigDefaults();
        // An empty string becomes the target type's empty value instead of an error.
        coercionConfig.setCoercion(CoercionInputShape.EmptyString, CoercionAction.AsEmpty);
        return mapper;
    }
}
