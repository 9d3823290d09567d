package listener;

import android.view.View;

import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

/**
 * A tap on the chosen product goes back to the list of products, as back does.
 */
public final class InfoClickListener extends DebouncedClickListener {
    public final InvestmentProposalFormActivity activity;

    public InfoClickListener(InvestmentProposalFormActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
