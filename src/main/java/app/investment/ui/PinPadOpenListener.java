package app.investment.ui;

import android.view.View;
import android.widget.TextView;

import app.databinding.PinPadFieldsBinding;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import html.tree.MultiActionListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.psbank.psbankpl.R;

/**
 * Listener class for handling click events on pin pad opening in the investment termination flow.
 */
public final class PinPadOpenListener extends DebouncedClickListener {

    /**
     * The corresponding activity for this listener.
     */
    public final InvestmentActivity activity;

    /**
     * Creates a new listener instance.
     *
     * @param act      The corresponding activity.
     * @param interval The debounce interval in milliseconds.
     */
    public PinPadOpenListener(InvestmentActivity act, long interval) {
        super(interval);
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDebouncedClick(View view) {
        PinPadFieldsBinding pinBinding = activity.binding.pinPadFields;

        int minPINSize = activity.profile.getDto().getMinPinCodeLength();
        int maxPINSize = activity.profile.getDto().getMaxPinCodeLength();

        String hint = activity.getResources().getString(R.string.pin_pad_default_text);
        // A new PinLogic is created on every click and replaces the one in extraBinding.
        // TerminateInvestmentListener later reads the PIN from it.
        activity.extraBinding = new PinLogic(activity, pinBinding, minPINSize, maxPINSize, hint);

        // Confirm starts disabled when the pin pad opens.
        ViewUtils.setButtonEnabled(activity.binding.button, false);
        TextView pinText = activity.extraBinding.pinText;
        pinText.addTextChangedListener(new CallbackTextWatcher(new MultiActionListener(activity, 8)));

        // set up listener waiting for clicking the termination button
        long timeToBlockButton = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        // The confirm click handler is only replaced here, so termination can only start after the
        // pin pad has been opened.
        activity.binding.button.setOnClickListener(new TerminateInvestmentListener(activity, timeToBlockButton));

        activity.binding.divider.setVisibility(View.VISIBLE);
        pinBinding.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.button.setVisibility(View.VISIBLE);

        // Hides the last child of the details layout, so the element to hide must stay the final
        // child.
        int markerPos = activity.binding.contentLayout.getChildCount() - 1;
        activity.binding.contentLayout.getChildAt(markerPos).setVisibility(View.GONE);

        // Posted rather than run directly, so it runs after the visibility changes above.
        activity.binding.scrollView.post(new androidx.core.widget.b_2(activity, 6));
    }

}
