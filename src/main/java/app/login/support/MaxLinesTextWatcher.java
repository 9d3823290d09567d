package app.login.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.TextUtils2;

/**
 * Enforces a maximum number of newlines in a text field by restoring the
 * previous text once the limit is reached.
 */
public final class MaxLinesTextWatcher implements TextWatcher {
    public final EditText editText;
    public final long maxLines;
    public String previousText = "";

    public MaxLinesTextWatcher(EditText editText, long maxLines) {
        this.editText = editText;
        this.maxLines = maxLines;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts newline characters. With maxLines 3, a third newline is rejected, leaving at most
        // two newlines, i.e. three lines.
        long lineCount = TextUtils2.countMatches(editText.getText().toString(), "\n");
        if (lineCount >= maxLines) {
            int selection = editText.getSelectionStart() - 1;
            // setText re-enters this watcher, but the restored text is under the limit, so the
            // nested pass does not revert again.
            editText.setText(previousText);

            // Keeps the cursor within the restored text. E.g. cursor 10 becomes 9, and a restored
            // text of 5 characters caps it at 5; text set whole leaves the cursor at 0, which stays 0.
            selection = Math.max(0, selection < editText.length() ? selection : editText.length());

            editText.setSelection(selection);
        }
    }
}
