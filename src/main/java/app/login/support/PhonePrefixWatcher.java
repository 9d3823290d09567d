/*
 * Keeps a phone field's text starting with '+'. An emptied field is refilled with '+' and the
 * cursor is placed after it. After any edit, text not beginning with '+' is cut back to its first
 * '+' or gets one added in front.
 */
package app.login.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import text.Strings;
import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberPrefixEditText;

public final class PhonePrefixWatcher implements TextWatcher {
  public final EditText editText;

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // setText here fires the watcher again; the second pass sees length 1 and stops.
    if (this.editText.length() == 0) {
      this.editText.setText(String.valueOf('+'));
      this.editText.setSelection(1);
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // For example, "48+123" becomes "+123" by taking the text from its first '+', while "48123"
    // becomes "+48123". The new text starts with '+', so the nested call made by setText does
    // nothing.
    if (editable.length() > 0 && editable.charAt(0) != '+') {
      String phone;
      if (editable.toString().contains(String.valueOf('+'))) {
        String text = this.editText.getText().toString();
        phone = TextUtils2.substring(text, text.indexOf('+'), text.length());
      } else {
        phone = Strings.concat("+", this.editText.getText().toString());
      }

      this.editText.setText(phone);
    }
  }

  public PhonePrefixWatcher(PhoneNumberPrefixEditText editText) {
    this.editText = editText;
  }
}
