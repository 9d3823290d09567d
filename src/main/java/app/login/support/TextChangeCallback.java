package app.login.support;

/** Observer that reacts to text changes from a text watcher. */
@FunctionalInterface
public interface TextChangeCallback {
    /**
     * Receives the full current text from CallbackTextWatcher on each change.
     */
    void accept(CharSequence s);
}
