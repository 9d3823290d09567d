package app.util;

import p.a0_2;
import p.b0_2;
import p.t_2;

/**
 * Tworzy skonfigurowana instancje mappera JSON.
 */
public final class JsonMapperFactory {

    /**
     * Zwraca skonfigurowana instancje mappera JSON.
     *
     * @return skonfigurowana instancja mappera JSON
     */
    public static t_2 createMapper() {
        t_2 mapper = new t_2();
        mapper.k(new i0.c());
        // wylaczenie WRITE_DATES_AS_TIMESTAMPS w konfiguracji serializacji
        b0_2 dateFeature = b0_2.WRITE_DATES_AS_TIMESTAMPS;
        a0_2 serializationConfig = mapper.e;
        // Clears the WRITE_DATES_AS_TIMESTAMPS bit. A new config is built only when the bit was
        // set; otherwise the existing one is kept.
        int mask = ~dateFeature.b;
        int features = serializationConfig.q;
        int newFeatures = features & mask;
        mapper.e = newFeatures != features
                ? new a0_2(serializationConfig, serializationConfig.a, newFeatures, serializationConfig.r_3,
                serializationConfig.s, serializationConfig.t, serializationConfig.u)
                : serializationConfig;
        // Unknown JSON properties are ignored, and unknown enum values fall back to the default.
        mapper.h(p.h_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.h(p.h_2.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);

        g.r_2.a_2 nonNull = g.r_2.a_2.NON_NULL;
        g.r_2.b_2 nullValueInclusion = new g.r_2.b_2(nonNull, nonNull, null, null);
        // Null values are left out of the output.
        mapper.c.a = nullValueInclusion;
        mapper.i(p.p_2.ALLOW_COERCION_OF_SCALARS, true);
        r.k_2 coercionConfig = mapper.d.b;
        coercionConfig.a[9] = r.b_2.AsEmpty;
        return mapper;
    }
}
