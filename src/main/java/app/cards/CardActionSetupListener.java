/*
 * Switches the card action screen into PIN entry when its action button is clicked. It builds the
 * PIN logic over the pin pad fields using the profile's PIN length bounds, disables the confirm
 * button and watches the PIN text. It then picks the confirm handler from the screen's action and
 * swaps the action button for the pin pad and confirm button. All state lives on the activity
 * given to the constructor, and clicks pass through the debounced base listener with the given
 * interval.
 */
package app.cards;

import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import app.databinding.PinPadFieldsBinding;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;
import app.view.handlers.IndexedClickListener;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsActionClickListener;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.psbank.psbankpl.R;

public final class CardActionSetupListener extends DebouncedClickListener {

    public final CardActionActivity activity;

    @Override
    public void onDebouncedClick(View v) {
        PinPadFieldsBinding fields = activity.binding.pinPad;
        int minPinLenght = activity.profile.getDto().getMinPinCodeLength();
        int maxPinLenght = activity.profile.getDto().getMaxPinCodeLength();
        String placeHolder = activity.getResources().getString(R.string.pin_pad_default_text);
        // The new PIN logic replaces any earlier one in the activity's cardRequest, so the watcher
        // added below is attached to this instance's pinText.
        activity.cardRequest = new PinLogic(activity, fields, minPinLenght, maxPinLenght, placeHolder);

        // Confirm starts disabled, before any PIN has been typed.
        ViewUtils.setButtonEnabled(activity.binding.confirmCardActionButton, false);
        activity.cardRequest.pinText.addTextChangedListener(new CallbackTextWatcher(new m_2(activity, 7)));

        // Only RESTRICT and ACTIVATION get a confirm handler here; for any other action the
        // confirm button keeps whatever listener it already had.
        if(CardActionActivity.CardAction.RESTRICT.equals(activity.action)) {
            activity.binding.confirmCardActionButton.setOnClickListener(new IndexedClickListener(activity, 2));
        }

        if(CardActionActivity.CardAction.ACTIVATION.equals(activity.action)) {
            activity.binding.confirmCardActionButton.setOnClickListener(new ShortcutsActionClickListener(activity, 2));
        }

        activity.binding.cardActionButton.setVisibility(View.GONE);
        activity.binding.lineAboveAction.setVisibility(View.VISIBLE);
        activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmCardActionButton.setVisibility(View.VISIBLE);
        // Posted to the scroll view's queue, so it runs after this click handler returns and the
        // views made visible above can be laid out.
        activity.binding.cardActionScrollView.post(new androidx.core.widget.b_2(activity, 5));
    }

    public CardActionSetupListener(CardActionActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }
}
