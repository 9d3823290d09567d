/*
 * Runs the fifth wizard step, where the PIN is typed again. On confirmation, the PIN received in
 * the "pin" extra is hashed with SHA-512, hex-encoded and stored in preference slot 20, and then
 * the profile-name step opens. The PIN input uses minimum and maximum lengths from preference
 * slots 11 and 12. The confirm button starts disabled, and its click listener and the text watcher
 * receive this activity. The input is reinitialised on pause and on stop, and any pending
 * fingerprint request is stopped on pause.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonLayoutBinding;
import app.dialog.FingerprintAuthDialog;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.presenter.PairingRepeatPinClickListener;
import app.presenter.WizardBaseActivity;
import app.security.RsaKeyManager;
import app.transition.TransitionType;
import app.util.AppPreferences;

import com.google.firebase.crashlytics.internal.common.d_2;

import keystore.KeyStoreHandler;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.nio.charset.StandardCharsets;

import codec.HexEncoder;

import logging.Logger;

import app.crypto.CryptoException;

import pl.psbank.psbankpl.R;

public class PairingRepeatPinActivity extends WizardBaseActivity {

    public static final Integer currentStep = 5;
    public static final Integer totalSteps = 6;
    public ButtonLayoutBinding binding;
    /**
     * PIN from the previous step, taken from the "pin" extra; goToChooseProfileName hashes this
     * value, not the text typed on this screen.
     */
    public String pin;
    public PinLogic pinInput;
    /**
     * Not assigned within this class; onPause stops its authentication only when it is non-null.
     */
    public FingerprintAuthDialog pendingRequest;
    public Button nextButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pairing_repeat_pin);
        setupToolbar();
        showCloseIcon();
        setHeader(getResources().getString(R.string.pairing_step_five_caption));
        updateStepIndicator();

        pin = (String) getIntent().getSerializableExtra("pin");

        nextButton = binding.actionButton;
        nextButton.setOnClickListener(new PairingRepeatPinClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        ViewUtils.setButtonEnabled(nextButton, false);

        // Both slots must hold decimal integers; a missing or non-numeric value makes parseInt
        // throw, and onCreate fails.
        final int  minLength = Integer.parseInt(AppPreferences.readPreference(11, this));
        final int maxLength = Integer.parseInt(AppPreferences.readPreference(12, this));
        pinInput = new PinLogic(this, binding.includedToolbar, minLength, maxLength, getResources().getString(R.string.repeat_pin_default_text));
        pinInput.pinText.addTextChangedListener(new CallbackTextWatcher(new d_2(this, 5)));
    }

    public final void goToChooseProfileName() {
        showProgressDialog();

        // The new instance is not kept; only its construction happens here.
        new KeyStoreHandler(this);
        try {
            final String pinValue = pin;
            // A CryptoException from any call in this block skips the hash write and the
            // navigation and goes to the catch below.
            RsaKeyManager.getOrCreatePublicKey();
            final Charset charset = StandardCharsets.UTF_8;
            final byte[] pinBytes = pinValue == null ? null : pinValue.getBytes(charset);
            MessageDigest digest;
            try {
                // NoSuchAlgorithmException is rethrown unchecked, so the CryptoException catch
                // does not handle it and it propagates to the caller.
                digest = MessageDigest.getInstance("SHA-512");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
            // The PIN is stored as a hex-encoded SHA-512 hash
            final char[] pinHash = HexEncoder.encode(digest.digest(pinBytes));
            // A SHA-512 digest is 64 bytes, so the stored string is always 128 hex characters
            // whatever the PIN length.
            AppPreferences.writePreference(20, new String(pinHash), this);
            Intent i = new Intent(this, PairingChooseProfileNameActivity.class);
            i.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            startActivity(i);
        } catch (CryptoException e) {
            // On CryptoException the error is logged. The screen does not advance, and the
            // progress dialog is dismissed.
            Logger.error(this.getClass().getName(), e);
            dismissProgressDialog();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs each time the activity pauses; onStop runs it again.
        pinInput.init();
        if (pendingRequest != null) pendingRequest.stopAuthentication(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        pinInput.init();
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super; it returns to PairingEnterPinActivity with CLEAR_TOP.
        final Intent intent = new Intent(this, PairingEnterPinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final int getCurrentStep() {
        return currentStep;
    }

    @Override
    public final int getTotalSteps() {
        return totalSteps;
    }
}
