/*
 * Builds a vertical list of "label: value" rows from a map, skipping blank values and the literal
 * text "null". Rows follow the map's iteration order; each is a horizontal pair of header and
 * value text views. The value is coloured by whether it looks like a signed or unsigned amount
 * with a three-letter code, and it is shown through DateUtils when it parses as yyyy-MM-dd. A
 * layout listener switches a row to vertical once its value wraps past one line.
 */
package pl.com.bravivex.mobilenet.model;

import network.DateUtils;

import org.threeten.bp.LocalDate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DateTimeParseException;

import app.transition.FieldLabel;

import app.util2.TextUtils2;

import java.util.Map;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

public class TransactionDetails {

    private final LinearLayout contentLayout;
    private final Map<FieldLabel, String> detailsMap;
    /**
     * Holds the resolved colorPrimary integer, read once at construction and exposed through
     * getPrimaryColor.
     */
    @IdRes
    private final int primaryColor;

    public TransactionDetails(Context context, Map<FieldLabel, String> detailsMap) {
        this.contentLayout = new LinearLayout(context);
        this.detailsMap = detailsMap;
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // Views are built eagerly here, so contentLayout is already filled when the constructor
        // returns.
        buildTransactionDetails(context);
    }

    /**
     * Rejects values that fail TextUtils2.isNotBlank and values equal to "null" after trimming,
     * such as " null ".
     */
    public static boolean isNotEmpty(String value) {
        return TextUtils2.isNotBlank(value) && !value.trim().equals("null");
    }

    /**
     * An entry whose value fails isNotEmpty adds no row at all, so its label is not shown either.
     */
    private void buildTransactionDetails(Context context) {
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        for (Map.Entry<FieldLabel, String> entry : detailsMap.entrySet()) {
            String value = entry.getValue();
            FieldLabel label = entry.getKey();
            if (isNotEmpty(value)) {
                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.addView(createHeaderTextView(context, label.labelRes));
                rowLayout.addView(createValueTextView(context, rowLayout, value));
                contentLayout.addView(rowLayout);
            }
        }
    }

    /**
     * The label text is resolved through BSMobileNet.context, not the passed context. A colon is
     * appended, and a 10 px right margin separates it from the value.
     */
    @SuppressLint("SetTextI18n")
    private TextView createHeaderTextView(Context context,
                                          @StringRes int fieldLabel) {
        LinearLayout.LayoutParams textViewHeaderLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewHeaderLayoutParams.setMargins(0, 0, 10, 0);
        Typeface detailsTypeface = ResourcesCompat.getFont(context, R.font.poppins);
        int color = ContextCompat.getColor(context, R.color.gray_B4B4B4);
        String transactionDetailsField = BSMobileNet.context.getResources().getString(fieldLabel);
        TextView textViewHeader = new TextView(context);
        textViewHeader.setLayoutParams(textViewHeaderLayoutParams);
        textViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.transaction_details_text_size));
        textViewHeader.setTypeface(detailsTypeface);
        textViewHeader.setTextColor(color);
        textViewHeader.setText(transactionDetailsField + ":");
        return textViewHeader;
    }

    /**
     * Whole-string regex matches: a leading minus, at least one character, whitespace and three
     * capitals gives red ("-12,50 PLN"). A leading digit followed by at least one more character
     * before the whitespace gives green ("12 PLN"). "5 PLN" stays black because .+ needs a
     * character between the digit and the space.
     */
    private TextView createValueTextView(Context context,
                                         LinearLayout rowLayout,
                                         String value) {
        Typeface detailsTypeface = ResourcesCompat.getFont(context, R.font.poppins);
        TextView textViewBody = new TextView(context);
        textViewBody.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.transaction_details_text_size));
        textViewBody.setTypeface(detailsTypeface);
        // Negative amounts are red, positive amounts green, anything else black
        int color = value.matches("^[-].+\\s\\p{Upper}{3}$")
                ? R.color.red_C41212
                : value.matches("^\\d+.+\\s\\p{Upper}{3}$")
                ? R.color.green_2AA24F
                : R.color.black_000000;
        textViewBody.setTextColor(ContextCompat.getColor(context, color));

        DateTimeFormatter defaultFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
        DateTimeFormatterBuilder patternBuilder = new DateTimeFormatterBuilder();
        patternBuilder.appendPattern("yyyy-MM-dd");
        DateTimeFormatter formatter = patternBuilder.toFormatter();
        // The parse result is discarded; only whether parsing succeeds decides if
        // DateUtils.toDisplayDate formats the text.
        boolean isParsed = false;
        // Only values matching yyyy-MM-dd are reformatted via toDisplayDate. On a
        // DateTimeParseException the raw text is shown.
        try {
            LocalDate.parse(value, formatter);
            isParsed = true;
        } catch (DateTimeParseException e) {
        }
        if (isParsed) {
            textViewBody.setText(DateUtils.toDisplayDate(value));
        } else {
            textViewBody.setText(value);
        }
        setObservers(textViewBody, rowLayout);
        return textViewBody;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public Map<FieldLabel, String> getDetailsMap() {
        return detailsMap;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * getLayout is null before the first layout pass, hence the check. The listener is never
     * removed and never switches back, so a row stays vertical once any layout pass sees two or
     * more lines.
     */
    private void setObservers(TextView textViewBody, LinearLayout rowLayout) {
        ViewTreeObserver vto = textViewBody.getViewTreeObserver();
        // Stacks header and value vertically once the value wraps
        vto.addOnGlobalLayoutListener(() -> {
            Layout layout = textViewBody.getLayout();
            if (layout != null && layout.getLineCount() > 1) {
                rowLayout.setOrientation(LinearLayout.VERTICAL);
            }
        });
    }
}
