/*
 * Runs one of four click actions, chosen by the kind value given at construction. Kind 0 opens the
 * history filter panel with an animated constraint change. Kinds 1, 2 and every other value read
 * the pickers of a tax billing-cycle dialog, store the chosen period on the tax transfer activity,
 * show it in that activity's field for the cycle and dismiss the dialog. The activity, data and
 * view fields are loosely typed so one class serves both screens. Each branch casts them, so a
 * kind that does not match its arguments throws ClassCastException on click.
 */
package history.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.firebase.crashlytics.internal.common.f_2;

import app.dialog.TaxBillingCycleMonthHolder;
import app.dialog.TaxBillingCycleQuarterDialogHolder;
import app.dialog.TaxBillingCycleQuarterHolder;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 is the history filter panel, 1 the six-month dialog, 2 the
     * quarter dialog, and any other value the month dialog.
     */
    public final int kind;

    public final LogoutBaseActivity activity;

    /**
     * The clicked panel view for kind 0, otherwise the dialog holder whose pickers give the
     * period.
     */
    public final Object data;

    /**
     * The arrow view for kind 0, otherwise the AlertDialog to dismiss; typed as KeyEvent.Callback
     * because both View and Dialog implement it.
     */
    public final KeyEvent.Callback view;

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0: {
                final HistoryActivity activity = (HistoryActivity) this.activity;
                final int FIRST_PAGE = HistoryActivity.FIRST_PAGE;
                View panel = (View) data;
                panel.setOnClickListener(null); // To disable clicks while animation is playing
                View findBtn = (View) view;
                // The filters and curtain are made visible before the constraints change, so the
                // transition has visible views to move into place.
                activity.binding.filters.getRoot().setVisibility(View.VISIBLE);
                activity.binding.filtersCurtain.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout = activity.binding.contentLayout;
                ConstraintSet applyConstraintSet = new ConstraintSet();
                // Cloning the current constraints keeps the whole layout as it is, so only the two
                // connections below change.
                applyConstraintSet.clone(constraintLayout);
                // Anchoring the transaction list and the curtain to the bottom of the filters
                // pushes both below the opened panel.
                applyConstraintSet.connect(R.id.history_transactions_done_layout, ConstraintSet.TOP, R.id.history_filters, ConstraintSet.BOTTOM);
                applyConstraintSet.connect(R.id.history_filters_curtain, ConstraintSet.TOP, R.id.history_filters, ConstraintSet.BOTTOM);
                TransitionSet layoutTransition = new AutoTransition();
                layoutTransition.setDuration(500);
                // beginDelayedTransition has to come before applyTo, so the 500 ms AutoTransition
                // animates from the old layout to the new one instead of jumping.
                TransitionManager.beginDelayedTransition(constraintLayout, layoutTransition);
                applyConstraintSet.applyTo(constraintLayout);
                // The arrow turns 180 degrees over the same 500 ms as the layout animation.
                findBtn.animate().rotationBy(180).setDuration(500);
                // The runnable built from the activity, panel and arrow runs 500 ms later, once
                // the animation has finished.
                panel.postDelayed(new f_2(activity, panel, 1, findBtn), 500);
            }
            break;
            case 1: {
                final TransferTaxActivity activity = (TransferTaxActivity) this.activity;
                final TaxBillingCycleQuarterDialogHolder holder = (TaxBillingCycleQuarterDialogHolder) data;
                final Dialog dialog = (AlertDialog) view;

                // The six-month cycle takes its period index from the quarter picker and passes
                // null for the month.
                activity.setTaxPeriod(BillingCycle.SIX_MONTHS, holder.quarterPicker.getValue(), null, holder.yearPicker.getValue());
                // The text comes from the period stored just above, so setTaxPeriod must run
                // first.
                activity.binding.taxPeriodEditText5.setText(activity.taxPeriod.toTaxPeriodText());

                dialog.dismiss();
            }
            break;
            case 2: {
                final TransferTaxActivity activity = (TransferTaxActivity) this.activity;
                final TaxBillingCycleQuarterHolder holder = (TaxBillingCycleQuarterHolder) data;
                final Dialog dialog = (AlertDialog) view;

                // The quarter cycle takes the quarter index from the picker and passes null for
                // the month.
                activity.setTaxPeriod(BillingCycle.QUARTER, holder.quarterPicker.getValue(), null, holder.yearPicker.getValue());
                activity.binding.taxPeriodEditText4.setText(activity.taxPeriod.toTaxPeriodText());

                dialog.dismiss();
            }
            break;
            default: {
                final TransferTaxActivity activity = (TransferTaxActivity) this.activity;
                final TaxBillingCycleMonthHolder holder = (TaxBillingCycleMonthHolder) data;
                final Dialog dialog = (AlertDialog) view;

                // For months the quarter slot is null and the month picker's value goes in the
                // third argument.
                activity.setTaxPeriod(BillingCycle.MONTH, null, holder.monthPicker.getValue(), holder.yearPicker.getValue());
                // Each cycle writes to its own field: taxPeriodEditText3 for months, 4 for
                // quarters and 5 for six-month periods.
                activity.binding.taxPeriodEditText3.setText(activity.taxPeriod.toTaxPeriodText());

                dialog.dismiss();
            }
            break;
        }
    }

    /**
     * The argument order differs from the field order, with kind last.
     */
    public ActionClickListener(LogoutBaseActivity activity, Object data, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.view = view;
    }
}
