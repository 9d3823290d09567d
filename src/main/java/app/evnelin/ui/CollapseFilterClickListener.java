/*
 * Collapses the filter panel of the VAT recipient accounts screen when the panel's trigger view is
 * clicked. It hides the keyboard and moves the recipients list back under the filter captions with
 * a 500 ms auto transition. It also turns the filter arrow back by 180 degrees.
 * FadeOutTransitionListener fades the filter fields out while the layout moves, and a runnable
 * posted 500 ms later receives the activity and the clicked view.
 */
package app.evnelin.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.login.support.ViewUtils;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.psbank.psbankpl.R;

public final class CollapseFilterClickListener implements View.OnClickListener{

    public final TransferVatRecipientAccountsActivity activity;

    public final View view;

    public final boolean expanded;

    public CollapseFilterClickListener(TransferVatRecipientAccountsActivity activity, View view, boolean expanded) {
        this.activity = activity;
        this.view = view;
        this.expanded = expanded;
    }

    @Override
    public void onClick(View v) {
        TransferVatRecipientAccountsActivity activity = this.activity;
        View view = this.view;
        // The listener is removed first, so repeated taps during the 500 ms animation cannot start
        // overlapping collapse transitions.
        view.setOnClickListener(null);

        ViewUtils.hideKeyboard(activity, activity.binding.filterEditText);

        // Only when expanded is true is a runnable wrapping refreshListener posted on the accounts
        // list, so it runs after the current frame. requireNonNull throws NullPointerException at
        // once if the activity has no listener set.
        if (expanded) {
            View contentView = activity.binding.accountsRecyclerView;
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c refreshListener = activity.refreshListener;
            Objects.requireNonNull(refreshListener);

            contentView.post(new androidx.room.ActivityActionRunnable(refreshListener, 11));
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.binding.rootLayout);

        constraintSet.connect(R.id.vat_transfer_recipients_list_layout, ConstraintSet.TOP, R.id.vat_transfer_recipients_filter_captions_layout, ConstraintSet.BOTTOM);

        TransitionSet transition = new AutoTransition();
        transition.setDuration(500L);
        transition.addListener(new FadeOutTransitionListener(activity));

        // beginDelayedTransition must be called before applyTo, so the constraint change is
        // captured and animated instead of applied instantly.
        TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transition);
        constraintSet.applyTo(activity.binding.rootLayout);
        // Minus 180 degrees undoes the plus 180 rotation that DispatchClickListener mode 0 applies
        // on expand.
        activity.binding.filterArrowImage.animate().rotationBy(-180f).setDuration(500L);

        view.postDelayed(new androidx.work.impl.constraints.trackers.a_2(3, activity, view), 500L);

        activity.binding.filterEditText.clearFocus();
    }
}
