/*
 * Drives an eleven-position masked PIN caption on a FrameGridBinding keypad. The constructor gives
 * each keypad frame a handler that receives this view, and the shown handlers change enteredDigits
 * through addDigit or a removal followed by refreshDisplay. In the mask, '*' positions always show
 * a bullet and '0' positions set how many digits are accepted; refreshDisplay highlights the next
 * position to fill.
 */
package app.login.pin;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import pl.psbank.psbankpl.R;

import app.databinding.FrameGridBinding;
import app.blik.ui.ClickListener;
import app.auth.listeners.ActionClickListener;
import activities.ClickHandler;
import app.util2.TextUtils2;
import app.span.ColorResourceSpan;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsActionClickListener;

public final class PinEntryView {
    public final Activity activity;
    /**
     * Digits typed so far, oldest first; the delete handler removes from the end.
     */
    public ArrayList<String> enteredDigits;
    /**
     * Must hold at least eleven characters, since refreshDisplay reads indexes 0 to 10.
     */
    public final String pinMask;
    public TextView pinDisplay;
    public final FrameGridBinding shortcutsBinding;

    public PinEntryView(Activity activity, FrameGridBinding frameGridBinding, String text) {
        this.activity = activity;
        this.shortcutsBinding = frameGridBinding;
        this.pinMask = text;
        this.enteredDigits = new ArrayList<>();
        this.pinDisplay = frameGridBinding.captionView;

        frameGridBinding.thirdFrame.setOnClickListener(new PinDigitClickListener(this, 0));
        frameGridBinding.fourthFrame.setOnClickListener(new PinDigitClickListener2(this, 0));
        frameGridBinding.fifthFrame.setOnClickListener(new ClickListener(this, 3));
        frameGridBinding.sixthFrame.setOnClickListener(new ShortcutsClickListener(this, 8));
        frameGridBinding.seventhFrame.setOnClickListener(new ClickHandler(this, 4));
        frameGridBinding.eighthFrame.setOnClickListener(new ActionClickListener(this, 10));
        frameGridBinding.ninthFrame.setOnClickListener(new ShortcutsActionClickListener(this, 3));
        frameGridBinding.tenthFrame.setOnClickListener(new PinDigitClickListener(this, 1));
        frameGridBinding.eleventhFrame.setOnClickListener(new PinDeleteClickListener(this, 1));
        frameGridBinding.secondFrame.setOnClickListener(new PinDigitClickListener2(this, 1));
        frameGridBinding.firstFrame.setOnClickListener(new PinDeleteClickListener(this, 0));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the caption is 40dp.
        frameGridBinding.captionView.setTextSize(1, 40.0F);
        // Drawn once here so the mask shows before any key is pressed.
        refreshDisplay();
    }

    public final void refreshDisplay() {
        TextView textView = this.shortcutsBinding.captionView;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // '*' marks a hidden position, any other mask character takes the next entered digit
        for (int i2 = 0; i2 < 11; i2++) {
            // A mask shorter than eleven characters throws StringIndexOutOfBoundsException here.
            char charAt = this.pinMask.charAt(i2);
            String str = "_";
            if (charAt == '*') {
                str = "•";
            } else if (this.enteredDigits.size() > i) {
                str = this.enteredDigits.get(i);
                i++;
            }
            sb.append(str);
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        // highlighted position: the first unfilled '0' slot, or the last filled one when all are filled
        int cursor = 0;
        int lastFilled = 0;
        int zeroSlots = 0;
        // For mask *0*0*0*0*0* with two digits, slots 1 and 3 are filled and the loop breaks at 5.
        // With five digits it runs to the end and falls back to 9. Only '0' counts here, while the
        // building loop above also fills other non-'*' characters.
        while (true) {
            if (cursor >= 11) {
                cursor = lastFilled;
                break;
            }
            if (this.pinMask.charAt(cursor) == '0') {
                zeroSlots++;
                if (this.enteredDigits.size() < zeroSlots) {
                    break;
                }
                lastFilled = cursor;
            }
            cursor++;
        }
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; with a cursor of 10 the last grey span is empty.
        spannableString.setSpan(new ColorResourceSpan(R.color.gray_949494), 0, cursor, 18);
        spannableString.setSpan(new ColorResourceSpan(R.color.colorPrimary), cursor, cursor + 1, 18);
        spannableString.setSpan(new ColorResourceSpan(R.color.gray_949494), cursor + 1, 11, 18);
        Typeface font = ResourcesCompat.getFont(this.activity, R.font.poppins_bold);
        textView.setTypeface(font);
        textView.setLetterSpacing(0.1F);
        textView.setText(spannableString);
    }


    public final int getZeroCount() {
        int i = 0;
        if (!TextUtils2.isEmpty(this.pinMask)) {
            int i2 = 0;
            int i3 = 0;
            while (i2 < this.pinMask.length()) {
                // Counts every '0' in the whole mask, not only in its first eleven characters.
                int charAt = '0' == this.pinMask.charAt(i2) ? i3 + 1 : i3;
                i2++;
                i3 = charAt;
            }
            i = i3;
        }
        return i;
    }

    public final void addDigit(String str) {
        // A digit is taken only while there are fewer digits than '0' slots, so a mask without '0'
        // accepts none.
        if (this.enteredDigits.size() <= getZeroCount() - 1) {
            this.enteredDigits.add(str);
            refreshDisplay();
        }
    }
}
