/*
 * Relays a click from one view to another view's click listener; action 0 forwards unchanged, and
 * any other action first ticks the clicked view, which must be a CheckBox.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;

import app.list.AccountSelectAdapter;

public final class ForwardingClickListener implements View.OnClickListener {
    public final View target;
    public final int action;

    public ForwardingClickListener(int action,View target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // callOnClick runs the target's listener directly, without performClick's sound or
        // accessibility event, and does nothing if none is set.
        switch (action){
            case 0:
                target.callOnClick();break;
            default:
            {
                int defaultValue = AccountSelectAdapter.AccountRowHolder.defaultType;
                // The clicked view is the row's checkbox; keep it checked and forward to the row
                ((CheckBox) view).setChecked(true);
                target.callOnClick();
            }
            break;
        }
    }
}
