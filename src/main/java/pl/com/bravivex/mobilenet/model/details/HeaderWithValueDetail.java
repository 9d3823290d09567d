/*
 * Shows a black header read from a FieldLabel resource above one text line per value string, all
 * stacked vertically. Values arrive through varargs, so a caller may pass any number of them, and
 * their order is the display order. An empty value list produces an empty layout with no header at
 * all.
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

import app.transition.FieldLabel;

import java.util.ArrayList;
import java.util.List;

import pl.psbank.psbankpl.R;

public class HeaderWithValueDetail extends Detail {

    private FieldLabel headerTextCaption;
    private String[] valueTexts;

    /**
     * When the caller passes an array instead of separate strings, varargs keeps that same array
     * reference rather than a copy.
     */
    public HeaderWithValueDetail(FieldLabel headerTextCaption, String... valueTexts) {
        this.headerTextCaption = headerTextCaption;
        this.valueTexts = valueTexts;
    }

    @Override
    public View getView(Context context) {

        // With no values nothing is drawn, not even the header.
        if (valueTexts.length == 0) {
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

        // The bottom margin belongs to the whole block and spaces it from whatever follows; there
        // is no spacing between individual values.
        linearLayout.setLayoutParams(layoutParams);

        Typeface valueFont = ResourcesCompat.getFont(context, R.font.poppins);
        int valueTextSize = g_2.a(context, R.dimen.text_detail_value_text_size);
        int valueColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        TextView header = new TextView(context);
        header.setText(context.getResources().getString(headerTextCaption.labelRes));
        header.setTypeface(headerFont);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        header.setTextColor(headerColor);

        // Value views are built first and added after the header, so the header always sits on
        // top.
        List<TextView> values = new ArrayList<>();
        for (String valueText : valueTexts) {
            TextView t = new TextView(context);
            t.setText(valueText);
            t.setTypeface(valueFont);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
            t.setTextColor(valueColor);
            // Each value line gets letter spacing of 0.034 em.
            t.setLetterSpacing(0.034F);
            values.add(t);
        }

        linearLayout.addView(header);
        for (TextView t : values) {
            linearLayout.addView(t);
        }
        return linearLayout;
    }
}
