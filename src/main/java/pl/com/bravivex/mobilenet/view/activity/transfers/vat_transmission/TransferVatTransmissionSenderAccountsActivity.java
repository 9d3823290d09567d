/*
 * Shows a paged, pull-to-refresh list of VAT-enabled accounts for choosing the sender of a VAT
 * transmission transfer. onCreate reads the currently chosen account from the intent, builds the
 * adapter with its VAT account number, attaches a scroll listener and a refresh listener, and
 * requests page 1. loadPage puts the adapter into its adding state and starts an AccountsTask2
 * with a 25-per-page request. setAccounts receives each page, leaves the adding state and records
 * loading and allLoaded. Pages reach the adapter unfiltered.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission;

import transfers.vat.SenderAccountsScrollListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.internal.common.d_2;
import com.google.firebase.messaging.c;

import app.list.AccountAdapter;
import app.task.AccountsTask2;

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
public class TransferVatTransmissionSenderAccountsActivity extends LogoutBaseActivity
{
  public AccountAdapter accountsAdapter;
  public boolean allLoaded = false;
  public AccountsTask2 accountsLoadTask;
  /**
   * Page numbering starts at 1, the page loaded from onCreate.
   */
  public int currentPage = 1; //default page

  public boolean loading = false;
  public AccountWithVat chosenAccount;

  public static final int DEFAULT_VALUE = 0;
  public LinearLayoutManager layoutManager;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_vat_transmission_sender_accounts);

    setupBackButton(R.string.title_transfer_vat_transmission);

    // The chosen account is a precondition here: its VAT account number is read without a null
    // check when the adapter is built.
    chosenAccount = (AccountWithVat) getIntent().getSerializableExtra("accountChosen");

    layoutManager = new LinearLayoutManager(getApplicationContext());
    accountsAdapter = new AccountAdapter(new LinkedList<>(), chosenAccount.getVatAccount().getAccountNumber(),
            new d_2(this, 10), R.string.which_sender_account_for_transfer);

    RecyclerView accountsRecycler = (RecyclerView) findViewById(R.id.vat_transmission_transfer_sender_accounts_choice_recycler_view);
    accountsRecycler.setLayoutManager(layoutManager);
    accountsRecycler.setAdapter(accountsAdapter);
    // The scroll listener receives the same layoutManager that is set on the recycler.
    accountsRecycler.addOnScrollListener(new SenderAccountsScrollListener(this, layoutManager));

    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vat_transmission_swipe_refresh_sender_account_choice);
    swipeRefreshLayout.setOnRefreshListener(new c(this, swipeRefreshLayout, 2));

    // The first load always asks for page 1, whatever currentPage holds.
    loadPage(1);
  }

  /**
   * The page number i becomes the string page id and the page size is fixed at 25. startAdding
   * runs before the request is sent, and setAccounts later calls cancelAdding. Each call replaces
   * accountsLoadTask.
   */
  public final void loadPage(int i)
  {
    accountsAdapter.startAdding();

    GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder getAccountsParameters =
            GetSpecificAccountsParameters.builder().extendedProfile(profile);

    // Example: loadPage(2) sends pageId "2" with perPage 25.
    PageRequestInfo pageRequestInfo = PageRequestInfo.builder().pageId(String.valueOf(i)).perPage(25).build();
    getAccountsParameters.pageInfo(pageRequestInfo);
    GetSpecificAccountsParameters parameters = getAccountsParameters.build();

    accountsLoadTask = new AccountsTask2(
            TransferVatTransmissionSenderAccountsActivity.this
    );
    accountsLoadTask.execute(new GetSpecificAccountsParameters[]{parameters});
  }

  /**
   * Unlike the recipient list, no account is filtered out; the page goes to the adapter as
   * received.
   */
  public final void setAccounts(List<AccountWithVat> accountsPage, boolean allLoaded)
  {
    accountsAdapter.cancelAdding();
    loading = false;
    this.allLoaded = allLoaded;

    accountsAdapter.updateAccounts(accountsPage);
  }
}
