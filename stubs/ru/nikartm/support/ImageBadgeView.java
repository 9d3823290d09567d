package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for ru.nikartm:image-support's ImageBadgeView, which Maven Central does not serve.
 * An image with a round counter badge in its top right corner, with only the members this app
 * calls. Sizes are in pixels.
 */
public class ImageBadgeView extends AppCompatImageView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean badgeVisible;
    private boolean showCounter;
    private int badgeValue;
    private float badgePadding;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
    }

    /** Whether the number is written inside the badge. */
    public void setShowCounter(boolean show) {
        showCounter = show;
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
    }

    public void setBadgeTextSize(float px) {
        textPaint.setTextSize(px);
    }

    public void setBadgePadding(float px) {
        badgePadding = px;
    }

    public void setBadgeTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeVisible) {
            return;
        }
        String text = String.valueOf(badgeValue);
        float radius = Math.max(textPaint.measureText(text), textPaint.getTextSize()) / 2f + badgePadding / 2f;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (showCounter) {
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
