package app.login.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ui.validation.ValidatedEditText;

/** Posts a follow-up action to the {@link EditText} after each text change. */
public final class DelayedLayoutWatcher implements TextWatcher {
    public final EditText editText;

    /**
     * Takes a ValidatedEditText but stores it as an EditText; only post is called on it here.
     */
    public DelayedLayoutWatcher(ValidatedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs the follow-up action later on the view's message queue.
        androidx.room.ViewActionRunnable runnable = new androidx.room.ViewActionRunnable(this, 11);
        // Posting defers the work until the current edit finishes, so it does not run while the
        // Editable is still changing.
        editText.post(runnable);
    }
}
