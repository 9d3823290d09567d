/*
 * Binds a ConstraintLayout-rooted layout whose three ids map to slots 1 to 3, with mapBindings
 * filling a 4-slot array. The button in slot 3 and the EditText in slot 2 go to
 * SearchFieldBaseBinding, and the view in slot 1 is only cast. invalidateAll, hasPendingBindings
 * and executeBindings share dirtyFlags under the lock on this, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class LoginBinding extends SearchFieldBaseBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();


  public long dirtyFlags = -1;

  static {
    viewIds.put(R.id.wizard, 1);
    viewIds.put(R.id.login_field, 2);
    viewIds.put(R.id.login_button, 3);
  }

  public LoginBinding(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, viewIds));
  }

  private LoginBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {

    super(
        bindingComponent,
        _root,

        (Button) bindings[3],

        (EditText) bindings[2]
    );

    // View mapped by id but not kept as a field
    View wizard = (View) bindings[1];

    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing, so setVariable never changes a view.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; no view is written.
      this.dirtyFlags = 0;
    }
  }
}
