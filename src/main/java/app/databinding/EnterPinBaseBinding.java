/*
 * Abstract binding that keeps a ConstraintLayout, a Button and the PinPadFieldsBinding of an
 * included layout, passing 1 to ViewDataBinding so one local field slot exists for that included
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EnterPinBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wizardLayout;

  @NonNull
  public final Button enterPinButton;

  @NonNull
  public final PinPadFieldsBinding pinPadBinding;

  /**
   * Parameters are not in field order: root comes first and the binding component fourth.
   */
  public EnterPinBaseBinding(View _root, Button enterPinButton, ConstraintLayout wizardLayout,
        Object _bindingComponent, PinPadFieldsBinding pinPadBinding) {
    super(_bindingComponent, _root, 1);
    this.wizardLayout = wizardLayout;
    this.enterPinButton = enterPinButton;
    this.pinPadBinding = pinPadBinding;
  }
}
