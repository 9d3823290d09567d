/*
 * Builds, in its constructor, a vertical LinearLayout with one row per investment regulation: a
 * checkbox beside a text whose file name is a tappable RegulationLinkSpan. Callers take the
 * finished layout from container, and each span reads this builder's context when clicked.
 */
package app.login.pin;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentRegulation;
import pl.psbank.psbankpl.R;

public final class RegulationListBuilder {
    /**
     * Holds every checkbox id in list order, added as each row is built, whether or not the box is
     * ticked.
     */
    public final ArrayList<Integer> checkedIds = new ArrayList<>();
    public final Context context;
    public final List<InvestmentRegulation> regulations;

    public final LinearLayout container;

    public RegulationListBuilder(Context context, List<InvestmentRegulation> list) {
        this.context = context;
        this.regulations = list;
        this.container = new LinearLayout(context);
        // Orientation 1 is VERTICAL; each row uses 0, HORIZONTAL, and gravity 16, CENTER_VERTICAL.
        this.container.setOrientation(1);
        for (int i = 0; i < this.regulations.size(); i++) {
            InvestmentRegulation investmentRegulation = this.regulations.get(i);
            LinearLayout linearLayout = new LinearLayout(this.context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the margins are raw pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 3, 0, 0);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setGravity(16);
            linearLayout.setOrientation(0);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.setMargins(0, 18, 10, 10);
            CheckBox checkBox = new CheckBox(this.context);
            // The id is the row index, so ids run from 0 to size minus 1 and start again at 0 in
            // each new builder.
            checkBox.setId(i);
            checkBox.setLayoutParams(layoutParams2);
            checkBox.setButtonDrawable(ContextCompat.getDrawable(this.context, R.drawable.checkbox_selector));
            this.checkedIds.add(Integer.valueOf(checkBox.getId()));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
            TextView textView = new TextView(this.context);
            textView.setLayoutParams(layoutParams3);
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link
            // never fires.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            String filename = investmentRegulation.getFilename();
            String string = this.context.getString(R.string.investment_regulation_title);
            String sb = string + " " + filename;
            // indexOf finds the first occurrence: for example, a 10-character title, a space and
            // file name a.pdf give the range 11 to 16.
            int indexOf = sb.indexOf(filename);
            int length = filename.length() + indexOf;
            SpannableString spannableString = new SpannableString(sb);
            RegulationLinkSpan regulationLinkSpan = new RegulationLinkSpan(this, investmentRegulation);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorPrimary));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 18 is SPAN_INCLUSIVE_INCLUSIVE, and both
            // cover only the file name.
            spannableString.setSpan(regulationLinkSpan, indexOf, length, 33);
            spannableString.setSpan(foregroundColorSpan, indexOf, length, 18);
            textView.setText(spannableString);
            // Unit 2 is COMPLEX_UNIT_SP.
            textView.setTextSize(2, 13.0F);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.black_000000));
            linearLayout.addView(checkBox);
            linearLayout.addView(textView);
            this.container.addView(linearLayout);
        }
    }
}
