/*
 * Shows one payment request for a chosen action, taken from the "blikP2PRActionType" and
 * "blikP2PRDetails" extras. The action's ordinal picks the title, the button label and the click
 * listener. The transaction field and the isIncomingTransaction and isTransactionPending checks
 * are inherited, and they decide which sections appear. For a pending incoming request, the screen
 * checks whether the requester's number is in the device contacts. If READ_CONTACTS is not yet
 * granted, it requests it, and onRequestPermissionsResult runs the check once the permission is
 * granted.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import network.DateUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.util.P2PRStatusResources;
import textfilter.AllowedCharsFilter;
import textfilter.AllowedCharsHolder;
import app.transition.TransactionAction;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.input.AmountFormatter;
import app.databinding.P2prConfirmationBindingBase;
import app.blik.ui.ClearFocusOnTouchListener;
import app.ui.blik.BlikP2PRTransactionActivity;
import app.ui.blik.DeclineReasonFocusListener;
import app.ui.blik.RejectSwitchClickListener;
import app.auth.listeners.ActionClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestResponse;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsActionClickListener;
import pl.psbank.psbankpl.R;

public class BlikP2PRActionConfirmationActivity extends BlikP2PRTransactionActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Request code for the READ_CONTACTS request, matched in onRequestPermissionsResult.
     */
    private static final int RECEIVE_REQUESTER_FOR_CONTACTS_COMPARISON = 51;

    public P2prConfirmationBindingBase binding;
    /**
     * Set in onCreate; it decides the title, button label, click listener and reject switch.
     */
    public TransactionAction actionType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2pr_action_confirmation_activity);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Both extras are required: a missing bundle or action type makes the following lines
        // throw.
        actionType = (TransactionAction) bundle.get("blikP2PRActionType");
        transaction = (GetP2PRTransactionRequestResponse) bundle.get("blikP2PRDetails");

        // ClearFocusOnTouchListener is given this activity and the value 1.
        binding.scrollView.setOnTouchListener(new ClearFocusOnTouchListener(this, 1));

        DeclineReasonFocusListener declineReasonFocusListener = new DeclineReasonFocusListener(BlikP2PRActionConfirmationActivity.this);
        binding.declineReasonEditText.setOnFocusChangeListener(declineReasonFocusListener);

        EditText declineReasonView = binding.declineReasonEditText;
        // Append the allowed-characters filter to the filters already set on the field
        AllowedCharsFilter allowedCharsFilter = AllowedCharsHolder.instance;
        InputFilter[] filters = declineReasonView.getFilters();
        InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
        extendedFilters[filters.length] = allowedCharsFilter;
        declineReasonView.setFilters(extendedFilters);
        ViewUtils.addInputLengthWatcher(declineReasonView, (int) ResourceHelper.getIntegerValue(R.integer.input_max_lines));

        // Action types are matched by their declaration order
        switch (actionType.ordinal()) {
            case 0:
                setupBackButton(R.string.blik_p2pr_perform_title);
                break;
            case 1:
                // When shouldReturnToNavigation() is true, the activity's own intent gets
                // "IS_TRANSFER_CONFIRMATION_ACTIVITY" set to false.
                if (shouldReturnToNavigation()) {
                    getIntent().putExtra("IS_TRANSFER_CONFIRMATION_ACTIVITY", false);
                }
                setupBackButton(R.string.blik_p2pr_reject_title);
                // The decline-reason input appears only when the request is both pending and
                // incoming.
                if (isTransactionPending() && isIncomingTransaction()) {
                    binding.declineReasonLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                setupBackButton(R.string.blik_p2pr_cancel_title);
                break;
        }

        // Incoming requests show the requester as the other party; otherwise the payer is shown.
        if (isIncomingTransaction()) {
            binding.counterpartyLabelView.setText(R.string.blik_p2pr_requester);
            binding.counterpartyNameView.setText(transaction.getRequesterName());
            binding.counterpartyPhoneView.setText(transaction.getRequesterPhoneNumber().formatNumberWithPrefix());
        } else {
            binding.counterpartyLabelView.setText(R.string.blik_p2pr_payer);
            binding.counterpartyNameView.setText(transaction.getPayerName());
            binding.counterpartyPhoneView.setText(transaction.getPayerPhoneNumber().formatNumberWithPrefix());
        }

        // The contacts check runs only for pending incoming requests. The request is asynchronous,
        // and its answer arrives in onRequestPermissionsResult.
        if (isIncomingTransaction() && isTransactionPending()) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                checkRequesterInContacts();
            } else {
                ActivityCompat.requestPermissions(BlikP2PRActionConfirmationActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, RECEIVE_REQUESTER_FOR_CONTACTS_COMPARISON);
            }
            // The verified label is shown whatever the contacts check finds.
            binding.requesterVerifiedView.setText(R.string.blik_p2pr_requester_verified);
            binding.requesterVerifiedView.setVisibility(View.VISIBLE);
        }

        // A pending request shows its expiration date; any other request shows its status instead,
        // so exactly one of the two sections appears.
        if (isTransactionPending()) {
            String expirationDate = DateUtils.formatDateLong(transaction.getExpirationDate());
            binding.expirationDateView.setText(expirationDate);
            binding.expirationDateLayout.setVisibility(View.VISIBLE);
        }

        if (!isTransactionPending()) {
            binding.statusView.setText(P2PRStatusResources.getStatusStringRes(transaction.getStatus()));
            binding.statusLayout.setVisibility(View.VISIBLE);
        }

        binding.descriptionView.setText(transaction.getDescription());
        // Incoming amounts use the red colour and outgoing amounts the green one.
        int amountColor = isIncomingTransaction() ?
                R.color.red_C41212 : R.color.green_016E26;
        // The text is the formatted amount, then a single space, then the currency code.
        String amountFormatted = AmountFormatter.formatAmount(transaction.getAmount()) + " " + transaction.getCurrency();
        binding.amountView.setTextColor(ContextCompat.getColor(getApplicationContext(), amountColor));
        binding.amountView.setText(amountFormatted);

        // Only the REJECT action shows the reject switch, tinted with the primary colour and
        // debounced with the short block time.
        if (TransactionAction.REJECT.equals(actionType)) {
            binding.rejectSwitchLayout.setVisibility(View.VISIBLE);
            binding.rejectSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            RejectSwitchClickListener rejectSwitchClickListener = new RejectSwitchClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms));
            binding.rejectSwitch.setOnClickListener(rejectSwitchClickListener);
        }

        binding.actionButton.setText(getButtonLabelResourceId(actionType));
        binding.actionButton.setOnClickListener(getClickListener(actionType));

        ViewUtils.splitTextIntoLines(binding.descriptionView, binding.descriptionMoreView);
    }

    /**
     * Ordinal 0 gives the accept label, ordinals 1 and 2 the reject label, and 3 the cancel label.
     * Any other ordinal throws IllegalArgumentException.
     */
    private int getButtonLabelResourceId(TransactionAction action) {
        switch (action.ordinal()) {
            case 0:
                return R.string.blik_p2pr_accept;
            case 1:
            case 2:
                return R.string.blik_p2pr_reject;
            case 3:
                return R.string.blik_p2pr_cancel;
            default:
                throw new IllegalArgumentException("Cannot find button label resource for P2PRActionType: " + action);
        }
    }

    /**
     * Ordinal 0 gets ActionClickListener built with 2. Ordinals 1 to 3 get
     * ShortcutsActionClickListener built with 1. Any other ordinal returns null.
     */
    private View.OnClickListener getClickListener(TransactionAction action) {
        switch (action.ordinal()) {
            case 0:
                return new ActionClickListener(BlikP2PRActionConfirmationActivity.this, 2);
            case 1:
            case 2:
            case 3:
                return new ShortcutsActionClickListener(BlikP2PRActionConfirmationActivity.this, 1);
        }
        return null;
    }

    /**
     * Reads every phone row from the contacts provider. Each stored number is compared with the
     * requester's number through PhoneNumberUtils.compare, which tolerates formatting differences.
     * The first match shows the "in contacts" text and stops the scan. If nothing matches, the
     * "not in contacts" text is shown. A null cursor returns early and leaves the view as it was.
     */
    public final void checkRequesterInContacts() {
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (phones == null) {
            return;
        }

        while (phones.moveToNext()) {
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if (PhoneNumberUtils.compare(phoneNumber, transaction.getRequesterPhoneNumber().getNumber())) {
                binding.contactsInfoView.setText(R.string.blik_p2pr_requester_in_contacts);
                binding.contactsInfoView.setVisibility(View.VISIBLE);
                // The cursor is closed before the early return so it is released on both exit
                // paths.
                phones.close();
                return;
            }
        }

        binding.contactsInfoView.setText(R.string.blik_p2pr_requester_not_in_contacts);
        binding.contactsInfoView.setVisibility(View.VISIBLE);

        phones.close();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RECEIVE_REQUESTER_FOR_CONTACTS_COMPARISON:
                // An empty result array, which happens when the request is cancelled, returns
                // without checking; otherwise only the first entry is read, since only one
                // permission was requested.
                if (grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkRequesterInContacts();
                }
                break;
        }
    }
}
