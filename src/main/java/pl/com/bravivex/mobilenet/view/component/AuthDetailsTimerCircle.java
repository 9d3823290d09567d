/*
 * Draws a progress ring on top of CircularProgressView: a full gray track, then a primary-colored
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

public class AuthDetailsTimerCircle extends CircularProgressView
{
  public AuthDetailsTimerCircle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    float size = context.getResources().getDimension(R.dimen.auth_timer_circle_size);
    int strokeWidth = 15;

    // Square bounds inset by 15 on each side; for example, a size of 120 gives the rectangle (15,
    // 15, 105, 105).
    arcBounds = new RectF(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    // Background circle
    drawArc(canvas, ContextCompat.getColor(getContext(), R.color.gray_D5D5D5), 5, 360f);

    // Foreground circle with progress
    drawArc(canvas, ContextCompat.getColor(getContext(), R.color.colorPrimary), 15, angle);
  }
}
