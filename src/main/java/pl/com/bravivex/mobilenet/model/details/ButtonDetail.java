/*
 * Builds one fixed-size button centred inside its own LinearLayout, with caption, background
 * drawable and click listener supplied at construction. The text colour defaults to white and can
 * be replaced through the four-argument constructor. The button's width, height and vertical
 * margins come from dimension resources, and the caption is read from the FieldLabel's resource id
 * each time getView runs.
 */
package pl.com.bravivex.mobilenet.model.details;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.media.g_2;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.transition.FieldLabel;

import pl.psbank.psbankpl.R;

public class ButtonDetail extends Detail {

    private final FieldLabel buttonTextCaption;
    private final int backgroundDrawableInt;
    private final View.OnClickListener onClickListener;
    /**
     * This is a colour resource id, not a resolved colour; getView resolves it with
     * ContextCompat.getColor.
     */
    private int textColorInt = R.color.white_FFFFFF;

    public ButtonDetail(FieldLabel buttonTextCaption, int backgroundDrawableInt, View.OnClickListener onClickListener) {
        this.buttonTextCaption = buttonTextCaption;
        this.backgroundDrawableInt = backgroundDrawableInt;
        this.onClickListener = onClickListener;
    }

    public ButtonDetail(FieldLabel buttonTextCaption, int backgroundDrawableInt, View.OnClickListener onClickListener, int textColorInt) {
        this.buttonTextCaption = buttonTextCaption;
        this.backgroundDrawableInt = backgroundDrawableInt;
        this.onClickListener = onClickListener;
        this.textColorInt = textColorInt;
    }

    @Override
    public View getView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);

        // The width and height are fixed from resources rather than wrapping the text, so the
        // button keeps the same size whatever its caption.
        final int BUTTON_WIDTH = g_2.a(context, R.dimen.button_width);
        final int BUTTON_HEIGHT = g_2.a(context, R.dimen.button_height);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(BUTTON_WIDTH, BUTTON_HEIGHT);

        int topMargin = g_2.a(context, R.dimen.button_detail_margin_top);
        int bottomMargin = g_2.a(context, R.dimen.button_detail_margin_bottom);
        // Only vertical margins are set; horizontal placement comes from the container's CENTER
        // gravity.
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);

        Typeface buttonFont = ResourcesCompat.getFont(context, R.font.poppins_bold);
        int buttonTextSize = g_2.a(context, R.dimen.button_text_size);
        int buttonTextColor = ContextCompat.getColor(context, textColorInt);
        Drawable buttonBackground = ContextCompat.getDrawable(context, backgroundDrawableInt);

        Button button = new Button(context);
        button.setLayoutParams(layoutParams);
        button.setText(context.getResources().getText(buttonTextCaption.labelRes));
        button.setTypeface(buttonFont);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        button.setTextColor(buttonTextColor);
        // Letter spacing is measured in ems, so 0.075 adds 7.5% of the text size between
        // characters.
        button.setLetterSpacing(0.075F);
        button.setBackground(buttonBackground);
        // The listener is attached exactly as passed to the constructor.
        button.setOnClickListener(onClickListener);

        linearLayout.addView(button);
        return linearLayout;
    }
}
