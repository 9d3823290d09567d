/*
 * Runs one of three click behaviours chosen by mode, casting target and extra to the types that
 * mode needs. Mode 0 expands the filter panel of the VAT recipient accounts screen, mirroring
 * CollapseFilterClickListener. Mode 1 marks a BLIK phone recipient as selected and returns it as
 * the activity result. Every other mode passes extra as a ContentItem to target as a
 * StandardListAdapter.ItemClickListener. If mode and object types do not match, the cast throws
 * ClassCastException when clicked.
 */
package app.evnelin.ui;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.list.BlikRecipientAdapter;
import app.list.ContentItem;
import app.list.StandardListAdapter;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipientWithAliasStatus;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.psbank.psbankpl.R;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * Nothing is checked here: for example, mode 1 needs a BlikRecipientViewHolder as target and a
     * BlikMsisdnRecipientWithAliasStatus as extra, or onClick fails.
     */
    public DispatchClickListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    // mode selects which of the click actions this listener performs
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) target;
                View clickedView = (View) extra;
                // Detaching the listener keeps a second tap from starting another expand while the
                // transition runs.
                clickedView.setOnClickListener(null);
                // The fields are made visible and fully opaque before animating, because the
                // collapse path fades them to alpha 0 and sets them GONE.
                activity.binding.filterFieldsLayout.setVisibility(View.VISIBLE);
                activity.binding.filterFieldsLayout.setAlpha(1.0f);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity.binding.rootLayout);
                // Anchoring the list's top to the bottom of the filter fields pushes the list
                // below them. Collapsing anchors it to the captions layout instead.
                constraintSet.connect(R.id.vat_transfer_recipients_list_layout, ConstraintSet.TOP, R.id.vat_transfer_recipients_filter_fields_layout, ConstraintSet.BOTTOM);
                TransitionSet transition = new AutoTransition();
                transition.setDuration(500L);
                TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transition);
                constraintSet.applyTo(activity.binding.rootLayout);
                activity.binding.filterArrowImage.animate().rotationBy(180.0f).setDuration(500L);
                // The follow-up runnable gets the activity and clicked view after 1000 ms, twice
                // the 500 ms transition.
                clickedView.postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(3, activity, clickedView), 1000L);
                return;
            }
            case 1: {
                BlikRecipientAdapter.BlikRecipientViewHolder viewHolder = (BlikRecipientAdapter.BlikRecipientViewHolder) target;
                BlikMsisdnRecipientWithAliasStatus recipient = (BlikMsisdnRecipientWithAliasStatus) extra;
                BlikRecipientAdapter adapter = viewHolder.adapter;
                // The old row is redrawn and selectedPosition moved only when a different row is
                // tapped. For example, if row 2 is selected and row 5 is tapped, row 2 is rebound
                // and selectedPosition becomes 5. Tapping row 5 again changes nothing but the
                // checkbox call.
                if (adapter.selectedPosition != viewHolder.getAdapterPosition()) {
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = viewHolder.getAdapterPosition();
                }
                viewHolder.checkBox.setChecked(true);
                BlikMsisdnRecipientsActivity activity = (BlikMsisdnRecipientsActivity) ((com.google.firebase.crashlytics.internal.common.d_2) adapter.listener).b;
                // The chosen recipient goes back to the form that asked for it (request code 40 or 50).
                Class<?> targetActivity = MsisdnAliasVerificationType.P2P.equals(activity.verificationType)
                        ? BlikP2PTransferActivity.class
                        : BlikP2PRActivity.class;
                // targetActivity is BlikP2PTransferActivity only for P2P. Any other
                // verificationType, null included, gives BlikP2PRActivity, since equals is called
                // on the enum constant.
                IntentBuilder intentBuilder = new IntentBuilder(activity, targetActivity);
                intentBuilder.prepare();
                intentBuilder.putExtra("blikMsisdnRecipientChosenPhoneNumberReturn", recipient);
                // The caller receives the recipient under the key
                // "blikMsisdnRecipientChosenPhoneNumberReturn" with RESULT_OK.
                activity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                // The result is already set before this runnable is posted. It runs 300 ms later
                // on the looper of the thread handling the click.
                new Handler().postDelayed(new androidx.core.widget.c(activity, 3), 300L);
                return;
            }
            default:
                ((StandardListAdapter.ItemClickListener) target).onItemClicked((ContentItem) extra);
                return;
        }
    }
}
