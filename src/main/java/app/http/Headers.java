package app.http;


import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util.casemap.CaseInsensitiveMap;

/**
 * Map of header names to their values; names are looked up case-insensitively.
 * 
 * @see Response
 */
public final class Headers implements Map, Serializable {
    
    /**
     * A non-String key or non-List value throws ClassCastException. If the delegate was wrapped as
     * unmodifiable, put throws UnsupportedOperationException.
     */
    @Override final public Object put(final Object key, final Object value) {
        return delegate.put((java.lang.String) key, (java.util.List<java.lang.String>) value);
    }
    
    final public Map<String, List<String>> delegate ;

    @Override final public void clear() {
        delegate.clear();
    }
   
    @Override final public boolean containsKey(final Object key) {
        return delegate.containsKey(key);
    }

    /**
     * Modifiable case-insensitive map with initial capacity 8 and English locale rules, used
     * directly without copying.
     */
    public Headers() {
        this(new CaseInsensitiveMap(8,Locale.ENGLISH), false);
    }

    final private static java.util.TimeZone GMT_ZONE = java.util.TimeZone.getTimeZone("GMT");

    /**
     * Constructs headers from provided map. If the {@code withCopy} flag 
     * is set the entries are copied into a new case-insensitive map and
     * both the map and its value lists are made unmodifiable.
     *
     * @param source map to copy from
     * @param withCopy flag to turn on values copying and protection
     *
     */
    public Headers(final Map<String, List<String>> source, final boolean withCopy) {
        // Only the map is new. Each value list is wrapped as a read-only view of the source list,
        // not copied, so later changes to a source list stay visible.
        if (withCopy) {
            // Initial capacity matches the source size, so the copy needs no resize while filling.
            final int        PROPER_SIZE = source.size();
            final CaseInsensitiveMap CONTAINER = new CaseInsensitiveMap(PROPER_SIZE,Locale.ENGLISH);

            for (final Entry<String, List<String>> e : source.entrySet()) {
                final List<String> copy  = Collections.unmodifiableList(e.getValue());
                final String key   = e.getKey();

                CONTAINER.put(key, copy);
            }

            // The result is read-only, so put, remove, putAll and clear through this instance
            // throw UnsupportedOperationException.
            this.delegate = Collections.unmodifiableMap(CONTAINER);
        } else {
            // The caller's map is kept as is and stays shared. Name lookup then follows that map's
            // own key rules, which may be case-sensitive.
            this.delegate = source;
        }
    }

    @Override final public boolean containsValue(final Object value) {
        return delegate.containsValue(value);
    }

    @Override final public Set<Map.Entry<String, List<String>>> entrySet() {
        return delegate.entrySet();
    }

    /**
     * Only another Headers can be equal; the comparison and hashCode both come from the delegate
     * maps.
     */
    @Override final public boolean equals(final Object o) {
        if ( this == o) return true;
        if (!(o instanceof Headers)) return false;

        final Headers headers = (Headers) o;
        return delegate.equals(headers.delegate);

    }

    @Override final public List<String> get(final Object key) {
        return delegate.get(key);
    }

    @Override final public int hashCode() {
        return delegate.hashCode();
    }

    @Override final public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override final public Set<String> keySet() {
        return delegate.keySet();
    }

    @Override final public void putAll(final Map t) {
        delegate.putAll(t);
    }

    @Override final public List<String> remove(final Object key) {
        return delegate.remove(key);
    }

    @Override final public int size() {
        return delegate.size();
    }

    @Override final public String toString() {
        return delegate.toString();
    }

    @Override final public Collection<List<String>> values() {
        return delegate.values();
    }

}
