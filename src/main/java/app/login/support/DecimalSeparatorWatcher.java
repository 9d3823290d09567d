package app.login.support;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

/**
 * On changes in a field containing a decimal separator,
 * that decimal separator is forced to be a comma.
 */
public final class DecimalSeparatorWatcher implements TextWatcher {
    public final MarkerInterface target;

    public DecimalSeparatorWatcher(com.google.firebase.c target) {
        this.target = target;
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
        if (s != null && s.toString().contains(".")) {
            CharSequence replaced = new SpannableStringBuilder(s.toString().replace(".", ","));
            // Replacing the whole Editable calls this watcher again. The new text has no dot, so
            // the second pass stops. Every dot is replaced, e.g. "1.5" becomes "1,5".
            s.replace(0, s.length(), replaced);
        }
    }
}
