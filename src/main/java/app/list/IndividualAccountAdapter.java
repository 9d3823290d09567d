/*
 * Shows a RecyclerView of IndividualAccount rows, each with a check box, a joined name and a
 * formatted account number. It checks the row that matches selectedAccount by account number.
 * getItemCount adds no extra rows, so the loading and empty rows take the place of entries already
 * in accounts. The selected position is found lazily during binding and then kept in
 * selectedPosition. Tapping the check box keeps it checked and fires the row's click listener, an
 * ActionClickListener built from the holder and the account.
 */
package app.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;
import app.view.handlers.ActionClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccount;
import pl.psbank.psbankpl.R;

public final class IndividualAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final class AccountViewHolder extends RecyclerView.ViewHolder
	{
		public final CheckBox checkBox;

		public final TextView nameView;

		public final TextView numberView;

		public final IndividualAccountAdapter adapter = IndividualAccountAdapter.this;

		public AccountViewHolder(@NonNull View itemView)
		{
			super(itemView);

			checkBox = itemView.findViewById(R.id.individual_tax_account_checkbox);
			// OperatorCheckListener re-checks the box and then calls the row's click handling, so
			// a check box tap acts like a row tap.
			checkBox.setOnClickListener(new OperatorCheckListener(0, itemView));
			nameView = itemView.findViewById(R.id.individual_tax_account_name);
			numberView = itemView.findViewById(R.id.individual_tax_account_number);
		}
	}

	public static final class EmptyViewHolder extends RecyclerView.ViewHolder
	{
		public EmptyViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	public static final class LoadingViewHolder extends RecyclerView.ViewHolder
	{
		public LoadingViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	public interface Listener {}

	public final List<IndividualAccount> accounts;

	public final Listener listener;

	public final IndividualAccount selectedAccount;

	/**
	 * -1 means the selected row has not been located yet; binding sets it once and then leaves it.
	 */
	public int selectedPosition = -1;

	public boolean hasLoadingFooter = false;

	public boolean showEmptyState = false;

	public IndividualAccountAdapter(LinkedList<IndividualAccount> accounts, com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2 listener, IndividualAccount selectedAccount)
	{
		this.accounts = accounts;
		this.listener = listener;
		this.selectedAccount = selectedAccount;
	}

	@Override
	public int getItemCount()
	{
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		if (hasLoadingFooter)
		{
			// While hasLoadingFooter is set, the last entry always renders as the loading row.
			return (position == accounts.size() - 1) ? 2 : 1;
		}

		// The empty row appears only when showEmptyState is set and the list holds exactly one entry.
		return (showEmptyState && accounts.size() == 1) ? 3 : 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder;

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Type 1 is an account row and type 2 the loading row; any other type, which
		// getItemViewType gives as 3, gets the empty layout.
		if (viewType == 1)
		{
			View view = inflater.inflate(R.layout.individual_tax_account_row, parent, false);
			holder = new AccountViewHolder(view);
		}
		else
		if (viewType == 2)
		{
			View view;

			view = inflater.inflate(R.layout.standard_loading, parent, false);
			holder = new LoadingViewHolder(view);
		}
		else
		{
			View view;

			view = inflater.inflate(R.layout.standard_empty, parent, false);
			holder = new EmptyViewHolder(view);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position)
	{
		IndividualAccount account = accounts.get(position);
		// An entry without an account number returns before any cast or binding.
		if (account.getAccountNumber() == null) return;

		((AccountViewHolder)holder).itemView.setOnClickListener(new ActionClickListener((AccountViewHolder)holder, account, 3));

		// The first bound row whose number equals selectedAccount's number claims
		// selectedPosition. Example: with the match at index 2, rows 0 and 1 bind unchecked, then
		// row 2 sets selectedPosition to 2 and is checked; later binds skip the comparison.
		if (selectedPosition == -1 && account.getAccountNumber().equals(selectedAccount.getAccountNumber()))
		{
			selectedPosition = position;
		}

		boolean isSelected = (selectedPosition == position);
		((AccountViewHolder)holder).checkBox.setChecked(isSelected);

		// Name parts are joined with no separator, each cast to CharSequence; parts "A" and "B"
		// give "AB".
		Iterable value = account.getNameAddress().getValue();
		StringBuilder nameBuilder = new StringBuilder();
		Iterator iterator = value.iterator();
		while (iterator.hasNext())
		{
			nameBuilder.append((CharSequence)iterator.next());
		}
		String name = nameBuilder.toString();
		((AccountViewHolder)holder).nameView.setText(name);

		String number = AmountFormatter.formatAccountNumber(account.getAccountNumber());
		((AccountViewHolder)holder).numberView.setText(number);
	}
}
