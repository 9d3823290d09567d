/*
 * Mutable record that pairs a Jackson JsonToken and a value with an index, an enabled flag, a
 * type, a name, and a cachedValue that starts null.
 */
package model;

import com.fasterxml.jackson.core.JsonToken;

public final class Descriptor {
    public int index;

    public final JsonToken resolver;

    public boolean enabled;

    public Class<?> type;

    public Object value;
    public Object cachedValue;

    public String name;

    public Descriptor(JsonToken resolver, Object value) {
        this.value = value;
        this.cachedValue = null;
        this.resolver = resolver;
    }
}
