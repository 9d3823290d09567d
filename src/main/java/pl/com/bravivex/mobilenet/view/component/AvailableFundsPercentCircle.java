/*
 * Draws a ring whose progress is the stored sweep angle in degrees. Each draw reuses one paint,
 * first for a thin white full circle and then for a thicker primary-colored arc. Both arcs start
 * at the top of the circle and share bounds inset by the stroke width.
 */
package pl.com.bravivex.mobilenet.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.psbank.psbankpl.R;

public class AvailableFundsPercentCircle extends View
{
  /**
   * Shared by both arcs; color and stroke width are reset before each drawArc, so the order inside
   * onDraw matters.
   */
  public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final int strokeWidth;
  public final RectF arcBounds;

  public float getAngle()
  {
    return angle;
  }

  /**
   * Only stores the value; the ring shows the new sweep on its next draw.
   */
  public void setAngle(float angle)
  {
    this.angle = angle;
  }

  public float angle;

  public AvailableFundsPercentCircle(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeCap(Paint.Cap.ROUND);
    arcPaint.setColor(Color.WHITE);

    angle = 0f;
    strokeWidth = (int) context.getResources().getDimension(R.dimen._9sdp);
    float size = context.getResources().getDimension(R.dimen._160sdp);

    // Example: a stroke of 20 and a size of 300 give the rectangle (20, 20, 280, 280).
    arcBounds = new RectF(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    // Background circle
    arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_FFFFFF));
    arcPaint.setStrokeWidth(10);
    // In Android's drawArc, 270 degrees is the top of the circle, so the full track and the
    // progress arc both start at twelve o'clock and run clockwise.
    canvas.drawArc(arcBounds, 270, 360, false, arcPaint);

    // Foreground circle with progress
    arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    arcPaint.setStrokeWidth(strokeWidth);
    // angle is a sweep in degrees: 90 fills a quarter of the ring and 360 fills all of it.
    canvas.drawArc(arcBounds, 270, angle, false, arcPaint);
  }
}
