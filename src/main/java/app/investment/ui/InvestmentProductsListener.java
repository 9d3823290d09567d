package app.investment.ui;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProductsActivity;

/**
 * The {@link InvestmentProductsListener} handles clicks that open the investment products.
 */
public final class InvestmentProductsListener extends DebouncedClickListener {

    /**
     * The referenced investments fragment.
     */
    public final InvestmentsFragment fragment;

    /**
     * Creates new related listener.
     *
     * @param investmentsFragment that hold reference for investments fragment.
     * @param intervalMs          block interval time in milliseconds.
     */
    public InvestmentProductsListener(InvestmentsFragment investmentsFragment, long intervalMs) {
        // Clicks closer together than intervalMs are ignored by the debounced base class.
        super(intervalMs);
        fragment = investmentsFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDebouncedClick(View view) {
        // start investment products
        Intent intent = new Intent(fragment.requireContext(), InvestmentProductsActivity.class);
        // The direction is passed under the literal key "transition_extra_key", so the receiving
        // side must read the same string.
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);

        // requireContext throws if the fragment is no longer attached when the click arrives.
        fragment.requireContext().startActivity(intent);
    }
}
