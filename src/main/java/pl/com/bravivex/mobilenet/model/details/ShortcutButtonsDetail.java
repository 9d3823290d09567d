/*
 * Builds a horizontal row of shortcut buttons, each a circular icon button above a caption of up
 * to two lines. The row is created once in the constructor from the stored Context, and each
 * addImageButton call appends one shortcut to it and returns this for chaining. getView ignores
 * its argument and returns that same row instance every time. Since an Android view can have only
 * one parent, the row can be attached to only one parent at a time. Column and button sizes scale
 * with the display width passed in.
 */
package pl.com.bravivex.mobilenet.model.details;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.v4.media.g_2;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import pl.psbank.psbankpl.R;

public class ShortcutButtonsDetail extends Detail {

    private final Point displaySize;
    /**
     * The Context is captured at construction and used for every view this class creates,
     * including the row returned by getView.
     */
    private final Context context;
    private LinearLayout layout;

    public ShortcutButtonsDetail(Point displaySize, Context context) {
        this.displaySize = displaySize;
        this.context = context;
        // The row must exist before any addImageButton call, so it is built here.
        layout = createLayout();
    }

    public ShortcutButtonsDetail addImageButton(@DrawableRes int smallButtonIcon, @DrawableRes int bigButtonIcon, View.OnClickListener onClickListener, String textToAppendButtonF) {
        LinearLayout buttonLayout = createSingleShortcutLayout();

        ImageButton button;
        // The isTablet boolean resource picks the icon: the big one on tablets and the small one
        // otherwise.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            button = createImageButton(displaySize, bigButtonIcon);
        } else {
            button = createImageButton(displaySize, smallButtonIcon);
        }
        button.setOnClickListener(onClickListener);

        buttonLayout.addView(button);
        buttonLayout.addView(createTextView(textToAppendButtonF));
        layout.addView(buttonLayout);

        return this;
    }

    @Override
    public View getView(Context context) {
        return layout;
    }

    private LinearLayout createLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setHorizontalGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    private LinearLayout createSingleShortcutLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        // Each shortcut column is display width / 5.2 wide, e.g. 1080 px gives (int) 207.69 = 207
        // px, so about five columns fit across the screen.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams((int) (displaySize.x / 5.2), LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setHorizontalGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    private ImageButton createImageButton(Point displaySize, @DrawableRes int buttonIcon) {

        // The button is square, one seventh of the display width: 1080 px gives 154 px, narrower
        // than the 207 px column, so it sits centred within it.
        final int BUTTON_WIDTH = displaySize.x / 7;
        final int BUTTON_HEIGHT = displaySize.x / 7;

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(BUTTON_WIDTH, BUTTON_HEIGHT);

        int topMargin = g_2.a(context, R.dimen.button_detail_margin_top);
        int bottomMargin = 0;
        // Only a top margin is set; the caption below follows directly with no gap.
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);

        ImageButton btn = new ImageButton(context);
        btn.setLayoutParams(layoutParams);
        btn.setClickable(true);
        btn.setFocusable(true);
        btn.setForegroundGravity(Gravity.START);
        btn.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_white));
        btn.setImageResource(buttonIcon);
        // Tints the icon with the primary dark colour, overriding the drawable's own colours.
        btn.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark));

        return btn;
    }

    private TextView createTextView(String textToAppendButtonF) {

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        final Typeface poppinsFont;
        poppinsFont = ResourcesCompat.getFont(context, R.font.poppins);

        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // The caption is limited to two lines, and longer text ends with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setForegroundGravity(Gravity.CENTER);
        // getDimension already returns pixels as a float, which matches COMPLEX_UNIT_PX.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.card_buttons_text_size));
        textView.setTypeface(poppinsFont);
        // Each line is 0.7 of its normal height plus 0.8 dp converted to pixels, which tightens
        // the two-line caption.
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f,
                context.getResources().getDisplayMetrics()),
                0.7f);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_000000));
        textView.setText(textToAppendButtonF);
        return textView;
    }
}
