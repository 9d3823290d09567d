/*
 * Handles a tap on one row of an account picker list. It stores the tapped row's number in that
 * row's adapter, moves the shared selected position to this row and checks it. It then hands the
 * account back as the host activity's result and posts a delayed task on a Handler.
 */
package app.list;

import android.os.Handler;
import android.view.View;

import intents.IntentBuilder;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;

/**
 * Records the tapped account as selected, checks it, then returns the account to
 * LoginScreenAdjustmentActivity, which asked for it (request code 101).
 */
public final class AccountClickListener implements View.OnClickListener
{
	public AccountClickListener(AccountSelectAdapter.AccountRowHolder holder, AccountSelectAdapter.AccountClickListener selectionCallback, AccountBaseInfo account)
	{
		this.holder = holder;
		this.selectionCallback = selectionCallback;
		this.account = account;
	}

	@Override
	public void onClick(View v)
	{
		String number = holder.numberView.getText().toString();
		// The selection is kept as the number text shown in the row, not as the account object.
		holder.adapter.selectedAccountNumber = number;
		// headerType is static, so every AccountSelectAdapter shares it as the last selected
		// position. The old position is rebound before it is overwritten, while the tapped row is
		// checked directly below instead of being rebound.
		if (AccountSelectAdapter.headerType != holder.getAdapterPosition())
		{
			holder.adapter.notifyItemChanged(AccountSelectAdapter.headerType);
			AccountSelectAdapter.headerType = holder.getAdapterPosition();
		}

		holder.checkBox.setChecked(true);

		// Both casts throw ClassCastException unless the callback, and the object it holds, have
		// exactly these types.
		LoginScreenAdjustmentAccountsActivity activity = (LoginScreenAdjustmentAccountsActivity)((com.google.android.datatransport.runtime.scheduling.jobscheduling.c)selectionCallback).b;
		IntentBuilder starter = new IntentBuilder(activity, LoginScreenAdjustmentActivity.class);
		starter.prepare();
		// The result intent carries the account under the extra "accountChosenBack".
		starter.putExtra("accountChosenBack", account);
		activity.setResult(android.app.Activity.RESULT_OK, starter.build());
		// The list closes 300 ms later.
		new Handler().postDelayed(new androidx.core.widget.b_2(activity, 7), 300L);
	}

	public final AccountSelectAdapter.AccountRowHolder holder;

	public final AccountSelectAdapter.AccountClickListener selectionCallback;

	public final AccountBaseInfo account;
}
