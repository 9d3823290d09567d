/*
 * Feeds a RecyclerView of accounts the user can pick from, with a caption row first, so adapter
 * position p shows accounts element p-1. The backing list belongs to the caller and is changed in
 * place. updateAccounts appends fetched accounts. startAdding appends a blank trailing entry and
 * cancelAdding drops it; getItemViewType shows that entry as a loading row. A blank entry with
 * hasEmptyPlaceholder set becomes an empty-state row instead. Each bound row shows either the VAT
 * or the common sub-account, depending on useVatAccount, ticks the row whose number matches
 * currentAccountNumber, and can list the VAT sub-account beneath.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.psbank.psbankpl.R;
import app.blik.ui.ClickListener;
import app.util2.TextUtils2;

public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Blank AccountWithVat entries in this list act as placeholder rows for the loading and empty
	 * states.
	 */
	public final List<AccountWithVat> accounts;
	public final AccountSelectionListener listener;
	public String currentAccountNumber;
	/**
	 * Chooses which sub-account fills a row's main fields: the first constructor turns it on and
	 * the second leaves it off.
	 */
	public boolean useVatAccount;
	/**
	 * When true, each account row also fills or hides its VAT detail lines.
	 */
	public final boolean showVatDetails;
	public final int headerTextResId;
	public boolean addingAccount = false;
	public boolean hasEmptyPlaceholder = false;
	public static int instanceCount;

	/**
	 * Sets useVatAccount to true and keeps the VAT detail lines untouched during binding.
	 */
	public AccountAdapter(LinkedList<AccountWithVat> accounts, String currentAccountNumber, AccountSelectionListener listener, int headerTextResId) {
		this.useVatAccount = false;
		this.accounts = accounts;
		this.listener = listener;
		this.currentAccountNumber = currentAccountNumber;
		this.useVatAccount = true;
		this.showVatDetails = false;
		this.headerTextResId = headerTextResId;
	}

	/**
	 * Leaves useVatAccount false, so rows show the common sub-account.
	 */
	public AccountAdapter(LinkedList<AccountWithVat> accounts, String currentAccountNumber, boolean showVatDetails, AccountSelectionListener listener, int headerTextResId) {
		this.useVatAccount = false;
		this.accounts = accounts;
		this.listener = listener;
		this.currentAccountNumber = currentAccountNumber;
		this.showVatDetails = showVatDetails;
		this.headerTextResId = headerTextResId;
	}

	@Override
	public int getItemCount() {
		// The extra slot is the caption at position 0, so three entries give four rows; a null
		// list shows nothing, not even the caption.
		return accounts == null ? 0 : accounts.size() + 1;
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Type ids 0 caption, 1 account, 2 loading and 3 empty are the values getItemViewType
		// returns and this method switches on.
		if (viewType == AccountViewHolder.VIEW_TYPE) {
			View itemView = inflater.inflate(R.layout.transfer_account_row, parent, false);
			return new AccountViewHolder(itemView);
		} else if (viewType == LoadingViewHolder.VIEW_TYPE) {
			View itemView = inflater.inflate(R.layout.standard_loading, parent, false);
			return new LoadingViewHolder(itemView);
		} else if (viewType == HeaderViewHolder.VIEW_TYPE) {
			View itemView = inflater.inflate(R.layout.list_header, parent, false);
			return new HeaderViewHolder(itemView);
		} else {
			// Any other type, including the empty-state type 3, inflates the empty layout.
			View itemView = inflater.inflate(R.layout.standard_empty, parent, false);
			return new EmptyStateViewHolder(itemView);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder caption = (HeaderViewHolder) holder;
			caption.headerCaption.setText(headerTextResId);
		} else if (holder instanceof AccountViewHolder) {
			// Shifted by one for the caption: position 1 binds accounts.get(0).
			AccountWithVat account = accounts.get(position - 1);
			// Blank placeholder entries have no common account, so their rows are left unbound.
			if (account.getCommonAccount() == null) {
				return;
			}
			AccountViewHolder accountHolder = (AccountViewHolder) holder;
			accountHolder.itemView.setOnClickListener(new HolderClickListener(accountHolder, listener, account, 1));
			AccountViewHolder holderAccount = accountHolder;
			// The holder's adapter is this adapter; when true, the VAT sub-account supplies the
			// name, number, balance and currency shown.
			boolean showVat = holderAccount.outerAdapter.useVatAccount;
			final AccountBaseInfo accountInfo;
			if (showVat) {
				accountInfo = account.getVatAccount();
			} else {
				accountInfo = account.getCommonAccount();
			}
			String accountName = accountInfo.getAccountName();
			holderAccount.accountNameView.setText(accountName);
			String accountNumber = accountInfo.getAccountNumber();
			String formattedNumber = AmountFormatter.formatAccountNumber(accountNumber);
			holderAccount.accountNumberView.setText(formattedNumber);
			String formattedBalance = AmountFormatter.formatAmount(accountInfo.getAvailableBalance());
			holderAccount.balanceView.setText(formattedBalance);
			holderAccount.currencyView.setText(accountInfo.getCurrency());
			boolean isMainAccount = false;
			// Compares against the number of whichever sub-account was chosen above;
			// currentAccountNumber is dereferenced, so it must be set before any account row
			// binds.
			if (currentAccountNumber.equals(accountNumber)) {
				isMainAccount = true;
			}
			holderAccount.accountCheckBox.setChecked(isMainAccount);
			// The VAT lines are hidden when there is no VAT account or its number is empty, and
			// made visible again otherwise, because a recycled holder keeps the visibility from
			// its last binding.
			if (showVatDetails) {
				AccountBaseInfo vatAccount = account.getVatAccount();
				boolean hasVat = (vatAccount != null && TextUtils2.isNotEmpty(vatAccount.getAccountNumber()));
				TextView vatAccountNameView = holderAccount.vatAccountNameView;
				TextView vatAccountNumberView = holderAccount.vatAccountNumberView;
				TextView vatBalanceView = holderAccount.vatBalanceView;
				TextView vatCurrencyView = holderAccount.vatCurrencyView;
				TextView vatCaptionView = holderAccount.vatCaptionView;
				if (!hasVat) {
					vatAccountNameView.setVisibility(View.GONE);
					vatAccountNumberView.setVisibility(View.GONE);
					vatBalanceView.setVisibility(View.GONE);
					vatCurrencyView.setVisibility(View.GONE);
					vatCaptionView.setVisibility(View.GONE);
				} else {
					vatAccountNameView.setText(vatAccount.getAccountName());
					vatAccountNumberView.setText(AmountFormatter.formatAccountNumber(vatAccount.getAccountNumber()));
					vatBalanceView.setText(AmountFormatter.formatAmount(vatAccount.getAvailableBalance()));
					vatCurrencyView.setText(vatAccount.getCurrency());
					vatAccountNameView.setVisibility(View.VISIBLE);
					vatAccountNumberView.setVisibility(View.VISIBLE);
					vatBalanceView.setVisibility(View.VISIBLE);
					vatCurrencyView.setVisibility(View.VISIBLE);
					vatCaptionView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// While adding, the trailing blank entry from startAdding is shown as a loading row.
		if (addingAccount) {
			// True when the list holds only a blank entry, with neither sub-account set.
			boolean singleEmpty = (accounts.size() == 1 &&
					accounts.get(0).getCommonAccount() == null &&
					accounts.get(0).getVatAccount() == null);
			if (singleEmpty) {
				if (position == 0) {
					return HeaderViewHolder.VIEW_TYPE;
				}
				return LoadingViewHolder.VIEW_TYPE;
			}

			// The count is size+1, so this is the last position: with three entries after
			// startAdding, positions 1 and 2 are accounts and 3 is the loading row for the blank
			// entry.
			if (position == accounts.size()) {
				return LoadingViewHolder.VIEW_TYPE;
			} else {
				if (position == 0) {
					return HeaderViewHolder.VIEW_TYPE;
				}

				return AccountViewHolder.VIEW_TYPE;
			}
		} else {
			if (position == 0) {
				return HeaderViewHolder.VIEW_TYPE;
			} else {
				// The empty state appears only when the flag is set and the list holds just that
				// one blank entry.
				return hasEmptyPlaceholder && accounts.size() == 1 ? EmptyStateViewHolder.VIEW_TYPE : AccountViewHolder.VIEW_TYPE;
			}
		}
	}

	/**
	 * An empty first result inserts one blank entry and sets hasEmptyPlaceholder, so the list
	 * shows the empty state. A later non-empty result removes that trailing entry before
	 * appending. An empty result while entries already exist only causes a refresh.
	 */
	public void updateAccounts(List<AccountWithVat> newAccounts) {
		int newAccountsCount = newAccounts.size();
		if (newAccountsCount == 0 && !hasEmptyPlaceholder && accounts.size() == 0) {
			hasEmptyPlaceholder = true;
			accounts.add(new AccountWithVat());
			notifyItemInserted(accounts.size() - 1);
		}
		if (newAccounts.size() > 0 && hasEmptyPlaceholder) {
			hasEmptyPlaceholder = false;
			int i = accounts.size() - 1;
			AccountWithVat existing = accounts.get(i);
			if (existing != null) {
				accounts.remove(i);
				notifyItemRemoved(i);
			}
		}
		accounts.addAll(newAccounts);
		// This full refresh follows the finer notifications above, so every row is rebound anyway.
		notifyDataSetChanged();
	}

	/**
	 * Leaves addingAccount and hasEmptyPlaceholder as they are.
	 */
	public void clearAccounts() {
		accounts.clear();
		notifyDataSetChanged();
	}

	/**
	 * Replaces any empty-state entry with a blank entry that getItemViewType shows as a loading
	 * row.
	 */
	public void startAdding() {
		if (hasEmptyPlaceholder && accounts.size() > 0) {
			accounts.remove(accounts.size() - 1);
			// The index after removal plus one for the caption gives the removed row's adapter
			// position: a single placeholder at index 0 is reported as position 1.
			notifyItemRemoved(accounts.size() + 1);
		}
		hasEmptyPlaceholder = false;
		addingAccount = true;
		accounts.add(new AccountWithVat());
		// accounts.size() is the new last adapter position, because the caption takes position 0.
		notifyItemInserted(accounts.size());
	}

	/**
	 * Drops the trailing entry added by startAdding; it reads the last element, so the list must
	 * not be empty.
	 */
	public void cancelAdding() {
		addingAccount = false;
		int i = accounts.size() - 1;
		AccountWithVat existing = accounts.get(i);
		if (existing != null) {
			accounts.remove(i);
			// The +1 turns the list index into an adapter position.
			notifyItemRemoved(i + 1);
		}
	}

	public interface AccountSelectionListener {
		void onAccountSelected(AccountWithVat account);
	}

	/**
	 * Inner class, so each holder keeps its adapter, and binding reads useVatAccount through it.
	 */
	public final class AccountViewHolder extends RecyclerView.ViewHolder {
		static final int VIEW_TYPE = 1;

		public final TextView accountNameView;
		public final TextView accountNumberView;
		public final TextView balanceView;
		public final TextView currencyView;
		public final TextView vatAccountNameView;
		public final TextView vatAccountNumberView;
		public final AccountAdapter adapter = AccountAdapter.this;
		public final TextView vatBalanceView;
		public final TextView vatCurrencyView;
		public final TextView vatCaptionView;
		public final CheckBox accountCheckBox;
		public final AccountAdapter outerAdapter;

		public AccountViewHolder(@NonNull View itemView) {
			super(itemView);
			this.outerAdapter = AccountAdapter.this;
			accountNameView = itemView.findViewById(R.id.transfer_current_account_name);
			accountNumberView = itemView.findViewById(R.id.transfer_current_account_number);
			balanceView = itemView.findViewById(R.id.transfer_current_account_balance);
			currencyView = itemView.findViewById(R.id.transfer_current_account_currency);
			vatAccountNameView = itemView.findViewById(R.id.domestic_transfer_sender_vat_account_name);
			vatAccountNumberView = itemView.findViewById(R.id.domestic_transfer_sender_vat_account_number);
			vatBalanceView = itemView.findViewById(R.id.domestic_transfer_sender_vat_account_balance);
			vatCurrencyView = itemView.findViewById(R.id.domestic_transfer_sender_vat_account_currency);
			vatCaptionView = itemView.findViewById(R.id.domestic_transfer_sender_vat_funds_caption);
			accountCheckBox = itemView.findViewById(R.id.checkbox_transfer_account_row);
			accountCheckBox.setOnClickListener(new ClickListener(itemView, 4));
		}
	}

	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		static final int VIEW_TYPE = 0;

		public final TextView headerCaption;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			this.headerCaption = itemView.findViewById(R.id.list_caption);
		}
	}

	public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
		static final int VIEW_TYPE = 2;

		public LoadingViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
		static final int VIEW_TYPE = 3;

		public EmptyStateViewHolder(View itemView) {
			super(itemView);
		}
	}
}
