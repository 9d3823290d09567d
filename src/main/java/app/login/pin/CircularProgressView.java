/*
 * Abstract base view for a progress ring. It keeps one stroke paint with round caps, anti-aliased
 * by flag 1, and draws open arcs inside arcBounds, which subclasses must set before drawArc runs;
 * angle is only stored and returned here.
 */
package app.login.pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class CircularProgressView extends View {
    public RectF arcBounds;
    public float angle;
    public Paint arcPaint;

    public CircularProgressView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.arcPaint = new Paint(1);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void drawArc(Canvas canvas, int arcColor, int strokeWidth, float sweepAngle) {
        this.arcPaint.setColor(arcColor);
        this.arcPaint.setStrokeWidth(strokeWidth);
        // 270 degrees is the top of an Android canvas, a positive sweep runs clockwise, and
        // useCenter false leaves the arc open.
        canvas.drawArc(this.arcBounds, 270.0F, sweepAngle, false, this.arcPaint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }


}
