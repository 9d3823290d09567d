/*
 * Builds the caption text for a regulation screen, with one phrase turned into a tappable link in
 * colorPrimary that opens a given address. Subclasses implement showRegulation and can call
 * makeRegulationText to get the styled caption.
 */
package app.blik;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.listeners.ProgressActivityBase;

import pl.psbank.psbankpl.R;

public abstract class BlikRegulationBase extends ProgressActivityBase {
    public abstract void showRegulation(String str);

    public final SpannableString makeRegulationText(final String str) {
        String string = getString(R.string.blik_regulation_caption);
        String string2 = getString(R.string.blik_regulation_caption_link);
        // The link phrase must occur inside the caption text. If it does not, indexOf returns -1
        // and setSpan below throws because the start is negative.
        final int indexOf = string.indexOf(string2);
        final int length2 = string2.length() + indexOf;
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View view) {
                // Each tap parses the str captured when the text was built and starts an
                // ACTION_VIEW intent, so str must be a URI that some installed app can open.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                BlikRegulationBase.this.startActivity(intent);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.colorPrimary);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not linked; flag
        // 18 on the colour span is SPAN_INCLUSIVE_INCLUSIVE.
        spannableString.setSpan(linkSpan, indexOf, length2, 33);
        spannableString.setSpan(foregroundColorSpan, indexOf, length2, 18);
        return spannableString;
    }
}
