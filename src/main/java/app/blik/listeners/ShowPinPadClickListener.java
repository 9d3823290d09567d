/*
 * Shows the PIN pad on the confirmation screen and sets up the final confirm step. On a debounced
 * click it builds a PinLogic over the pad, using the profile's minimum and maximum PIN lengths,
 * and stores it on the activity. It disables the confirm button and adds a watcher on the PIN
 * text. It then gives the confirm button a ConfirmAccountUpdateClickListener as its click
 * listener. Last, it hides the next button, shows the pad, the confirm button and the separator,
 * and animates the scroll view down to the pad.
 */
package app.blik.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.login.pin.PinLogic;

import app.util.DebouncedClickListener;

import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import html.tree.MultiActionListener;

import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountConfirmationActivity;
import pl.psbank.psbankpl.R;

import app.databinding.PinPadFieldsBinding;

public final class ShowPinPadClickListener extends DebouncedClickListener {

    public final BlikChangeBankAccountConfirmationActivity activity;

    public ShowPinPadClickListener(BlikChangeBankAccountConfirmationActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BlikChangeBankAccountConfirmationActivity activity = this.activity;

        PinPadFieldsBinding pin = activity.binding.pinPadBinding;
        int minPinLength = activity.profile.getDto().getMinPinCodeLength();
        int maxPinLength = activity.profile.getDto().getMaxPinCodeLength();
        // The PinLogic is kept on the activity because ConfirmAccountUpdateClickListener later
        // reads the PIN from activity.loadingDialog; each click replaces it with a new instance.
        activity.loadingDialog = new PinLogic(activity, pin, minPinLength, maxPinLength, activity.getResources().getString(R.string.pin_pad_default_text));

        // Confirm is disabled before it is made visible below, so the newly shown pad never starts
        // with an active confirm button.
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);

        activity.loadingDialog.pinText.addTextChangedListener(new CallbackTextWatcher(new MultiActionListener(activity, 2)));

        View button = activity.binding.confirmButton;
        long block_time = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        // The confirm listener uses the long debounce time from resources. It is attached only
        // here, after loadingDialog exists, which the confirm step depends on.
        button.setOnClickListener(new ConfirmAccountUpdateClickListener(activity, block_time));

        activity.binding.nextButton.setVisibility(View.GONE);
        pin.pinPadLayout.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        activity.binding.separatorView.setVisibility(View.VISIBLE);

        // Scroll down so the PIN pad becomes visible
        int deltaY = activity.binding.scrollView.getBottom() + 150;
        ObjectAnimator animation = ObjectAnimator.ofInt(activity.binding.scrollView, "scrollY", deltaY);
        AnimatorSet animatorSet = new AnimatorSet()
            .setDuration(activity.getResources().getInteger(R.integer.scroll_to_pin_pad_animation_duration));
        animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
        animatorSet.playTogether(animation);
        animatorSet.start();
    }
}
