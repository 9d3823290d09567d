/*
 * Renders a single plain string as one medium-weight black line in a vertical layout with a bottom
 * margin. An empty string gives an empty layout.
 */
package pl.com.bravivex.mobilenet.model.details;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.g_2;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import pl.psbank.psbankpl.R;

public class TextDetail extends Detail {

    private final String text;

    public TextDetail(String text) {
        this.text = text;
    }

    @Override
    public View getView(Context context) {
        // Only an empty string is skipped; a whitespace-only string still renders as a line.
        if (text.length() == 0) {
            return new LinearLayout(context);
        }

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        Typeface headerFont = ResourcesCompat.getFont(context, R.font.poppins_medium);
        int headerTextSize = g_2.a(context, R.dimen.text_detail_header_text_size);
        int headerColor = ContextCompat.getColor(context, R.color.black_000000);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        int bottomMargin = g_2.a(context, R.dimen.text_detail_margin_bottom);
        layoutParams.setMargins(0, 0, 0, bottomMargin);

        // The margin goes on the container and reuses the text_detail dimensions shared with
        // HeaderWithValueDetail, so the two space themselves alike.
        linearLayout.setLayoutParams(layoutParams);

        TextView header = new TextView(context);
        // This single view carries the text itself; there is no separate value line.
        header.setText(text);
        header.setTypeface(headerFont);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        header.setTextColor(headerColor);

        linearLayout.addView(header);
        return linearLayout;
    }
}
