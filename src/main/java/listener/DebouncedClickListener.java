/*
 * One listener instance drives both steps, and the activity's presenter field tells them apart:
 * while it is null, a tap builds PinLogic from the profile's minimum and maximum PIN lengths,
 * swaps the confirm button for the PIN line, pad and set-up button, and hooks this listener onto
 * the set-up button. Once the presenter exists, each tap checks the PIN length and, if it passes,
 * rebuilds the proposal from the displayed DTO and sends it with the encrypted PIN on a
 * ConfirmationTask.
 */
package listener;

import android.view.View;

import app.login.pin.PinLogic;
import app.login.support.UuidPreferences;
import app.security.PinEncryptor;
import app.task.ConfirmationTask;
import pl.com.bravivex.mobilenet.client.model.domain.investment.PerformInvestmentProposalRequest;
import pl.com.bravivex.mobilenet.model.dto.InvestmentProposalConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformInvestmentProposalParameters;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalConfirmationActivity;
import pl.psbank.psbankpl.R;

/**
 * The two steps of confirming an investment proposal. The first tap (on the confirm button) shows
 * the pin pad and the set-up button; a tap on the set-up button with a PIN of allowed length sends
 * the proposal, identified by the UUID its validation returned, with the encrypted PIN
 * (ConfirmationTask mode 1).
 */
public final class DebouncedClickListener extends app.util.DebouncedClickListener {
    /**
     * The screen whose presenter, binding, displayed proposal and profile this listener reads and
     * sets.
     */
    public final InvestmentProposalConfirmationActivity activity;

    public DebouncedClickListener(InvestmentProposalConfirmationActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null presenter means the PIN pad has not been shown yet; setting it here is what moves
        // later taps into the sending branch.
        if (activity.presenter == null) {
            activity.presenter = new PinLogic(activity, activity.binding.pinPad,
                    activity.getExtendedProfile().getDto().getMinPinCodeLength(),
                    activity.getExtendedProfile().getDto().getMaxPinCodeLength(),
                    activity.getString(R.string.pin_pad_default_text));
            activity.binding.confirmButton.setVisibility(View.GONE);
            activity.binding.pinLine.setVisibility(View.VISIBLE);
            activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
            activity.binding.setUpButton.setVisibility(View.VISIBLE);
            // The set-up button reuses this listener, whose presenter is now set, so its taps go
            // to the sending branch below.
            activity.binding.setUpButton.setOnClickListener(this);
            return;
        }
        // A tap with a PIN that PinLogic rejects for its length does nothing and shows nothing.
        if (!activity.presenter.isValidLength()) {
            return;
        }
        InvestmentProposalConfirmationDisplayDTO proposal = activity.displayDTO;
        // Every field is taken from the displayed proposal, so what is sent matches what the user
        // confirmed; the uuid is read from the application-context preferences.
        PerformInvestmentProposalRequest request = PerformInvestmentProposalRequest.builder()
                .investmentProduct(proposal.getInvestmentProduct())
                .accountNumber(proposal.getAccountNumber())
                .amount(proposal.getAmount())
                .currency(proposal.getCurrency())
                .renewable(proposal.isRenewable())
                .capitalization(proposal.isCapitalization())
                .uuid(UuidPreferences.getInstance(activity.getApplicationContext()).getUuid())
                .build();
        activity.showProgressDialog();
        new ConfirmationTask(activity).execute(PerformInvestmentProposalParameters.builder()
                .extendedProfile(activity.getExtendedProfile())
                .performInvestmentProposalRequest(request)
                .pin(PinEncryptor.encrypt(activity.presenter.getPin()))
                .build());
    }
}
