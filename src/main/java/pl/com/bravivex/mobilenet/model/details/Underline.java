/*
 * Draws a thin grey horizontal rule as a plain View whose height and vertical margins come from
 * dimension resources.
 */
package pl.com.bravivex.mobilenet.model.details;

import android.content.Context;
import android.support.v4.media.g_2;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import pl.psbank.psbankpl.R;

public class Underline extends Detail {
    @Override
    public View getView(Context context) {
        View underline = new View(context);

        int height = g_2.a(context, R.dimen.underline_height);
        int topMargin = g_2.a(context, R.dimen.underline_margin_top);
        int bottomMargin = g_2.a(context, R.dimen.underline_margin_bottom);
        // The rule has no content, so its background colour is all that shows.
        int color = ContextCompat.getColor(context, R.color.gray_E1E1E1);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        // The top and bottom margins set the gap between the rule and its neighbours, while the
        // height resource sets its thickness.
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);

        underline.setLayoutParams(layoutParams);
        underline.setBackgroundColor(color);

        return underline;
    }
}
