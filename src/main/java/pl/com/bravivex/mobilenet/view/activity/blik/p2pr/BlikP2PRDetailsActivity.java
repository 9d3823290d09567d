/*
 * Shows one BLIK P2PR request, loaded by the id passed in the launching intent. onCreate builds
 * the view and starts a P2prLoadTask for that id. bindTransaction then takes the response, stores
 * it in the inherited transaction field and fills labels and buttons based on whether the request
 * is incoming and still pending. For pending incoming requests it also looks the requester up in
 * the device contacts, either at once or after the READ_CONTACTS grant arrives in
 * onRequestPermissionsResult. Back navigation always returns to BlikP2PRActivity through
 * createBlikP2PRIntent.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.blik.BlikAvailabilityListener;
import app.databinding.P2prRequestDetailsBindingBase;
import network.DateUtils;
import app.input.AmountFormatter;
import app.view.handlers.ActionClickListener;
import intents.IntentBuilder;
import app.login.support.ViewUtils;
import app.task.P2prLoadTask;
import app.util2.TextUtils2;
import app.transition.TransactionAction;
import app.ui.blik.BlikP2PRTransactionActivity;
import app.util.P2PRStatusResources;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetBlikP2PRTransactionRequestParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.psbank.psbankpl.R;

public class BlikP2PRDetailsActivity extends BlikP2PRTransactionActivity implements BlikAvailabilityListener {

    public static final int DEFAULT_CODE = 0;

    public P2prRequestDetailsBindingBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written after super.onCreate, so only code that reads the intent later sees
        // false.
        getIntent().putExtra("IS_TRANSFER_CONFIRMATION_ACTIVITY", false);

        // The launching intent must carry "blikP2PRId" as a UUID string; a missing extra or a
        // malformed value throws here, before any layout is set.
        UUID p2PRId = UUID.fromString(getIntent().getExtras().getString("blikP2PRId"));
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2pr_details_activity);
        setBackButtonListener(R.string.blik_p2pr, new ShortcutsClickListener(this, 2));
        ViewUtils.splitTextIntoLines(binding.opis, binding.subTytul);
        ViewUtils.splitTextIntoLines(binding.opisAnulowania, binding.opisAnulowaniaLabel);

        // The dialog stays up until bindTransaction or showUnavailable dismisses it.
        showProgressDialog();
        // profile is inherited state; the request pairs it with the parsed id.
        final GetBlikP2PRTransactionRequestParameters parameters = GetBlikP2PRTransactionRequestParameters.builder().extendedProfile(profile).
                p2prId(p2PRId).build();
        new P2prLoadTask(this).execute(parameters);
    }

    /**
     * Views start hidden and are only made visible here, so a request that never loads leaves just
     * the static layout on screen.
     */
    public final void bindTransaction(final GetP2PRTransactionRequestResponse transaction) {
        dismissProgressDialog();
        this.transaction = transaction;
        binding.guideLineLayout.setVisibility(View.VISIBLE);

        // For an incoming request the other party is the requester; for every other type the
        // payer's name and number go into the same three views.
        if (isIncomingTransaction()) {
            binding.requesterHeader.setText(R.string.blik_p2pr_requester);
            binding.requesterName.setText(this.transaction.getRequesterName());
            binding.requesterPhoneNumber.setText(this.transaction.getRequesterPhoneNumber().formatNumberWithPrefix());
        } else {
            binding.requesterHeader.setText(R.string.blik_p2pr_payer);
            binding.requesterName.setText(this.transaction.getPayerName());
            binding.requesterPhoneNumber.setText(this.transaction.getPayerPhoneNumber().formatNumberWithPrefix());
        }

        // The contacts lookup and the verified label apply only to requests that are both incoming
        // and pending.
        if (isIncomingTransaction() && isTransactionPending()) {
            int hasReadContactsPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
            // Without the permission, the scan waits for onRequestPermissionsResult with request
            // code 51; the verified label below is shown either way.
            if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED)
                findRequesterInContacts();
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 51);

            binding.requesterVerified.setText(R.string.blik_p2pr_requester_verified);
            binding.requesterVerified.setVisibility(View.VISIBLE);
        }

        // Exactly one of the expiration row and the status row is shown: pending requests get the
        // expiry date, all others get their status text.
        if (isTransactionPending()) {
            final String expirationDate = DateUtils.formatDateLong(this.transaction.getExpirationDate());
            binding.czas.setText(expirationDate);
            binding.expiration.setVisibility(View.VISIBLE);
        }

        if (!isTransactionPending()) {
            binding.status.setText(P2PRStatusResources.getStatusStringRes(this.transaction.getStatus()));
            binding.statusLabel.setVisibility(View.VISIBLE);
        }

        // A rejection reason appears only for REJECTED requests whose user message is not blank.
        if (this.transaction.getStatus() == P2PRTransactionStatus.REJECTED
                && TextUtils2.isNotBlank(this.transaction.getUserMessage())) {
            binding.opisAnulowania.setText(this.transaction.getUserMessage());
            binding.reasonLayout.setVisibility(View.VISIBLE);
        }

        binding.opis.setText(this.transaction.getDescription());
        // Incoming requests show the amount in red and all others in green; the text is the
        // formatted amount, a space, then the currency.
        int colorAmountRes = isIncomingTransaction() ? R.color.red_C41212 : R.color.green_016E26;
        String amountWithCurrency = AmountFormatter.formatAmount(this.transaction.getAmount()) + " " + this.transaction.getCurrency();
        binding.amount.setTextColor(ContextCompat.getColor(getApplicationContext(), colorAmountRes));
        binding.amount.setText(amountWithCurrency);

        // Pending incoming requests get reject and perform buttons, pending OUTGOING ones get
        // cancel, and every other case gets no action buttons.
        if (isTransactionPending() && isIncomingTransaction()) {
            binding.rejectButton.setVisibility(View.VISIBLE);
            binding.perform.setVisibility(View.VISIBLE);

            View.OnClickListener rejectActionListener = createButtonListener(TransactionAction.REJECT);
            binding.rejectButton.setOnClickListener(rejectActionListener);

            View.OnClickListener performActionListener = createButtonListener(TransactionAction.PERFORM);
            binding.perform.setOnClickListener(performActionListener);
        } else if (isTransactionPending() && P2PRTransactionType.OUTGOING.equals(this.transaction.getType())) {
            binding.cancel.setVisibility(View.VISIBLE);
            View.OnClickListener cancelActionListener = createButtonListener(TransactionAction.CANCEL);
            binding.cancel.setOnClickListener(cancelActionListener);
        }
    }

    /**
     * CANCEL and PERFORM each get their own listener type. Every other action, REJECT included,
     * falls through to the confirmation screen (app.ui.blik.ActionClickListener case DEFAULT_CODE).
     */
    public final View.OnClickListener createButtonListener(final TransactionAction action) {
        if (TransactionAction.CANCEL.equals(action)) {
            // The trailing 2 and 3 are passed as given to the two listener classes.
            return new ActionClickListener(this, action, 2);
        }
        if (TransactionAction.PERFORM.equals(action)) {
            return new app.auth.listeners.ActionClickListener(this, 3);
        }
        // REJECT, like any action other than CANCEL and PERFORM, reaches this line with
        // DEFAULT_CODE 0.
        return new app.ui.blik.ActionClickListener(DEFAULT_CODE, this, action);
    }

    /**
     * Needs transaction set, so it may only run after bindTransaction. It reads every phone row
     * and compares each number with the requester's number through PhoneNumberUtils.compare, which
     * allows formatting differences. The first match shows the in-contacts label; if nothing
     * matches, the not-in-contacts label is shown instead.
     */
    public final void findRequesterInContacts() {
        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        // A null cursor returns without showing either label.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if (PhoneNumberUtils.compare(phoneNumber, transaction.getRequesterPhoneNumber().getNumber())) {
                binding.requesterInContacts.setText(R.string.blik_p2pr_requester_in_contacts);
                binding.requesterInContacts.setVisibility(View.VISIBLE);
                // The cursor is closed on both the match path and the no-match path.
                cursor.close();
                return;
            }
        }
        binding.requesterInContacts.setText(R.string.blik_p2pr_requester_not_in_contacts);
        binding.requesterInContacts.setVisibility(View.VISIBLE);
        cursor.close();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                                 @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, as is an empty result array, which Android delivers
        // when the permission request is interrupted.
        if (requestCode != 51 || grantResults.length == 0) {
            return;
        }
        // Only one permission is requested under code 51, so the first result decides.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findRequesterInContacts();
        }
    }

    /**
     * Adds transaction.getType() only once bindTransaction has run. clearTop with singleTop
     * brings back an existing list instance instead of stacking a new one.
     */
    public final IntentBuilder createBlikP2PRIntent() {
        IntentBuilder intentBuilder = new IntentBuilder(this, BlikP2PRActivity.class);
        intentBuilder.clearTop();
        intentBuilder.singleTop();
        // The list screen is told not to open a detail view on arrival.
        intentBuilder.putExtra("SHOW_DETAIL", false);
        if (transaction != null) {
            intentBuilder.putExtra("blikP2PRTransactionType", transaction.getType());
        }
        intentBuilder.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", shouldReturnToNavigation());
        return intentBuilder;
    }

    /**
     * Availability callback: it closes the dialog that onCreate opened and shows the
     * unavailability alert.
     */
    @Override
    public final void showUnavailable() {
        dismissProgressDialog();
        showAlert(getString(R.string.blik_unavailability_message));
    }

    /**
     * super is not called, so back never just finishes this screen; it always starts the list
     * activity.
     */
    @Override
    public final void onBackPressed() {
        createBlikP2PRIntent().start();
    }
}
