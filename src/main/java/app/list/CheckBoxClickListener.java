/*
 * Forwards a checkbox click to a target view: the box is forced checked and the target's own click
 * listener is run. Both action branches do the same work.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    // 0 for amount rows, any other value for tax form code rows
    public final int action;

    public final View target;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                CheckBox checkBox = (CheckBox) view;
                // Forced to true, so clicking a checked box never unchecks it.
                checkBox.setChecked(true);
                target.callOnClick();

                break;
            }

            default: {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(true);
                target.callOnClick();
            }
        }
    }

    public CheckBoxClickListener(int action, View target) {
        this.action = action;
        this.target = target;
    }
}
