/*
 * Debounced click handler that opens the recipient picker for CreateP2PRFragment with no
 * transition animation, asking for P2PR alias verification. The picked recipient comes back to the
 * fragment's onActivityResult under request code 50.
 */
package app.ui.blik;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipient;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;

public final class OpenMsisdnRecipientClickListener extends DebouncedClickListener {

    public final CreateP2PRFragment fragment;

    public OpenMsisdnRecipientClickListener(CreateP2PRFragment fragment, long debounceInterval) {
        super(debounceInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Intent intent = new Intent(
                fragment.requireActivity(), BlikMsisdnRecipientsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(
                "msisdn_alias_verification_type",
                MsisdnAliasVerificationType.P2PR
        );
        // When a recipient was already chosen, its name and phone number are passed for the picker
        // to check. On the first pick this extra is absent.
        if (fragment.selectedRecipient != null) {
            intent.putExtra(
                    "blik_msisdn_recipient_to_check",
                    BlikMsisdnRecipient.builder()
                            .name(fragment.selectedRecipient.getName())
                            .phoneNumber(fragment.selectedRecipient.getPhoneNumber())
                            .build()
            );
        }
        // Started from the fragment, so the result reaches CreateP2PRFragment.onActivityResult and
        // not the activity's.
        fragment.startActivityForResult(intent, 50);
    }
}
