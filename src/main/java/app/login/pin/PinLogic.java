package app.login.pin;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import pl.psbank.psbankpl.R;

import app.databinding.PinPadFieldsBinding;
import app.ui.listeners.ActivityActionClickListener;
import app.ui.listeners.ScreenActionClickListener;
import app.view.handlers.IndexedClickListener;
import activities.ClickHandler;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsActionClickListener;

public final class PinLogic {
    public final Activity activity;
    public ArrayList<String> digits;
    public FrameLayout pinLayout;
    public TextView pinText;
    public final PinPadFieldsBinding pinBinding;
    public final int minLength;
    public final int maxLength;
    public final String hint;

    public PinLogic(Activity activity, PinPadFieldsBinding pinPadFieldsBinding, int i, int i2, String str) {
        this.activity = activity;
        this.pinBinding = pinPadFieldsBinding;
        this.minLength = i;
        this.maxLength = i2;
        this.hint = str;
        init();
    }

    public final String getPin() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.digits.size(); i++) {
            sb.append(this.digits.get(i));
        }
        return sb.toString();
    }


    public final boolean isValidLength() {
        return this.digits.size() >= this.minLength && this.digits.size() <= this.maxLength;
    }

    public final void addDigit(String str) {
        if (this.digits.size() <= this.maxLength - 1) {
            this.digits.add(str);
            updateDisplay();
        }
    }

    /**
     * Empties the PIN entered so far, as after a wrong PIN or a finished request.
     */
    public final void clear() {
        this.digits.clear();
        updateDisplay();
    }

    public final void init() {
        this.digits = new ArrayList<>();
        this.pinText = this.pinBinding.peselTextView;
        this.pinLayout = this.pinBinding.fingerprintFrame;
        this.pinBinding.number1Frame.setOnClickListener(new PinDigitClickListener3(this, 0));
        this.pinBinding.number2Frame.setOnClickListener(new PinDigitClickListener4(this, 0));
        this.pinBinding.number3Frame.setOnClickListener(new ShortcutsActionClickListener(this, 4));
        this.pinBinding.number4Frame.setOnClickListener(new IndexedClickListener(this, 5));
        this.pinBinding.number5Frame.setOnClickListener(new ScreenActionClickListener(this, 7));
        this.pinBinding.number6Frame.setOnClickListener(new ActivityActionClickListener(this, 6));
        this.pinBinding.number7Frame.setOnClickListener(new PinDigitClickListener3(this, 1));
        this.pinBinding.number8Frame.setOnClickListener(new PinDeleteClickListener2(this, 1));
        this.pinBinding.number9Frame.setOnClickListener(new ClickHandler(this, 5));
        this.pinBinding.number0Frame.setOnClickListener(new PinDigitClickListener4(this, 1));
        this.pinBinding.deleteSpaceFrame.setOnClickListener(new PinDeleteClickListener2(this, 0));
        this.pinBinding.deleteSpaceFrame.setOnLongClickListener(new PinClearLongClickListener(this));
        if (this.maxLength > 10) {
            this.pinBinding.peselTextView.setTextSize(1, 40.0F);
        }
        updateDisplay();
    }

    public final void updateDisplay() {
        SpannableString str;
        TextView textView = this.pinBinding.peselTextView;
        if (this.digits.size() == 0) {
            SpannableString spannableString = new SpannableString(this.hint);
            spannableString.setSpan(new AbsoluteSizeSpan(this.activity.getResources().getDimensionPixelSize(R.dimen.pin_pad_default_text_size)), 0, this.hint.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.gray_949494)), 0, this.hint.length(), 0);
            str = spannableString;
            this.pinBinding.peselTextView.setTypeface(ResourcesCompat.getFont(this.activity, R.font.poppins_medium));
            this.pinBinding.peselTextView.setLetterSpacing(0.0F);
        } else {
            // with a fixed length all positions are shown, the unfilled ones greyed out
            SpannableString spannableString2 = new SpannableString(new String(new char[this.minLength == this.maxLength ? this.minLength : this.digits.size()]).replace("\u0000", "•"));
            if (this.minLength == this.maxLength) {
                spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.gray_949494)), this.digits.size(), this.maxLength, 33);
            }
            this.pinBinding.peselTextView.setTypeface(ResourcesCompat.getFont(this.activity, R.font.poppins_bold));
            this.pinBinding.peselTextView.setLetterSpacing(0.1F);
            str = spannableString2;
        }
        textView.setText(str);
    }


}
