/*
 * Opens the recipient-account list from the domestic transfer form without a transition animation
 * and waits for a result under request code 40. If the recipient account field already holds text,
 * that number goes along as a RecipientDomestic built from the field.
 */
package app.transfer;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.util.DebouncedClickListener;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;

public final class DomesticRecipientAccountsOnClick extends DebouncedClickListener {

    public final TransferDomesticActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        TransferDomesticActivity transferDomesticActivity = this.activity;
        Intent intent = new Intent(transferDomesticActivity, TransferDomesticRecipientAccountsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        String accountNumber = Objects.toString(transferDomesticActivity.binding.recipientAccountNumberField.getText());
        // An empty field adds no extra, so the list opens with no account to check.
        if (TextUtils2.isNotEmpty(accountNumber)) {
            // All whitespace is removed, so a grouped entry such as "12 3456 7890" is sent as
            // "1234567890".
            intent.putExtra("recipient_domestic_to_check", RecipientDomestic.builder().accountNumber(accountNumber.replaceAll("\\s", "")).build());
        }
        transferDomesticActivity.startActivityForResult(intent, 40);
    }

    public DomesticRecipientAccountsOnClick(TransferDomesticActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
