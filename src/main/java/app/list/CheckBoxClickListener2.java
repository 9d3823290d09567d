/*
 * Makes a tap on a check box tick that box and then fire the target view's click listener through
 * callOnClick, so the box and the target act as one control. Every mode value runs these same two
 * steps, and the clicked view must be a CheckBox or the cast fails.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;

/**
 * Checks the clicked {@link CheckBox} and forwards the click to the target view
 */
public final class CheckBoxClickListener2 implements View.OnClickListener {
    private final View target;
    private final int mode;

    public CheckBoxClickListener2(final int mode, final View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ((CheckBox) view).setChecked(true);
                target.callOnClick();
            } break;

            default: {
                ((CheckBox) view).setChecked(true);
                target.callOnClick();
            }
        }
    }
}
