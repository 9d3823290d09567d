/*
 * lowerKeys maps each locale-lowercased key to the original-case key actually stored in the
 * LinkedHashMap; get, containsKey, remove and every insert go through it, so both maps must change
 * together.
 */
package app.util.casemap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * An insertion ordered Map that treats keys in a case insensitive manner.
 */
public final class CaseInsensitiveMap<V> extends LinkedHashMap<String, V> {

    public final HashMap<String, String> lowerKeys;

    public final Locale locale;

    public V putCanonical(final V value, final String key) {
        final String lowerCase = key.toLowerCase(this.locale);
        // Re-putting in another case replaces the old entry: put("Foo",1) then put("FOO",2)
        // removes "Foo" and appends "FOO" at the end of insertion order, and super.put returns
        // null since "FOO" was new; the same case keeps the entry's position.
        final String prev = this.lowerKeys.put(lowerCase, key);
        if (prev != null && !prev.equals(key)) {
            super.remove(prev);
        }
        return super.put(key, value);
    }


    @Override
    public boolean containsKey(final Object key) {
        return key instanceof String && this.lowerKeys.containsKey(((String) key).toLowerCase(this.locale));
    }

    @Override
    public V get(final Object key) {
        if (key instanceof String) {
            final String lowerCase = ((String) key).toLowerCase(this.locale);
            // An unknown key makes lowerKeys.get return null, and super.get(null) finds nothing
            // because put never stores a null key; toLowerCase would throw first.
            return super.get(this.lowerKeys.get(lowerCase));
        }
        else {
            return null;
        }
    }

    @Override
    public V remove(final Object key) {
        if (key instanceof String) {
            final String lowerCase = ((String) key).toLowerCase(this.locale);
            return super.remove(this.lowerKeys.remove(lowerCase));
        }
        return null;
    }

    public CaseInsensitiveMap(final int initialCapacity, final Locale locale) {
        super(initialCapacity);
        this.lowerKeys = new HashMap<>(initialCapacity);
        // A null locale falls back to the JVM default, so lowercasing depends on that runtime
        // setting.
        this.locale = (locale == null ? Locale.getDefault() : locale);
    }

    @Override
    public void clear() {
        this.lowerKeys.clear();
        super.clear();
    }

    @Override
    public V put(final String key, final V value) {
        return this.putCanonical(value, key);
    }

    @Override
    public void putAll(final Map<? extends String, ? extends V> map) {
        if (map.isEmpty()) {
            return;
        }
        for (Map.Entry<? extends String, ? extends V> entry : map.entrySet()) {
            final String key = entry.getKey();
            this.putCanonical(entry.getValue(), key);
        }
    }
}
