package recipient;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.psbank.psbankpl.R;

/**
 * Folds the filter fields of the saved recipients list away (expanded) or opens them again, moving
 * the list under the captions or under the fields over 500 ms and turning the arrow. Folding also
 * reloads the list without the filter. Taps during the animation are ignored; afterwards the
 * caption row toggles the other way.
 */
public final class RecipientAccountsToggleListener implements View.OnClickListener {
    public final TransferDomesticRecipientAccountsActivity activity;
    public final View toggleView;
    public final boolean expanded;

    public RecipientAccountsToggleListener(TransferDomesticRecipientAccountsActivity activity, View toggleView, boolean expanded) {
        this.activity = activity;
        this.toggleView = toggleView;
        this.expanded = expanded;
    }

    @Override
    public void onClick(View v) {
        toggleView.setOnClickListener(null);
        ViewUtils.hideKeyboard(activity, activity.filterEditText);
        activity.filterEditText.clearFocus();
        if (expanded && activity.refreshListener != null) {
            toggleView.post(activity.refreshListener::onRefresh);
        }
        ConstraintLayout root = (ConstraintLayout) activity.filterCaptionsLayout.getParent();
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        set.connect(R.id.domestic_transfer_recipients_list_layout, ConstraintSet.TOP,
                expanded ? R.id.domestic_transfer_recipients_filter_captions_layout : R.id.domestic_transfer_recipients_filter_fields_layout,
                ConstraintSet.BOTTOM);
        AutoTransition transition = new AutoTransition();
        transition.setDuration(500L);
        TransitionManager.beginDelayedTransition(root, transition);
        set.applyTo(root);
        activity.filterFieldsLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        activity.filterArrow.animate().rotationBy(-180f).setDuration(500L);
        toggleView.postDelayed(() -> toggleView.setOnClickListener(
                new RecipientAccountsToggleListener(activity, toggleView, !expanded)), 500L);
    }
}
