/*
 * Runs one of four click actions, chosen by an integer id, and casts the stored target and payload
 * to the types that action needs. If the id, target and payload don't match, the click fails with
 * ClassCastException. Id 0 opens the BLIK P2PR confirmation screen from the details screen and
 * finishes the details screen. Id 1 expands the tax-office filter with 500 ms animations. Id 2
 * passes a list item to an item-click listener. Any other id selects a tax office and hands it
 * back as the activity result.
 */
package app.ui.blik;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.room.ActivityActionRunnable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.tax.ui.TaxOfficesToggleListener;

import intents.IntentBuilder;

import app.transition.TransactionAction;

import app.list.ContentItem;
import app.list.StandardListAdapter;
import app.list.TaxOfficeAdapter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The range is not checked, so any value other than 0, 1 or 2 runs the default tax-office
     * branch.
     */
    public final int actionId;
    public final Object target;
    public final Object payload;

    public ActionClickListener(final int actionId, final Object target, final Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // actionId selects which click action this shared listener performs
        switch (actionId) {
            case 0:
                final BlikP2PRDetailsActivity activity = (BlikP2PRDetailsActivity) target;
                final TransactionAction action = (TransactionAction) payload;
                // The flag goes on the details activity's own intent. The confirmation screen gets
                // the action, the transaction and the return-to-navigation flag as extras.
                activity.getIntent().putExtra("IS_TRANSFER_CONFIRMATION_ACTIVITY", true);
                IntentBuilder confirmationBuilder = new IntentBuilder(activity, BlikP2PRActionConfirmationActivity.class);
                confirmationBuilder.prepare();
                confirmationBuilder.putExtra("blikP2PRActionType", action);
                confirmationBuilder.putExtra("blikP2PRDetails", activity.transaction);
                confirmationBuilder.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", activity.shouldReturnToNavigation());
                confirmationBuilder.start();
                // Finishing after the start takes the details screen off the back stack, so
                // pressing back on the confirmation screen does not return to it.
                activity.finish();
                return;
            case 1:
                TaxOfficesActivity callerActivity = (TaxOfficesActivity) target;
                View v = (View) payload;

                // The listener is cleared first so that more taps cannot rerun the expand
                // animation while it plays.
                v.setOnClickListener(null);
                callerActivity.binding.filterFieldsLayout.setVisibility(View.VISIBLE);
                callerActivity.binding.filterFieldsLayout.setAlpha(1f);
                ConstraintSet cs = new ConstraintSet();
                cs.clone(callerActivity.binding.rootConstraintLayout);
                // Joins the list's top (ConstraintSet.TOP, 3) to the filter layout's bottom
                // (ConstraintSet.BOTTOM, 4), which moves the list below the filter fields that are
                // now visible.
                cs.connect(callerActivity.binding.listLayout.getId(), 3, callerActivity.binding.filterFieldsLayout.getId(), 4);
                TransitionSet set = new AutoTransition();
                set.setDuration(500);
                // beginDelayedTransition must run before applyTo. Otherwise the constraint change
                // happens at once instead of through the 500 ms AutoTransition.
                TransitionManager.beginDelayedTransition(callerActivity.binding.rootConstraintLayout, set);
                cs.applyTo(callerActivity.binding.rootConstraintLayout);
                // rotationBy turns the arrow 180 degrees from where it is now, so the arrow flips
                // whatever its current angle.
                callerActivity.binding.filterArrow.animate().rotationBy(180).setDuration(500);
                // 1000 ms leaves the 500 ms animations time to finish first; then the next tap on
                // the captions collapses the filter again.
                v.postDelayed(() -> v.setOnClickListener(new TaxOfficesToggleListener(callerActivity, v, false)), 1000L);
                return;
            case 2:
                StandardListAdapter.ItemClickListener clickListener = (StandardListAdapter.ItemClickListener) target;
                ContentItem copy = (ContentItem) payload;
                clickListener.onItemClicked(copy);
                return;

            default:
                TaxOfficeAdapter.TaxOfficeViewHolder officeViewHolder = (TaxOfficeAdapter.TaxOfficeViewHolder) target;
                TaxOffice taxOffice = (TaxOffice) payload;
                TaxOfficeAdapter taxOfficeAdapter = officeViewHolder.adapter;
                // Only when a different row was selected is the old selectedPosition refreshed
                // with notifyItemChanged before it moves to this row. Tapping the row that is
                // already selected skips both steps.
                if (taxOfficeAdapter.selectedPosition != officeViewHolder.getAdapterPosition()) {

                    taxOfficeAdapter.notifyItemChanged(taxOfficeAdapter.selectedPosition);
                    taxOfficeAdapter.selectedPosition = officeViewHolder.getAdapterPosition();
                }
                // The tapped row's checkbox is set right away and does not wait for a rebind.
                officeViewHolder.checkBox.setChecked(true);

                // The activity is read from field b of the adapter's listener. That listener must
                // be an a_2 whose b holds a TaxOfficesActivity.
                TaxOfficesActivity officesActivity = (TaxOfficesActivity) ((com.google.firebase.crashlytics.a_2) taxOfficeAdapter.listener).b;
                FormCode formCode = officesActivity.formCode;
                IntentBuilder intentBuilder = new IntentBuilder(officesActivity, TransferTaxActivity.class);
                intentBuilder.putExtra("selected_tax_form_code_key", formCode);
                intentBuilder.putExtra("selected_tax_office_key", taxOffice);
                intentBuilder.prepare();
                // The result intent carries the form code stored on the activity and the chosen
                // office.
                officesActivity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                // The result is already set. After 300 ms an ActivityActionRunnable with code 8
                // runs against the activity.
                new Handler().postDelayed(new ActivityActionRunnable(officesActivity, 8), 300L);
                return;
        }

    }
}
