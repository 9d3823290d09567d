/*
 * Routes callbacks from many UI and task interfaces to per-screen logic held in one object. The
 * constructor stores a tag and a target, and each interface method casts the target to the screen
 * type it expects. Methods with a switch on the tag pick a branch by tag, and the default branch
 * takes any tag not listed; methods without a switch cast the target directly. Text changes toggle
 * confirm and next buttons, selections and clicks hand a chosen item back to a calling screen,
 * refreshes empty a list and reload it, and the task continuation forwards a task's outcome to a
 * completion source.
 */
package com.google.firebase.crashlytics.internal.common;

import android.view.View;
import android.content.Intent;
import android.os.Handler;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.dialog.RateAppDialog;

import json.JsonException;

import intents.IntentBuilder;

import app.investment.ui.InvestmentsFragment;

import app.json.JsonMapper;

import app.list.AccountAdapter;
import app.list.BlockedRequestersAdapter;
import app.list.ContentItem;
import app.list.DomesticRecipientAdapter;
import app.list.IndividualAccountAdapter;
import app.list.StandardListAdapter;

import logging.Logger;

import app.login.support.ActionCallback;
import app.login.support.LoginScreenUpdater;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;

import app.task.BlikAccountsTask;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.AboutActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingChooseProfileNameActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.start.NoPairedProfileActivity;
import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

/**
 * Shared callback implementation; {@code a} selects which screen's handler runs for {@code b}.
 */
public final class e_2
  implements Continuation, ActivityResultCallback, TextChangeCallback, BlockedRequestersAdapter.BlockedListener, ActionCallback, SwipeRefreshLayout.OnRefreshListener, StandardListAdapter.ItemClickListener, TabLayoutMediator.TabConfigurationStrategy, NavigationView.OnNavigationItemSelectedListener, AccountAdapter.AccountSelectionListener
{
  /**
   * Branch selector read by accept, onAccountSelected, onItemClicked and onRefresh; each of them
   * sends any value it does not list to its default branch, so an unexpected tag still runs that
   * branch's cast.
   */
  public final int a;
  /**
   * Target of every callback; its runtime type must match the cast in whichever branch runs, or a
   * ClassCastException is thrown when the callback fires.
   */
  public final Object b;

  /**
   * The target comes first and the tag second, the reverse of the field order.
   */
  public e_2(Object paramObject, int paramInt)
  {
    this.a = paramInt;
    this.b = paramObject;
  }

  @Override
  public final void accept(CharSequence paramCharSequence)
  {
    // Tags 2, 10 and 16 have their own branches; any other tag is handled as the VAT transmission
    // screen.
    switch (this.a)
    {
    case 2:
    {
      BlikAcceptP2PRActivity localBlikAcceptP2PRActivity = (BlikAcceptP2PRActivity)this.b;
      // The button state is recomputed from the whole form on every change, not from the changed
      // text alone.
      ViewUtils.setButtonEnabled(localBlikAcceptP2PRActivity.binding.confirmButton, localBlikAcceptP2PRActivity.validateForm(false));
      return;
    }
    case 10:
    {
      PairingChooseProfileNameActivity localPairingChooseProfileNameActivity = (PairingChooseProfileNameActivity)this.b;
      // Null and empty text both disable the next button, and any non-empty name, even one of only
      // spaces, enables it; typing "a" enables it and clearing back to "" disables it again.
      if ((paramCharSequence != null) && (paramCharSequence.length() > 0))
      {
        ViewUtils.setButtonEnabled(localPairingChooseProfileNameActivity.nextButton, true);
        return;
      }
      ViewUtils.setButtonEnabled(localPairingChooseProfileNameActivity.nextButton, false);
      return;
    }
    case 16:
    {
      TransferVatConfirmationActivity localTransferVatConfirmationActivity = (TransferVatConfirmationActivity)this.b;
      // The changed text must not be empty and the PIN must have a valid length before the confirm
      // button is enabled.
      boolean bool = (!paramCharSequence.equals("")) && (localTransferVatConfirmationActivity.presenter.isValidLength());
      ViewUtils.setButtonEnabled(localTransferVatConfirmationActivity.binding.confirmButton, bool);
      return;
    }
    default:
    {
      TransferVatTransmissionActivity localTransferVatTransmissionActivity = (TransferVatTransmissionActivity)this.b;
      // As in tag 2, the whole form is validated on each change to set the confirm button.
      ViewUtils.setButtonEnabled(localTransferVatTransmissionActivity.binding.confirmButton, localTransferVatTransmissionActivity.validateForm(false));
      return;
    }
    }
  }

  @Override
  public final void execute()
  {
    // Ignores the tag, so the target must always be the registration screen.
    BlikRegistrationActivity localBlikRegistrationActivity = (BlikRegistrationActivity)this.b;
    // Asks for page "1" (the int 1 turned into a string) with one account per page for the
    // screen's profile; the task is built with the screen itself.
    new BlikAccountsTask(localBlikRegistrationActivity).execute(new GetSpecificAccountsParameters[] { ((GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder)GetSpecificAccountsParameters.builder().extendedProfile(localBlikRegistrationActivity.profile)).pageInfo(PageRequestInfo.builder().pageId(String.valueOf(1)).perPage(1).build()).build() });
  }

  @Override
  public final void onAccountSelected(AccountWithVat paramAccountWithVat)
  {
    // Tag 13 is the domestic sender screen; any other tag is handled as the tax sender screen.
    switch (this.a)
    {
    case 13:
    {
      TransferDomesticSenderAccountsActivity localTransferDomesticSenderAccountsActivity = (TransferDomesticSenderAccountsActivity)this.b;
      Intent localIntent = new Intent(localTransferDomesticSenderAccountsActivity, TransferDomesticActivity.class);
      localIntent.putExtra("accountChosenBack", paramAccountWithVat);
      // The tax branch asks for the same thing through withoutAnimation().
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      // -1 is Activity.RESULT_OK, and the result is recorded before the runnable is posted.
      localTransferDomesticSenderAccountsActivity.setResult(-1, localIntent);
      // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
      // 300 ms after the result is set.
      new Handler().postDelayed(new androidx.room.NavigationActionRunnable(localTransferDomesticSenderAccountsActivity, 7), 300L);
      return;
    }
    default:
    {
      TransferTaxSenderAccountsActivity localTransferTaxSenderAccountsActivity = (TransferTaxSenderAccountsActivity)this.b;
      IntentBuilder localIntentBuilder = new IntentBuilder(localTransferTaxSenderAccountsActivity, TransferTaxActivity.class);
      // Uses the same extra key as the domestic branch, then calls prepare and returnResult in
      // that order before the same 300 ms delayed runnable.
      localIntentBuilder.putExtra("accountChosenBack", paramAccountWithVat);
      localIntentBuilder.prepare();
      localIntentBuilder.returnResult();
      new Handler().postDelayed(new androidx.room.NavigationActionRunnable(localTransferTaxSenderAccountsActivity, 8), 300L);
      return;
    }
    }
  }

  @Override
  public final void onActivityResult(Object paramObject)
  {
    // Ignores the tag; paramObject must be a non-null Boolean, or the cast and unboxing below
    // throw.
    BlikMsisdnRecipientsActivity localBlikMsisdnRecipientsActivity = (BlikMsisdnRecipientsActivity)this.b;
    // True fills and shows the recipient list. False hides the list and shows the permission info
    // instead. The two views are always toggled as a pair.
    boolean bool = ((Boolean)paramObject).booleanValue();
    if (bool)
    {
      // Contacts are read again on each true result, replacing the previous recipient list before
      // it is verified.
      localBlikMsisdnRecipientsActivity.recipients = localBlikMsisdnRecipientsActivity.readContacts();
      localBlikMsisdnRecipientsActivity.verifyRecipients(true);
      localBlikMsisdnRecipientsActivity.binding.containerLayout.setVisibility(View.VISIBLE);
      localBlikMsisdnRecipientsActivity.binding.contentLayout.setVisibility(View.GONE);
    }
    else
    {
      localBlikMsisdnRecipientsActivity.binding.containerLayout.setVisibility(View.GONE);
      localBlikMsisdnRecipientsActivity.binding.contentLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab paramTab, int paramInt)
  {
    // Ignores the tag; positions 0 to 3 map to the accounts, cards, investments and credits
    // titles, so position 2 gets the investments string, while any other position returns early
    // and leaves the tab text as it was.
    WalletFragment localWalletFragment = (WalletFragment)this.b;
    int i;
    switch (paramInt)
    {
    case 0:
      i = R.string.wallet_tab_accounts;
      break;
    case 1:
      i = R.string.wallet_tab_cards;
      break;
    case 2:
      i = R.string.wallet_tab_investments;
      break;
    case 3:
      i = R.string.wallet_tab_credits;
      break;
    default:
      return;
    }
    paramTab.setText(localWalletFragment.getString(i));
  }

  @Override
  public final void onItemClicked(ContentItem paramContentItem)
  {
    // Tag 6 is the auth list, tag 7 the dashboard adjustment screen, and any other tag the
    // investments screen.
    switch (this.a)
    {
    case 6:
    {
      AuthListFragment localAuthListFragment = (AuthListFragment)this.b;
      Auth localAuth;
      try
      {
        // The item id holds the auth as JSON; when parsing fails the error is logged and
        // openAuthDetail still runs, receiving null.
        localAuth = (Auth)JsonMapper.fromJson(Auth.class, paramContentItem.itemId);
      }
      catch (JsonException localJsonException)
      {
        Logger.error(localAuthListFragment.getClass().getName(), localJsonException);
        localAuth = null;
      }
      localAuthListFragment.openAuthDetail(localAuth, true);
      return;
    }
    case 7:
    {
      DashboardAdjustmentActivity localDashboardAdjustmentActivity = (DashboardAdjustmentActivity)this.b;
      StandardListAdapter localStandardListAdapter = localDashboardAdjustmentActivity.adapter;
      // remove drops the first element equal to the clicked item and does nothing if none matches;
      // the whole list is then redrawn and the add button updated after the removal.
      localStandardListAdapter.items.remove(paramContentItem);
      localStandardListAdapter.notifyDataSetChanged();
      localDashboardAdjustmentActivity.updateAddButton();
      return;
    }
    default:
    {
      InvestmentsFragment localInvestmentsFragment = (InvestmentsFragment)this.b;
      Intent localIntent = new Intent();
      localIntent.putExtra("ContentItem", paramContentItem);
      // Hands the clicked item back as RESULT_OK and finishes the host; requireActivity throws if
      // the fragment is not attached.
      localInvestmentsFragment.requireActivity().setResult(-1, localIntent);
      localInvestmentsFragment.requireActivity().finish();
      return;
    }
    }
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem paramMenuItem)
  {
    // Ignores the tag; the drawers close on every selection, including ones that lead nowhere.
    StartActivity localStartActivity = (StartActivity)this.b;
    localStartActivity.drawerLayout.closeDrawers();
    Class localClass;
    // Only about, addNewProfile and atmsAndBranches reach the navigation below; rateApp shows a
    // dialog, any other id is just consumed, and every path returns true.
    switch (paramMenuItem.getItemId())
    {
    case R.id.about:
      localClass = AboutActivity.class;
      break;
    case R.id.addNewProfile:
      // A new profile may be paired only from the no-profile screen or from a login opened as a connection
      if ((!localStartActivity.getClass().equals(NoPairedProfileActivity.class)) && ((!localStartActivity.getClass().equals(LoginActivity.class)) || (localStartActivity.getIntent().getExtras() == null) || (!localStartActivity.getIntent().getExtras().getBoolean("is_connection_extra_key"))))
        return true;
      // Reached only when the start screen is the no-profile screen or a login launched with the
      // connection flag set to true.
      localClass = PairingCodeActivity.class;
      break;
    case R.id.atmsAndBranches:
      localClass = PointsOfInterestActivity.class;
      break;
    case R.id.rateApp:
      new RateAppDialog(localStartActivity).show2();
      return true;
    default:
      return true;
    }
    // Unchecks the item, then starts the chosen screen through the builder with clearTop applied
    // first.
    paramMenuItem.setChecked(false);
    IntentBuilder localIntentBuilder = new IntentBuilder(localStartActivity, localClass);
    localIntentBuilder.clearTop();
    localIntentBuilder.start();
    return true;
  }

  @Override
  public final void onRefresh()
  {
    // Tag 5 is the login screen, 12 the domestic recipients screen, and any other tag the
    // individual tax accounts screen.
    switch (this.a)
    {
    case 5:
    {
      LoginActivity localLoginActivity = (LoginActivity)this.b;
      // startRefresh and endRefresh bracket loadProfiles on the same thread, so endRefresh runs as
      // soon as loadProfiles returns.
      LoginScreenUpdater.startRefresh(localLoginActivity);
      localLoginActivity.loadProfiles();
      LoginScreenUpdater.endRefresh(localLoginActivity);
      return;
    }
    case 12:
    {
      TransferDomesticRecipientAccountsActivity localTransferDomesticRecipientAccountsActivity = (TransferDomesticRecipientAccountsActivity)this.b;
      // The pull indicator is dismissed before the reload starts.
      localTransferDomesticRecipientAccountsActivity.swipeRefreshLayout.setRefreshing(false);
      DomesticRecipientAdapter localDomesticRecipientAdapter = localTransferDomesticRecipientAccountsActivity.adapter;
      localDomesticRecipientAdapter.recipients.clear();
      localDomesticRecipientAdapter.notifyDataSetChanged();
      // Paging restarts: the adapter is emptied and page reset to 1 before page 1 is requested, so
      // later page loads count on from 1.
      localTransferDomesticRecipientAccountsActivity.page = 1;
      localTransferDomesticRecipientAccountsActivity.loadRecipientPage(1, false);
      return;
    }
    default:
    {
      IndividualTaxAccountsActivity localIndividualTaxAccountsActivity = (IndividualTaxAccountsActivity)this.b;
      localIndividualTaxAccountsActivity.binding.refreshLayout.setRefreshing(false);
      IndividualAccountAdapter localIndividualAccountAdapter = localIndividualTaxAccountsActivity.adapter;
      localIndividualAccountAdapter.accounts.clear();
      // -1 clears the selection so no old position points into the emptied list.
      localIndividualAccountAdapter.selectedPosition = -1;
      localIndividualAccountAdapter.notifyDataSetChanged();
      localIndividualTaxAccountsActivity.fetchAccounts(false);
      return;
    }
    }
  }

  @Override
  public final Object then(Task paramTask)
  {
    // The first finished task's result or failure goes to the wrapped TaskCompletionSource; a
    // later one finds it already set and changes nothing.
    TaskCompletionSource localTaskCompletionSource = (TaskCompletionSource)this.b;
    // A task that is neither successful nor carries an exception, such as a cancelled one, leaves
    // the source untouched; the continuation's own result is always null.
    if (paramTask.isSuccessful()) {
      localTaskCompletionSource.trySetResult(paramTask.getResult());
    } else if (paramTask.getException() != null) {
      localTaskCompletionSource.trySetException(paramTask.getException());
    }
    return null;
  }
}
