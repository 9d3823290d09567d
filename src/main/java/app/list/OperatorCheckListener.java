/*
 * Forces the clicked view, which must be a CheckBox, to checked so a tap never unchecks it, then
 * fires the target's click listener.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;

public final class OperatorCheckListener implements View.OnClickListener
{
	public OperatorCheckListener(int mode, View target)
	{
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onClick(View v)
	{
		((CheckBox) v).setChecked(true);
		target.callOnClick();
	}

	public final int mode;

	public final View target;
}
