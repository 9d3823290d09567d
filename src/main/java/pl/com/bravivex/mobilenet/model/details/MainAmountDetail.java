/*
 * Renders a grey header above a bold, black amount with its currency in a vertical layout, using
 * its own set of size and padding dimensions. Unlike AmountDetail, the colour and font of the
 * amount cannot be overridden, since only the three-argument constructor exists.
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

import app.util2.TextUtils2;

import app.input.AmountFormatter;

import pl.psbank.psbankpl.R;

public class MainAmountDetail extends Detail {

    private FieldLabel headerTextCaption;
    private String amountText;
    private String currency;


    public MainAmountDetail(FieldLabel headerTextCaption, String amountText, String currency) {
        this.headerTextCaption = headerTextCaption;
        this.amountText = amountText;
        this.currency = currency;
    }

    @Override
    public View getView(Context context) {

        // A blank amount returns an empty layout, so the caller can add this detail
        // unconditionally.
        if (TextUtils2.isBlank(amountText)) {
            return new LinearLayout(context);
        }

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        Typeface headerFont = ResourcesCompat.getFont(context, R.font.poppins);
        // These dimensions go to setTextSize as COMPLEX_UNIT_PX, so they are treated as pixels.
        int headerTextSize = g_2.a(context, R.dimen.main_amount_detail_header_text_size);
        int headerColor = ContextCompat.getColor(context, R.color.gray_949494);

        Typeface amountFont = ResourcesCompat.getFont(context, R.font.poppins_bold);
        int amountTextSize = g_2.a(context, R.dimen.main_amount_detail_amount_text_size);
        int amountColor = ContextCompat.getColor(context, R.color.black_000000);
        int paddingTop = g_2.a(context, R.dimen.main_amount_detail_padding_top);

        TextView header = new TextView(context);
        header.setText(context.getResources().getText(headerTextCaption.labelRes));
        header.setTypeface(headerFont);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        header.setTextColor(headerColor);

        TextView amountTextView = new TextView(context);
        // The text is the formatter output, a space, then the currency; string concatenation turns
        // a null currency into the literal "null".
        amountTextView.setText(AmountFormatter.formatAmount(amountText) + " " + currency);
        amountTextView.setTypeface(amountFont);
        amountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
        amountTextView.setTextColor(amountColor);
        // Top padding alone separates the amount from the header above it.
        amountTextView.setPadding(0, paddingTop, 0, 0);

        linearLayout.addView(header);
        linearLayout.addView(amountTextView);

        return linearLayout;
    }
}
