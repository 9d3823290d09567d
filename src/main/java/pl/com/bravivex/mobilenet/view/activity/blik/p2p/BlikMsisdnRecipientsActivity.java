/*
 * Lists the device's phone contacts together with the result of a BLIK alias check, so the user
 * can pick a recipient. onStart clears the adapter and, once READ_CONTACTS is held, reads and
 * sorts the contacts into recipients. verifyRecipients then appends a loading footer and hands
 * their numbers, optionally narrowed by the text in amountEditText, to BlikAliasTask.
 * showVerificationResults removes that footer, joins the given records to recipients by original
 * phone number and fills the adapter, or shows a single empty placeholder item. verificationType
 * from the intent chooses the header and whether numbers without an alias are listed.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.common.d_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.BlikAliasTask;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.login.support.ResourceHelper;

import app.blik.BlikAvailabilityListener;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationRequest;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnVerificationRecord;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipient;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipientWithAliasStatus;
import pl.com.bravivex.mobilenet.model.parameter.VerifyPhoneNumberListParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.TopUpBlikLimitsBaseBinding;

import app.blik.ui.LocalizedNameComparator;
import app.blik.ui.ClickListener;
import app.blik.ui.PhoneRecipientOpenListener;
import app.blik.ui.FocusChangeListener;
import app.blik.ui.ItemClickListener;

import app.list.BlikRecipientAdapter;

import app.util2.TextUtils2;

public class BlikMsisdnRecipientsActivity
        extends LogoutBaseActivity
        implements BlikAvailabilityListener {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. The permission
     * answer goes to the callback given here, not back into onStart.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new e_2(this, 1)
    );
    public TopUpBlikLimitsBaseBinding binding;
    public BlikRecipientAdapter adapter;
    /**
     * Raw list of BlikMsisdnRecipient in display order. It is set only in onStart when the
     * permission is held, and both verifyRecipients and showVerificationResults iterate it, so it
     * must be set before either runs.
     */
    public LinkedList recipients;
    public MsisdnAliasVerificationType verificationType;
    /**
     * Keyed by the original (unformatted) phone number, matching
     * BlikMsisdnRecipient.getOriginalPhoneNumber; rebuilt on every showVerificationResults call.
     */
    public Map<String, MsisdnVerificationRecord> recordsByPhoneNumber;
    public BlikMsisdnRecipient recipientToCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_msisdn_recipients_activity);

        setupBackButton(R.string.blik_msisdn_recipients_title);

        // Either extra is null when absent; a null verificationType is treated as not P2P, giving
        // the p2pr header and listing only numbers with a BLIK alias.
        verificationType = (MsisdnAliasVerificationType) getIntent().getSerializableExtra("msisdn_alias_verification_type");
        recipientToCheck = (BlikMsisdnRecipient) getIntent().getSerializableExtra("blik_msisdn_recipient_to_check");

        binding.titleText.setText(MsisdnAliasVerificationType.P2P.equals(verificationType) ? R.string.blik_msisdn_recipients_p2p_header : R.string.blik_msisdn_recipients_p2pr_header);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter starts empty and is filled only through its recipients list in onStart,
        // verifyRecipients and showVerificationResults.
        adapter = new BlikRecipientAdapter(new LinkedList<>(), new d_2(this, 1), recipientToCheck);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        View headerLayout = binding.headerLayout;
        headerLayout.setOnClickListener(new ItemClickListener(0, this, headerLayout));

        // amountEditText serves here as the name search field; verifyRecipients reads its text as
        // the filter.
        binding.amountEditText.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        binding.secondaryButton.setOnClickListener(new PhoneRecipientOpenListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        binding.actionButton.setOnClickListener(new ClickListener(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Clears on every start because verifyRecipients and showVerificationResults only append,
        // so returning to the screen would otherwise duplicate entries.
        BlikRecipientAdapter adapter = this.adapter;
        List<BlikMsisdnRecipientWithAliasStatus> statuses = adapter.recipients;
        statuses.clear();
        adapter.notifyDataSetChanged();

        boolean isGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
        // With the permission held, contacts are read and verified at once and the list container
        // replaces the content layout; otherwise only the request is launched.
        if (isGranted) {
            recipients = readContacts();
            verifyRecipients(true);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    public final void showUnavailable() {
        dismissProgressDialog();
        binding.footerLayout.setVisibility(View.VISIBLE);
        showAlert(getString(R.string.blik_unavailability_message));
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onLoadingChanged(boolean isVisible) {
        if (isVisible) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            showProgressDialog();

        } else {
            binding.footerLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    public final void showVerificationResults(List<MsisdnVerificationRecord> data) {
        // The footer flag is cleared before the footer item itself is removed below.
        adapter.hasLoadingFooter = false;

        // The last item is the loading footer placeholder
        List<BlikMsisdnRecipientWithAliasStatus> statuses = adapter.recipients;
        // Expects at least the footer item appended by verifyRecipients to be present.
        int lastIndex = statuses.size() - 1;
        BlikMsisdnRecipientWithAliasStatus lastItem = statuses.get(lastIndex);
        if (lastItem != null) {
            statuses.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
        }

        // Collectors.toMap throws IllegalStateException if two records share the same original
        // phone number.
        recordsByPhoneNumber = data.stream()
                .collect(Collectors.toMap(MsisdnVerificationRecord::getOriginalPhoneNumber, Function.identity()));

        List<BlikMsisdnRecipientWithAliasStatus> filteredStatuses = new LinkedList<>();
        // Walking recipients rather than the records keeps the alphabetical contact order, and
        // records for numbers not among the contacts are ignored.
        for (Object item : recipients) {
            BlikMsisdnRecipient recipient = (BlikMsisdnRecipient) item;
            MsisdnVerificationRecord record = recordsByPhoneNumber.get(recipient.getOriginalPhoneNumber());
            if (record != null) {
                // For P2P every verified number is listed; for any other type a record with
                // isBlikAlias false, for example a contact without an alias, is dropped.
                boolean shouldDisplay = MsisdnAliasVerificationType.P2P.equals(verificationType) || record.isBlikAlias();
                if (shouldDisplay) {
                    BlikMsisdnRecipientWithAliasStatus status = BlikMsisdnRecipientWithAliasStatus.builder()
                            .original(record.getOriginalPhoneNumber())
                            .phoneNumber(record.getPhoneNumber())
                            .blikAlias(record.isBlikAlias())
                            .name(recipient.getName())
                            .build();
                    filteredStatuses.add(status);
                }
            }
        }

        // An empty placeholder item shows the empty state while no recipient is listed
        if (filteredStatuses.size() == 0 && !adapter.showEmptyState && statuses.size() == 0) {
            adapter.showEmptyState = true;
            statuses.add(new BlikMsisdnRecipientWithAliasStatus());
            adapter.notifyItemInserted(statuses.size() - 1);
        }
        // Once results arrive, a previously shown placeholder is removed before the new items are
        // appended.
        if (filteredStatuses.size() > 0 && adapter.showEmptyState) {
            adapter.showEmptyState = false;
            int placeholderIndex = statuses.size() - 1;
            if (statuses.get(placeholderIndex) != null) {
                statuses.remove(placeholderIndex);
                adapter.notifyItemRemoved(placeholderIndex);
            }
        }
        statuses.addAll(filteredStatuses);
        adapter.notifyDataSetChanged();

        onLoadingChanged(false);
    }

    public final void verifyRecipients(boolean isLoading) {
        // The isLoading argument is passed straight on, so a caller can refresh without showing
        // the progress dialog.
        onLoadingChanged(isLoading);

        adapter.showEmptyState = false;
        adapter.hasLoadingFooter = true;
        List<BlikMsisdnRecipientWithAliasStatus> statuses = adapter.recipients;
        // Footer item that showVerificationResults removes as the last element.
        BlikMsisdnRecipientWithAliasStatus element = new BlikMsisdnRecipientWithAliasStatus();
        statuses.add(element);
        adapter.notifyItemInserted(statuses.size() - 1);

        List<BlikMsisdnRecipient> filteredList = recipients;
        String filterText = binding.amountEditText.getText().toString();
        // Case-insensitive substring match on the name, with the trimmed filter: "ann" keeps
        // "Joanna" and drops "John".
        if (!TextUtils2.isBlank(filterText)) {
            String lowerFilterText = filterText.trim().toLowerCase();
            List<BlikMsisdnRecipient> matches = new LinkedList<>();
            for (BlikMsisdnRecipient recipient : filteredList) {
                if (recipient.getName().toLowerCase().contains(lowerFilterText)) {
                    matches.add(recipient);
                }
            }
            filteredList = matches;
        }

        // The numbers are sent unformatted, as read from the contacts, so returned records can be
        // matched back by original number.
        List<String> phoneNumbers = new LinkedList<>();
        for (BlikMsisdnRecipient recipient : filteredList) {
            String phoneNumber = recipient.getOriginalPhoneNumber();
            phoneNumbers.add(phoneNumber);
        }

        VerifyPhoneNumberListParameters parameters = VerifyPhoneNumberListParameters.builder()
                .extendedProfile(profile)
                .msisdnAliasVerificationRequest(
                        MsisdnAliasVerificationRequest.builder()
                                .msisdnAliasVerificationType(verificationType)
                                .phoneNumbers(phoneNumbers)
                                .build()
                )
                .build();

        new BlikAliasTask(BlikMsisdnRecipientsActivity.this).execute(parameters);
    }

    public final LinkedList readContacts() {
        // The TreeSet drops recipients that compare equal under BlikMsisdnRecipient's natural
        // ordering, so it relies on that type being Comparable.
        TreeSet allRecipients = new TreeSet();
        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null
        );

        // Returns an empty list, not null, when the provider gives no cursor.
        if (cursor == null) {
            return new LinkedList();
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

            BlikMsisdnRecipient recipient = BlikMsisdnRecipient.builder()
                    .name(name)
                    .originalPhoneNumber(phoneNumber)
                    .build();

            // Allows leading plus signs, an optional bracketed group of 1 to 4 digits, then only
            // digits, spaces, dashes, dots and slashes. For example "+48 600-700-800" passes,
            // while "+48 (22) 1234567" fails because a bracket after a space is not allowed.
            boolean isValidPhoneNumber = recipient.getOriginalPhoneNumber().matches("^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s./0-9]*$");
            if (isValidPhoneNumber) {
                allRecipients.add(recipient);
            }
        }
        // The cursor is closed only after the full loop; the early return above applies only when
        // there is no cursor.
        cursor.close();

        LinkedList recipients = (LinkedList) new LinkedList(allRecipients);
        // The final order comes from LocalizedNameComparator, not from the set's ordering.
        Collections.sort(recipients, new LocalizedNameComparator(0));

        return recipients;
    }
}
