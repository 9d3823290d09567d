/*
 * Shows a paged, pull-to-refresh list of VAT-enabled accounts for choosing a transfer recipient.
 * onCreate reads the currently chosen account and an account to exclude from the intent, builds
 * the adapter with the chosen VAT account number, and requests page 1. loadPage puts the adapter
 * into its adding state and starts a ResponseTask with a 25-per-page request. setAccounts receives
 * a page, drops the excluded account, leaves the adding state, updates loading and allLoaded, and
 * passes the rows to the adapter. The paging fields are public, so objects handed this activity,
 * such as the scroll listener, can read and change them.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission;

import transfers.vat.RecipientAccountsScrollListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;

import app.list.AccountAdapter;
import app.task.ResponseTask;
import app.util2.TextUtils2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

/**
 * Vat Transmission
 */
public class TransferVatTransmissionRecipientAccountsActivity extends LogoutBaseActivity
{
  /**
   * Page numbering starts at 1; the first request in onCreate asks for page 1.
   */
  public int currentPage = 1; //default page
  /**
   * Overwritten by every setAccounts call with the flag supplied by the caller.
   */
  public boolean allLoaded = false;
  /**
   * Cleared in setAccounts; it is not set anywhere in this class.
   */
  public boolean loading = false;
  public AccountAdapter accountsAdapter;
  public AccountWithVat chosenAccount;
  public AccountWithVat excludedAccount;
  public ResponseTask accountsLoadTask;
  public static final int DEFAULT_VALUE = 0;
  public LinearLayoutManager layoutManager;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_vat_transmission_recipient_accounts);

    setupBackButton(R.string.title_transfer_vat_transmission);

    Intent intent = getIntent();
    chosenAccount = (AccountWithVat) intent.getSerializableExtra("accountChosen");
    excludedAccount = (AccountWithVat) intent.getSerializableExtra("excludedAccount");

    layoutManager = new LinearLayoutManager(getApplicationContext());
    // Without a chosen account an empty string is passed to the adapter in place of an account
    // number.
    String chosenAccountNumber = chosenAccount == null ? "" : chosenAccount.getVatAccount().getAccountNumber();
    accountsAdapter = new AccountAdapter(new LinkedList<>(), chosenAccountNumber, new c(this, 16), R.string.transfer_recipients_select_recipient_header);

    RecyclerView accountsRecycler = (RecyclerView)findViewById(R.id.vat_transmission_transfer_recipient_accounts_choice_recycler_view);
    accountsRecycler.setLayoutManager(layoutManager);
    accountsRecycler.setAdapter(accountsAdapter);
    // The scroll listener receives the same layoutManager that is set on the recycler.
    accountsRecycler.addOnScrollListener(new RecipientAccountsScrollListener(this, layoutManager));

    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vat_transmission_swipe_refresh_recipient_account_choice);
    swipeRefreshLayout.setOnRefreshListener(new k_2(4, this, swipeRefreshLayout));

    // The first load always asks for page 1, whatever currentPage holds.
    loadPage(1);
  }

  /**
   * The page number i becomes the string page id and the page size is fixed at 25. startAdding
   * runs before the request is built, and setAccounts later calls cancelAdding. Each call replaces
   * accountsLoadTask with a new task.
   */
  public final void loadPage(int i)
  {
    accountsAdapter.startAdding();

    GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder getAccountsParameters =
            GetSpecificAccountsParameters.builder().extendedProfile(profile);

    // Example: loadPage(3) sends pageId "3" with perPage 25.
    PageRequestInfo pageRequestInfo = PageRequestInfo.builder().pageId(String.valueOf(i)).perPage(25).build();
    getAccountsParameters.pageInfo(pageRequestInfo);
    GetSpecificAccountsParameters parameters = getAccountsParameters.build();

    accountsLoadTask = new ResponseTask(
            TransferVatTransmissionRecipientAccountsActivity.this
    );
    accountsLoadTask.execute(new GetSpecificAccountsParameters[]{parameters});
  }

  /**
   * Changes the given list in place. The excluded account is matched by its common account number,
   * not its VAT number, and at most one matching row per page is removed.
   */
  public final void setAccounts(List<AccountWithVat> accountsPage, boolean allLoaded)
  {
    //drop the excluded account from the page
    if (excludedAccount != null && excludedAccount.getCommonAccount() != null)
    {
      for (AccountWithVat account : accountsPage)
      {
        if (TextUtils2.equalStrings(excludedAccount.getCommonAccount().getAccountNumber(), account.getCommonAccount().getAccountNumber()))
        {
          // The break right after remove keeps the for-each iterator from advancing over a list
          // that just changed, which would otherwise throw ConcurrentModificationException.
          accountsPage.remove(account);
          break;
        }
      }
    }

    // Runs after filtering, so the adapter leaves its adding state before it receives the final
    // page.
    accountsAdapter.cancelAdding();
    loading = false;
    this.allLoaded = allLoaded;

    accountsAdapter.updateAccounts(accountsPage);
  }

}
