/*
 * Item source that also gives access to each item by its index.
 */
package app.collection;

public interface IndexedIterable<T> extends ItemSource<T> {

    T getItem(int index);
}
