/*
 * Keeps the namespace prefix bindings for the XML writer. mappings holds every binding in scope,
 * and pendingMappings holds the bindings added since the last element start that have not yet been
 * written as xmlns attributes. Lookups scan mappings in insertion order, so for a URI bound twice
 * the earliest binding still in the list wins. Mapping compares prefix and uri by value, so a
 * newly built Mapping can remove an equal stored one.
 */
package xml.serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class NamespaceContext {
    /**
     * Bindings in scope, in the order they were added.
     */
    public final ArrayList mappings = new ArrayList();
    /**
     * Bindings not yet declared; the writer empties this list at each element start.
     */
    public final ArrayList pendingMappings = new ArrayList();

    // Returns the prefix bound to the given namespace URI, or null if there is none.
    public final String findPrefix(String uri) {
        // A null URI matches nothing, so a null namespace never finds a prefix.
        if (uri == null) {
            return null;
        }
        Iterator it = mappings.iterator();
        while (it.hasNext()) {
            Mapping m = (Mapping) it.next();
            if (m.uri.equals(uri)) {
                return m.prefix;
            }
        }
        return null;
    }

    public static final class Mapping {
        public final String prefix;
        public final String uri;

        public Mapping(String prefix, String uri) {
            this.prefix = prefix;
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                Class cls = getClass();
                Class cls2 = obj.getClass();
                if (cls == cls2) {
                    Mapping mapping = (Mapping) obj;
                    // Two mappings are equal when each field matches; a null field matches only
                    // another null.
                    if (((this.prefix != null || mapping.prefix == null) && ((this.uri != null || mapping.uri == null) && ((this.prefix == null || this.prefix.equals(mapping.prefix)) && (this.uri == null || this.uri.equals(mapping.uri))))) ? true : false) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return (this.prefix.hashCode() * 31) + this.uri.hashCode();
        }
    }
}
