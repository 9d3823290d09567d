/*
 * Draws a timer-style ring on top of CircularProgressView: a full gray track and a primary-colored
 * arc whose sweep is the inherited angle.
 */
package pl.com.bravivex.mobilenet.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.login.pin.CircularProgressView;

import pl.psbank.psbankpl.R;

public class BlikT6CodeTimerCircle extends CircularProgressView
{
  public BlikT6CodeTimerCircle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    float size = context.getResources().getDimension(R.dimen.blik_code_timer_circle_size);
    int strokeWidth = 17;

    // Square bounds inset by 17 on each side; for example, a size of 200 gives the rectangle (17,
    // 17, 183, 183).
    arcBounds = new RectF(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    // Background circle
    drawArc(canvas, ContextCompat.getColor(getContext(), R.color.gray_D5D5D5), 10, 360f);

    // Foreground circle with progress
    drawArc(canvas, ContextCompat.getColor(getContext(), R.color.colorPrimary), 17, angle);
  }
}
