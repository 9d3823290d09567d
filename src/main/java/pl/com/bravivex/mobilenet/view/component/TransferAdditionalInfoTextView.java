/*
 * Subclass of ValidationMessageView that adds only the Context and AttributeSet constructor that
 * layout inflation uses, so additional-info messages get their own view type.
 */
package pl.com.bravivex.mobilenet.view.component;

import android.content.Context;
import android.util.AttributeSet;

import app.login.pin.ValidationMessageView;

public class TransferAdditionalInfoTextView extends ValidationMessageView
{
  public TransferAdditionalInfoTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
