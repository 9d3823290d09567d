/*
 * Exposes a card action layout's views, and the binding of an included PIN pad layout, as final
 * fields that a subclass constructor fills once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {
  @NonNull
  public final Button cardActionButton;

  @NonNull
  public final ScrollView cardActionScrollView;

  @NonNull
  public final TextView cardNumberCaption;

  @NonNull
  public final Button confirmCardActionButton;

  @NonNull
  public final View lineAboveAction;

  @NonNull
  public final PinPadFieldsBinding pinPad;

  public CardActionBinding(Object _bindingComponent, View _root,
      Button cardActionButton, ScrollView cardActionScrollView, TextView cardNumberCaption,
      Button confirmCardActionButton, View lineAboveAction, PinPadFieldsBinding pinPad) {
    // The 1 reserves one observed local field, which the implementation uses for the included pad
    // binding so that the pad's changes reach this binding.
    super(_bindingComponent, _root, 1);
    this.cardActionButton = cardActionButton;
    this.cardActionScrollView = cardActionScrollView;
    this.cardNumberCaption = cardNumberCaption;
    this.confirmCardActionButton = confirmCardActionButton;
    this.lineAboveAction = lineAboveAction;
    this.pinPad = pinPad;
  }
}
