/*
 * Abstract binding holding a Button and an EditText supplied by a subclass; the 0 passed to
 * ViewDataBinding means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText searchEditText;

  public SearchFieldBaseBinding(Object _bindingComponent, View _root,
        Button confirmButton, EditText searchEditText) {
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.searchEditText = searchEditText;
  }
}
