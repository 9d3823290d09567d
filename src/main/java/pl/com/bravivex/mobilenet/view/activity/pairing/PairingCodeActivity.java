/*
 * Runs the first pairing step, where the user enters a 13-digit activation code on a pin pad or
 * pastes it from the clipboard. The paste control is highlighted only while the clipboard holds a
 * plain-text, digits-only clip of exactly the pin's maxLength. updatePasteHighlight rechecks this
 * on create, after a paste, after moving to the next step, and whenever window focus changes.
 * Submission goes through a debounced click listener, and openPairingLogin opens
 * PairingLoginActivity with the check result. Back shows a cancel-wizard dialog instead of
 * leaving.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.PinPadContainerBinding;
import app.dialog.CancelWizardDialog;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.presenter.PairingCodeLongClickListener;
import app.presenter.PairingCodeSubmitClickListener;
import app.presenter.WizardBaseActivity;
import app.security.KeyguardCheck;
import app.transition.TransitionType;
import app.ui.listeners.ActivityActionClickListener;
import app.util.CheckResult;

import java.util.Arrays;

import pl.psbank.psbankpl.R;

/**
 * A step of pairing device, in which user enters full activation code.
 */
public class PairingCodeActivity extends WizardBaseActivity {

    /**
     * Consecutive number of current step to display.
     */
    public static final Integer STEP_NUMBER = 1;

    /**
     * Total number of steps to display to user.
     */
    public static final Integer TOTAL_STEPS = 6;

    /**
     * Binding of pairing activation code view.
     */
    public PinPadContainerBinding binding;

    /**
     * Button to submit activation code.
     */
    public Button nextButton;

    public PinLogic pinView;

    public View pasteLayout;

    public View pairInfoLayout;


    @Override
    public final void onBackPressed() {
        // Back does not close the step; it asks through CancelWizardDialog.
        CancelWizardDialog cancelWizardDialog = new CancelWizardDialog(this);
        cancelWizardDialog.show();
    }

    @Override
    public final int getCurrentStep() {
        return STEP_NUMBER;
    }

    @Override
    public final int getTotalSteps() {
        return TOTAL_STEPS;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.pairing_code);

        pasteLayout = findViewById(R.id.paste_from_clipboard_layout);
        pairInfoLayout = findViewById(R.id.pair_info_layout);

        /* Closing controls configuration. */
        setupToolbar();
        showCloseIcon();

        /* Pin view configuration */

        int activationCodeLength = 13;
        // The same length is passed as both bounds, so the code must have exactly 13 digits.
        pinView = new PinLogic(this, binding.pinPadBinding, activationCodeLength, activationCodeLength, this.getResources().getString(R.string.pairing_code_default_text));

        /* Heading configuration. */
        setHeader(this.getResources().getString(R.string.pairing_step_one_caption));

        /* Step indicator configuration. */
        updateStepIndicator();

        pasteLayout.setVisibility(View.VISIBLE);
        pairInfoLayout.setVisibility(View.VISIBLE);

        updatePasteHighlight();

        TextView pinText = findViewById(R.id.pin_text_view);
        pinText.setOnLongClickListener(new PairingCodeLongClickListener(this));


        pasteLayout.setOnClickListener(new ActivityActionClickListener(this, 3));

        /* Next button configuration. */
        nextButton = binding.actionButton;
        nextButton.setOnClickListener(new PairingCodeSubmitClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        // The next button starts disabled; a text watcher on the pin text is attached below.
        ViewUtils.setButtonEnabled(nextButton, false);
        /* Reacts to activation code changes. */
        pinView.pinText.addTextChangedListener(new CallbackTextWatcher(new com.google.android.datatransport.runtime.scheduling.jobscheduling.c(this,
                11)));


        // Dismisses any progress dialog still shown when the step is created.
        dismissProgressDialog();
    }


    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    public final void openPairingLogin(CheckResult checkResult) {
        Intent next = new Intent(this, PairingLoginActivity.class);
        next.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // The check result goes to the login step under the "IsBankCodeCorrect" key.
        next.putExtra("IsBankCodeCorrect", checkResult);
        startActivity(next);
        // The paste and info panels are hidden once the code has been accepted and the next step
        // is opened.
        pasteLayout.setVisibility(View.GONE);
        pairInfoLayout.setVisibility(View.GONE);
        updatePasteHighlight();
    }

    public final boolean hasValidClipboardPin() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Each check returns false as soon as a condition fails: no primary clip, a clip that is
        // not plain text, or a first item with no text.
        if (!cm.hasPrimaryClip()) return false;

        ClipDescription description = cm.getPrimaryClipDescription();
        if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) return false;

        ClipData clip = cm.getPrimaryClip();
        CharSequence text = clip.getItemAt(0).getText();

        if (text == null) return false;

        boolean isValidPin = text.toString().matches("[0-9]+");
        // The clip is accepted only if it is all digits and its length equals maxLength, 13 here,
        // so a 12-digit or 14-digit clip is rejected.
        return this.pinView.maxLength == text.length() && isValidPin;
    }

    public final void pasteFromClipboard() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        String alertString;

        if (hasValidClipboardPin()) {
            // The clipboard is read again here, after hasValidClipboardPin has checked the same
            // clip.
            String pin = cm.getPrimaryClip().getItemAt(0).getText().toString();
            // The code is split into one-character strings, and the first maxLength of them
            // replace the pin's digits before the display is redrawn.
            String[] digits = pin.split("");
            this.pinView.digits.clear();
            this.pinView.digits.addAll(Arrays.asList(digits).subList(0, this.pinView.maxLength));
            this.pinView.updateDisplay();
            // The confirmation message repeats the pasted code on a second line; an invalid clip
            // gives the activation-code-invalid message instead.
            alertString = this.getResources().getString(R.string.paste_pin_text) + "\n" + pin;
        } else {
            alertString = this.getResources().getString(R.string.activation_code_invalid);
        }

        showInfo(alertString, true);
        updatePasteHighlight();
    }

    public final void updatePasteHighlight() {
        ImageView pasteImage = findViewById(R.id.paste_from_clipboard_image);
        TextView pasteText = findViewById(R.id.paste_from_clipboard_text);
        // Uses the primary color when the clipboard holds a usable code and a faded gray
        // otherwise.
        int color = hasValidClipboardPin() ? R.color.colorPrimary : R.color.gray_D5D5D5_80;
        pasteText.setTextColor(ContextCompat.getColor(getApplicationContext(), color));
        pasteImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), color));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rechecks the clipboard on each focus change, so the highlight follows changes made while
        // the window was in the background.
        updatePasteHighlight();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs the keyguard check on every resume, not only on first start.
        KeyguardCheck.showSecurityPromptIfNeeded(this);
    }
}
