package app.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import pl.com.bravivex.mobilenet.application.BSMobileNet;

/**
 * Colours the spanned text with a colour resource, resolved when the text is drawn.
 */
public final class ColorResourceSpan extends CharacterStyle implements UpdateAppearance {

    @ColorRes
    public final int colorRes;

    public ColorResourceSpan(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(ContextCompat.getColor(BSMobileNet.context, colorRes));
    }
}
