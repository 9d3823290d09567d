/*
 * Minimal contract for any object that can hand out an iterator over its items.
 */
package app.collection;

import java.util.Iterator;

public interface ItemSource<T> {

    Iterator<T> iterator();
}
