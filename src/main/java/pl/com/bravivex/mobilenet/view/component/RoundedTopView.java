/*
 * Draws the rounded top edge of a panel by painting only outside rounded rectangles, leaving the
 * interior transparent. The outer and inner rectangles round only their top-left and top-right
 * corners, and the inner one starts gradientHeight lower. Each draw first clips to everything
 * outside the inner shape and paints a gray shading that fades downward and out from both top
 * corners. It then also clips to everything outside the outer shape and fills that area with
 * white. As a result, white covers the corners outside the outer curve and the gray band shows
 * between the two curves.
 */
package pl.com.bravivex.mobilenet.view.component;

import network.DateUtils;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.psbank.psbankpl.R;

public class RoundedTopView extends View {
    public final Path path = new Path();
    /**
     * Eight values as Path.addRoundRect expects: x and y radius for top-left, top-right,
     * bottom-right and bottom-left. Only the first four are set, so both bottom corners stay
     * square.
     */
    public final float[] outerRadii = new float[8];
    public final float[] innerRadii = new float[8];
    /**
     * Kept as 40 and passed through dpToPx on every draw.
     */
    public final float gradientRadius;
    public float gradientHeight;
    public int fillColor;
    public int gradientColor;
    public int colorTransparent;
    public Paint gradientPaint;

    public RoundedTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientRadius = 40;
        gradientHeight = DateUtils.dpToPx(getContext(), 7);

        outerRadii[0] = DateUtils.dpToPx(getContext(), 40);
        outerRadii[1] = DateUtils.dpToPx(getContext(), 40);
        outerRadii[2] = DateUtils.dpToPx(getContext(), 40);
        outerRadii[3] = DateUtils.dpToPx(getContext(), 40);

        innerRadii[0] = DateUtils.dpToPx(getContext(), 35);
        innerRadii[1] = DateUtils.dpToPx(getContext(), 35);
        innerRadii[2] = DateUtils.dpToPx(getContext(), 35);
        innerRadii[3] = DateUtils.dpToPx(getContext(), 35);

        fillColor = ContextCompat.getColor(getContext(), R.color.white_FFFFFF);
        gradientColor = ContextCompat.getColor(getContext(), R.color.gray_FFEEEEEE);
        colorTransparent = ContextCompat.getColor(getContext(), android.R.color.transparent);

        gradientPaint = new Paint(0);
        gradientPaint.setColor(gradientColor);
        // An inner blur with radius 200 softens the shaded area's edges inward.
        gradientPaint.setMaskFilter(new BlurMaskFilter(200, BlurMaskFilter.Blur.INNER));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Shader gradientTop =
                new LinearGradient(
                        0f,
                        0f,
                        0f,
                        gradientHeight,
                        gradientColor,
                        colorTransparent,
                        Shader.TileMode.CLAMP
                );

        // Centered on the top-left corner; the one below is centered on the top-right corner at
        // the current width, so both are rebuilt each draw.
        Shader gradientTopLeft =
                new RadialGradient(
                        0f,
                        0f,
                        DateUtils.dpToPx(getContext(), gradientRadius),
                        gradientColor,
                        colorTransparent,
                        Shader.TileMode.CLAMP
                );

        Shader gradientTopRight =
                new RadialGradient(
                        getWidth(),
                        0f,
                        DateUtils.dpToPx(getContext(), gradientRadius),
                        gradientColor,
                        colorTransparent,
                        Shader.TileMode.CLAMP
                );

        // The vertical band and the two corner gradients are combined with OVERLAY in two steps,
        // so all three shape the final shading.
        ComposeShader composeShader = new ComposeShader(gradientTop, gradientTopLeft, PorterDuff.Mode.OVERLAY);
        ComposeShader composedShader2 = new ComposeShader(composeShader, gradientTopRight, PorterDuff.Mode.OVERLAY);

        gradientPaint.setShader(composedShader2);

        path.reset();
        path.addRoundRect(0f, gradientHeight, getWidth(), getHeight(), innerRadii, Path.Direction.CW);
        // The inverse fill type makes clipPath keep everything outside the rounded rectangle
        // instead of inside it.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.clipPath(path);

        canvas.drawPaint(gradientPaint);

        path.reset();
        path.addRoundRect(0f, 0f, getWidth(), getHeight(), outerRadii, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // Clips are cumulative, so the white fill lands only outside both rounded shapes.
        canvas.clipPath(path);

        canvas.drawColor(fillColor);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
    }
}
