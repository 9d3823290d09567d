/*
 * Stacks a black header read from a FieldLabel resource over a single value text, with a bottom
 * margin under the value. Unlike the amount, value-list and text details, it has no early return,
 * so it always builds both views even when the value is empty.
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

import pl.psbank.psbankpl.R;

public class NameDetail extends Detail {

    private FieldLabel headerTextCaption;
    private String valueText;

    public NameDetail(FieldLabel headerTextCaption, String valueText) {
        this.headerTextCaption = headerTextCaption;
        this.valueText = valueText;
    }

    @Override
    public View getView(Context context) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        Typeface headerFont = ResourcesCompat.getFont(context, R.font.poppins_medium);
        int headerTextSize = g_2.a(context, R.dimen.name_detail_header_text_size);
        int headerColor = ContextCompat.getColor(context, R.color.black_000000);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // The margin is attached to the value TextView rather than the container, so the spacing
        // follows the value line inside this layout.
        int bottomMargin = g_2.a(context, R.dimen.name_detail_margin_bottom);
        layoutParams.setMargins(0, 0, 0, bottomMargin);

        Typeface valueFont = ResourcesCompat.getFont(context, R.font.poppins);
        // The same _standard size is used for every value, whatever its length.
        int valueTextSize = g_2.a(context, R.dimen.name_detail_value_text_size_standard);
        int valueColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        TextView header = new TextView(context);
        header.setText(context.getResources().getText(headerTextCaption.labelRes));
        header.setTypeface(headerFont);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        header.setTextColor(headerColor);

        TextView value = new TextView(context);
        // Only the value view gets layout params; the header keeps the defaults LinearLayout
        // assigns.
        value.setLayoutParams(layoutParams);
        value.setText(valueText);
        value.setTypeface(valueFont);
        value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        value.setTextColor(valueColor);

        linearLayout.addView(header);
        linearLayout.addView(value);

        return linearLayout;
    }
}
