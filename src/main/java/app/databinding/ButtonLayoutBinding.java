/*
 * Abstract binding base that keeps final references to a root ConstraintLayout, an included
 * PinPadFieldsBinding and an action Button, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PinPadFieldsBinding includedToolbar;

  @NonNull
  public final Button actionButton;

  public ButtonLayoutBinding(View root, Button actionButton,
      ConstraintLayout rootLayout, Object bindingComponent,
      PinPadFieldsBinding includedToolbar) {
    // The 1 is the local field count given to ViewDataBinding, so one observable field slot is
    // reserved.
    super(bindingComponent, root, 1);
    this.rootLayout = rootLayout;
    this.includedToolbar = includedToolbar;
    this.actionButton = actionButton;
  }
}
