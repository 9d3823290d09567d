package listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

/**
 * A touch outside the fields of the investment form takes the focus off the focused field and
 * hides the keyboard. The touch itself is not consumed.
 */
public final class FormTouchListener implements View.OnTouchListener {
    public final InvestmentProposalFormActivity activity;

    public FormTouchListener(InvestmentProposalFormActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
            ViewUtils.hideKeyboard(activity, focused);
        }
        return false;
    }
}
