/*
 * After a layout pass wraps the first view's text onto several lines, the text from the second
 * line onward is moved into the second view, which is then made visible.
 */
package app.login.support;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class TwoLineSplitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView firstLineView;
    public final TextView secondLineView;

    public TwoLineSplitListener(TextView firstLineView, TextView secondLineView) {
        this.firstLineView = firstLineView;
        this.secondLineView = secondLineView;
    }

    @Override
    public void onGlobalLayout() {
        TextView firstLine = firstLineView;
        Layout layout = firstLine.getLayout();
        // The layout is null before the first layout pass; text that fits on a single line is left
        // unchanged.
        if (layout != null && layout.getLineCount() > 1) {
            CharSequence text = firstLine.getText();
            // This is the offset where line two starts. For example, "Transfer to savings"
            // wrapping before "savings" gives 12.
            int splitIndex = firstLine.getLayout().getLineStart(1);

            String first = text.subSequence(0, splitIndex).toString().trim();
            String second = text.subSequence(splitIndex, text.length()).toString().trim();

            // The listener is never removed here, so each later layout pass checks the shortened
            // text again.
            firstLine.setText(first);
            secondLineView.setText(second);
            secondLineView.setVisibility(View.VISIBLE);
        }
    }
}
