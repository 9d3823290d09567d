package app.login.support;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Invokes a {@link TextChangeCallback} whenever the watched text changes.
 * <p>
 * The callback receives the changed {@link CharSequence} value and is expected to handle any follow-up work.
 */
public final class CallbackTextWatcher implements TextWatcher {
    public final TextChangeCallback listener;

    public CallbackTextWatcher(TextChangeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change, including a programmatic setText. The callback receives the whole
        // current text, not just the changed range.
        listener.accept(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not used.
    }
}
