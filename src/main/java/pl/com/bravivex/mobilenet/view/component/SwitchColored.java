/*
 * A Switch whose thumb and track are tinted with MULTIPLY color filters whenever setChecked runs.
 * Unchecked uses a light gray thumb and a black track. Checked uses the configured color for both,
 * or, with makeDisabledWhenChecked set, that color blended halfway toward light gray.
 * setEnabledGrayed applies partly transparent versions of the unchecked colors and gray text.
 * setColor and setMakeDisabledWhenChecked only store values; the tint changes at the next
 * setChecked.
 */
package pl.com.bravivex.mobilenet.view.component;

import logging.Logger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import pl.psbank.psbankpl.R;

public class SwitchColored extends Switch
{
  @ColorInt public int color;
  public boolean makeDisabledWhenChecked = false;

  public SwitchColored(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setColor(@ColorInt int color)
  {
    this.color = color;
  }

  public void setMakeDisabledWhenChecked(boolean makeDisabledWhenChecked)
  {
    this.makeDisabledWhenChecked = makeDisabledWhenChecked;
  }

  @Override
  public void setChecked(boolean checked)
  {
    super.setChecked(checked);

    int targetColor        = color;
    int thumbDrawableColor = Color.argb(255, 236, 236, 236);
    int trackDrawableColor = Color.argb(255, 0, 0, 0);

    // Example: color (255, 0, 100, 200) blended with (255, 236, 236, 236) gives (255, 118, 168,
    // 218) for both thumb and track.
    if (makeDisabledWhenChecked && checked)
    {
      thumbDrawableColor = Color.argb(255, 236, 236, 236);
      targetColor        = _alphaBlend(targetColor, thumbDrawableColor, true);
      thumbDrawableColor = targetColor;
      trackDrawableColor = targetColor;
    }
    else if (checked)
    {
      thumbDrawableColor = targetColor;
      trackDrawableColor = targetColor;
    }

    try
    {
      // Filters are applied only when a thumb drawable exists; a NullPointerException raised here
      // is logged and not rethrown, so the earlier tint stays.
      if (getThumbDrawable() != null)
      {
        getThumbDrawable().setColorFilter(thumbDrawableColor, PorterDuff.Mode.MULTIPLY);
        getTrackDrawable().setColorFilter(trackDrawableColor, PorterDuff.Mode.MULTIPLY);
      }
    }
    catch (NullPointerException e)
    {
      Logger.error(getClass().getName(), e);
    }
  }

  /**
   * The grayed tint and text color are applied for both true and false.
   */
  public void setEnabledGrayed(boolean enabled)
  {
    super.setEnabled(enabled);

    int thumbDrawableColor = Color.argb(200, 236, 236, 236);
    int trackDrawableColor = Color.argb(200, 0, 0, 0);

    getThumbDrawable().setColorFilter(thumbDrawableColor, PorterDuff.Mode.MULTIPLY);
    getTrackDrawable().setColorFilter(trackDrawableColor, PorterDuff.Mode.MULTIPLY);
    super.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_B4B4B4));
  }

  /**
   * Takes an equal-weight average of each ARGB channel, and the cast to short truncates any
   * fraction, so 0 and 235 average to 117.
   */
  private int _alphaBlend(int color1, int color2, boolean disabled)
  {
    float ratio = 0.5f;
    float inverseRatio = 1 - ratio;
    short a1 = (short) Color.alpha(color1);
    short r1 = (short) Color.red(color1);
    short g1 = (short) Color.green(color1);
    short b1 = (short) Color.blue(color1);
    short a2 = (short) Color.alpha(color2);
    short r2 = (short) Color.red(color2);
    short g2 = (short) Color.green(color2);
    short b2 = (short) Color.blue(color2);

    short a = (short) (a1 * ratio + a2 * inverseRatio);
    short r = (short) (r1 * ratio + r2 * inverseRatio);
    short g = (short) (g1 * ratio + g2 * inverseRatio);
    short b = (short) (b1 * ratio + b2 * inverseRatio);

    return Color.argb(a, r, g, b);
  }
}
