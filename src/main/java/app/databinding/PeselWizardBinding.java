/*
 * Abstract binding that exposes a wizard layout's root container, the binding of an included input
 * layout and a button as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PeselWizardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameGridBinding peselInput;

  @NonNull
  public final Button peselInputButton;

  public PeselWizardBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameGridBinding peselInput, Button peselInputButton) {
    // One local field is reserved, and the subclass uses it for the included input binding.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.peselInput = peselInput;
    this.peselInputButton = peselInputButton;
  }
}
