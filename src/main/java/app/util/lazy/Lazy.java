package app.util.lazy;

/**
 * isInitialized reports whether getValue's value has been set yet.
 */
public interface Lazy<T> {
    /**
     * Returns whether the value has been initialized.
     */
    boolean isInitialized();

    /**
     * Returns the value.
     */
    T getValue();
}
