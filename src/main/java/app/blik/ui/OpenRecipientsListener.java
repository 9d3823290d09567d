/*
 * Debounced click handler that opens BlikMsisdnRecipientsActivity from the transfer form and waits
 * for a result with request code 40. It always sends the P2P verification type. When a recipient
 * is already selected, it also sends a new BlikMsisdnRecipient built from that recipient's name
 * and phone number, under the blik_msisdn_recipient_to_check key.
 */
package app.blik.ui;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipient;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;

public final class OpenRecipientsListener extends DebouncedClickListener
{

    public final BlikP2PTransferActivity activity;

    @Override
    public final void onDebouncedClick(
            final View view)
    {
        final MsisdnAliasVerificationType type = MsisdnAliasVerificationType.P2P;
        final int defaultIndex = BlikMsisdnRecipientsActivity.DEFAULT_INDEX;
        final BlikP2PTransferActivity activity = this.activity;
        final Intent intent = new Intent(activity, BlikMsisdnRecipientsActivity.class);

        // setFlags replaces any flags on the intent, so NO_ANIMATION is the only flag.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        );
        intent.putExtra(
                "msisdn_alias_verification_type",
                type
        );

        // With no selected recipient, only the verification type is sent.
        if (activity.selectedRecipient != null)
        {
            final BlikMsisdnRecipient.BlikMsisdnRecipientBuilder recipientBuilder = BlikMsisdnRecipient.builder();
            final BlikMsisdnRecipient.BlikMsisdnRecipientBuilder name = recipientBuilder.name(
                    activity.selectedRecipient.getName());
            final BlikMsisdnRecipient.BlikMsisdnRecipientBuilder phoneNumber = name.phoneNumber(
                    activity.selectedRecipient.getPhoneNumber());
            final BlikMsisdnRecipient build = phoneNumber.build();
            intent.putExtra(
                    "blik_msisdn_recipient_to_check",
                    build
            );
        }

        // The transfer activity tells this result apart by code 40. OpenSenderAccountListener uses
        // 39.
        activity.startActivityForResult(
                intent,
                40
        );
    }

    /**
     * timeout is passed straight to the DebouncedClickListener constructor.
     */
    public OpenRecipientsListener(
            BlikP2PTransferActivity activity,
            long timeout)
    {
        super(timeout);

        this.activity = activity;
    }
}
