/*
 * Adapts an ItemSource to java.lang.Iterable so it works in for-each loops; each iterator() call
 * goes to the source, and items are typed as Object.
 */
package app.collection;

import java.util.Iterator;

public final class WrappedIterable implements Iterable<Object> {

    public final ItemSource source;

    public WrappedIterable(final ItemSource source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
