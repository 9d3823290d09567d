/*
 * One callback object shared by several screens: field a picks the screen-specific branch and
 * field b holds what it acts on, an activity, fragment or TaskCompletionSource. Text changes
 * re-check whether a form's button may be enabled. An account choice is returned to the caller
 * through setResult before a delayed follow-up runnable is posted. An investment item click opens
 * details or returns the item, execute starts a profile request, and then forwards a finished Task
 * to a completion source.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;

import androidx.room.ActivityActionRunnable;
import androidx.room.ViewActionRunnable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.login.pin.PinLogic;

import app.list.AccountAdapter;
import app.list.AmountAdapter;
import app.list.BlikRecipientAdapter;
import app.list.ContentItem;
import app.list.StandardListAdapter;

import app.login.support.ActionCallback;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;

import app.investment.ui.InvestmentsFragment;
import app.task.ApiResponseTask;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionSenderAccountsActivity;

/**
 * This class is responsible for handling all callback implementations necessary from Activities.
 */
public final class d_2 implements Continuation, BlikRecipientAdapter.BlikRecipientListener, ActionCallback, TextChangeCallback, StandardListAdapter.ItemClickListener, AccountAdapter.AccountSelectionListener, AmountAdapter.AmountSelectionListener {
    /**
     * Branch selector read only by accept (3, 5, other) and onAccountSelected (7, 9, other); the
     * remaining callbacks ignore it.
     */
    public final int a;
    public final Object b;

    @Override
    public final void accept(CharSequence sequence) {
        int kind = this.a;
        boolean enabled = true;
        Object target = this.b;
        switch (kind) {
            case 3:
                {
                    InvestmentProposalFormActivity activity = (InvestmentProposalFormActivity) target;
                    // Enabled only when no errors are showing and validateForm(false) passes; with
                    // showingErrors true, validation is skipped by short-circuit.
                    ViewUtils.setButtonEnabled(activity.binding.submitButton, activity.showingErrors || !activity.validateForm(false) ? false : enabled);
                    return;
                }
            case 5:
                {
                    PairingRepeatPinActivity activity = (PairingRepeatPinActivity) target;
                    PinLogic pinLogic = activity.pinInput;
                    String pin = pinLogic.getPin();
                    // Valid means non-null with length inside the inclusive range; with bounds 4
                    // and 6, a 5-digit PIN enables Next and a 3-digit one disables it.
                    int valid = pin != null && pin.length() >= pinLogic.minLength && pin.length() <= pinLogic.maxLength ? 1 : 0;
                    Button nextButton = activity.nextButton;
                    if (valid != 0) {
                        ViewUtils.setButtonEnabled(nextButton, true);
                    } else {
                        ViewUtils.setButtonEnabled(nextButton, false);
                    }
                    return;
                }
            default:
                {
                    LoginScreenAdjustmentActivity activity = (LoginScreenAdjustmentActivity) target;
                    // Save is enabled only with unsaved changes and a passing
                    // validateAmount(false); with no changes the amount is not validated at all.
                    ViewUtils.setButtonEnabled(activity.binding.saveButton, !activity.hasUnsavedChanges() || !activity.validateAmount(false) ? false : enabled);
                    return;
                }
        }
    }

    /**
     * The target here is always cast to InvestmentsFragment, whatever kind was given.
     */
    @Override
    public final void onItemClicked(ContentItem item) {
        InvestmentsFragment fragment = (InvestmentsFragment) this.b;
        WalletFragment.WalletMode normalMode = WalletFragment.WalletMode.NORMAL;
        WalletFragment.WalletMode currentMode = fragment.origin;
        // Calling equals on the constants means a null origin just matches nothing; any mode other
        // than these two ignores the click.
        if (normalMode.equals(currentMode)) {
            Intent intent = new Intent(fragment.requireContext(), InvestmentActivity.class);
            // The item's detailsId is what InvestmentActivity receives as the account number.
            intent.putExtra("accountNumber", item.detailsId);
            fragment.startActivity(intent);
        } else if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(currentMode)) {
            Intent intent = new Intent();
            intent.putExtra("ContentItem", item);
            // -1 equals Activity.RESULT_OK, so the caller receives the clicked item under the key
            // ContentItem before this activity finishes.
            fragment.requireActivity().setResult(-1, intent);
            fragment.requireActivity().finish();
        }
    }

    @Override
    public final void onAccountSelected(AccountWithVat vat) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 7:
                {
                    TransferOwnRecipientAccountsActivity activity = (TransferOwnRecipientAccountsActivity) target;
                    int requestCode = TransferOwnRecipientAccountsActivity.DEFAULT_REQUEST_CODE;
                    // Throws NullPointerException at once if the target is null.
                    activity.getClass();
                    IntentBuilder intentBuilder = new IntentBuilder(activity, TransferOwnActivity.class);
                    // The chosen account travels back under accountChosenBack, the same key every
                    // branch uses.
                    intentBuilder.putExtra("accountChosenBack", vat);
                    intentBuilder.prepare();
                    activity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                    // Posted on the current thread's Looper to close the list 300 ms after the
                    // result is set.
                    new Handler().postDelayed(new ViewActionRunnable(activity, 7), 300L);
                    return;
                }
            case 9:
                {
                    TransferTopUpSenderAccountsActivity activity = (TransferTopUpSenderAccountsActivity) target;
                    int requestCode = TransferTopUpSenderAccountsActivity.DEFAULT_REQUEST_CODE;
                    activity.getClass();
                    IntentBuilder intentBuilder = new IntentBuilder(activity, TransferTopUpActivity.class);
                    // In this branch prepare() runs before the extra is added, the reverse of the
                    // other two branches.
                    intentBuilder.prepare();
                    intentBuilder.putExtra("accountChosenBack", vat);
                    activity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                    // Same 300 ms delay as the other branches, posted to the current thread's
                    // Looper.
                    new Handler().postDelayed(new ActivityActionRunnable(activity, 10), 300L);
                    return;
                }
            // Every kind other than 7 and 9 is treated as the VAT-transmission sender list.
            default:
                {
                    TransferVatTransmissionSenderAccountsActivity activity = (TransferVatTransmissionSenderAccountsActivity) target;
                    int defaultValue = TransferVatTransmissionSenderAccountsActivity.DEFAULT_VALUE;
                    activity.getClass();
                    IntentBuilder intentBuilder = new IntentBuilder(activity, TransferVatTransmissionActivity.class);
                    intentBuilder.putExtra("accountChosenBack", vat);
                    intentBuilder.prepare();
                    activity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                    new Handler().postDelayed(new ActivityActionRunnable(activity, 12), 300L);
                    return;
                }
        }
    }

    @Override
    public final void execute() {
        // The target is always cast to BlikRegistrationActivity, regardless of kind.
        BlikRegistrationActivity activity = (BlikRegistrationActivity) this.b;
        int defaultFlag = BlikRegistrationActivity.DEFAULT_FLAG3;
        activity.getClass();
        // Sends the activity's profile as the only request parameter.
        BaseParameters parameters = BaseParameters.builder().extendedProfile(activity.profile).build();
        // The array form is required because execute takes a varargs parameter; the task is bound
        // to the activity that supplied the profile.
        new ApiResponseTask(activity).execute(new BaseParameters[]{parameters});
    }

    /**
     * The target's type must match both the kind and the callback this instance is registered for;
     * a mismatch surfaces only later as ClassCastException inside that callback.
     */
    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object then(Task task) {
        // The finished task's result or failure is passed on to the wrapped source.
        TaskCompletionSource source = (TaskCompletionSource) b;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // Returning null makes the continuation's own task resolve to null; the real value reaches
        // consumers only through the source.
        return null;
    }
}
