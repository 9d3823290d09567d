/*
 * Sets up the login screen when run as an ActionCallback, and showShortcuts picks the path. With
 * shortcuts on, it builds a PinLogic inside the activity's FingerprintLoginHelper. It then shows
 * or hides the fingerprint frame from the profile flag, a freshly created CryptoObject and device
 * availability. Both paths install the layout's toolbar as the support action bar and show the
 * back arrow, and only the shortcuts-off path also wires the navigation drawer.
 */
package app.login.pin;

import android.content.Context;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.crypto.CryptoException;
import app.crypto.KeyInvalidatedException;
import app.dialog.FingerprintChangedDialog;
import logging.Logger;
import app.login.support.ActionCallback;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.security.FingerprintAvailability;
import app.security.FingerprintCryptoFactory;
import app.ui.listeners.FingerprintDebouncedClickListener;
import app.ui.listeners.FingerprintLoginHelper;

import java.security.KeyStoreException;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.com.bravivex.mobilenet.view.component.LoginShortcutsView;
import pl.psbank.psbankpl.R;

public final class LoginShortcutsBinder implements ActionCallback{

    public final LoginShortcutsView shortcutsView;
    public final boolean showShortcuts;

    public LoginShortcutsBinder(LoginShortcutsView loginShortcutsView, boolean showShortcuts) {
        this.shortcutsView = loginShortcutsView;
        this.showShortcuts = showShortcuts;
    }

    @Override
    public final void execute() {
        if (this.showShortcuts) {
            FingerprintLoginHelper fingerprintLoginHelper = this.shortcutsView.loginActivity.pendingTaskHolder;
            AppCompatActivity activity = fingerprintLoginHelper.activity;
            // PinLogic is built on the helper's authHelper binding with the profile's minimum and
            // maximum PIN lengths. It must be stored in promptController before the fingerprint
            // steps below, which reach pinLayout through it.
            fingerprintLoginHelper.promptController = new PinLogic(activity, fingerprintLoginHelper.authHelper, fingerprintLoginHelper.profile.getDto().getMinPinCodeLength(), fingerprintLoginHelper.profile.getDto().getMaxPinCodeLength(), activity.getResources().getString(R.string.pin_pad_default_text));
            // Login starts disabled, and the watcher added next passes each change of the PIN text
            // to a callback built with the helper.
            ViewUtils.setButtonEnabled(fingerprintLoginHelper.activity.binding.loginButton, false);
            fingerprintLoginHelper.promptController.pinText.addTextChangedListener(new CallbackTextWatcher(new com.google.android.datatransport.runtime.scheduling.jobscheduling.c(fingerprintLoginHelper, 7)));
            FingerprintLoginHelper fingerprintLoginHelper3 = this.shortcutsView.loginActivity.pendingTaskHolder;
            // Only profiles with fingerprint enabled may get the fingerprint frame; for the others
            // it is disabled, unclickable and gone.
            if (fingerprintLoginHelper3.profile.getDto().isFingerprint()) {
                LoginActivity loginActivity = fingerprintLoginHelper3.activity;
                KeyguardManager keyguardManager = (KeyguardManager) loginActivity.getSystemService(Context.KEYGUARD_SERVICE);
                FingerprintManager fingerprintManager = (FingerprintManager) loginActivity.getSystemService(Context.FINGERPRINT_SERVICE);
                FingerprintManager.CryptoObject fingerprintCrypto = null;
                try {
                    // fingerprintCrypto stays null when creation throws, so the availability check
                    // below then skips showing the frame.
                    fingerprintCrypto = FingerprintCryptoFactory.createFingerprintCrypto(false);
                } catch (CryptoException | KeyStoreException e) {
                    // Key store and crypto failures are only logged, and this method leaves the
                    // frame untouched.
                    Logger.error(FingerprintLoginHelper.class.getName(), e);
                } catch (KeyInvalidatedException e2) {
                    // On an invalidated key the profile's fingerprint flag is switched off, the
                    // frame is hidden and FingerprintChangedDialog is shown; crypto stays null, so
                    // the block below is skipped.
                    fingerprintLoginHelper3.profile.getDto().updateFingerprint(false, loginActivity.getApplicationContext());
                    fingerprintLoginHelper3.promptController.pinLayout.setEnabled(false);
                    fingerprintLoginHelper3.promptController.pinLayout.setOnClickListener(null);
                    fingerprintLoginHelper3.promptController.pinLayout.setVisibility(View.GONE);
                    new FingerprintChangedDialog(loginActivity).show();
                }
                // The frame becomes visible and clickable only with a CryptoObject and
                // FingerprintAvailability agreeing; clicks are debounced by the
                // debounce_long_block_time_ms resource.
                if (fingerprintCrypto != null && FingerprintAvailability.isFingerprintAvailable(fingerprintManager, keyguardManager)) {
                    fingerprintLoginHelper3.promptController.pinLayout.setEnabled(true);
                    fingerprintLoginHelper3.promptController.pinLayout.setOnClickListener(new FingerprintDebouncedClickListener(fingerprintLoginHelper3, loginActivity.getResources().getInteger(R.integer.debounce_long_block_time_ms)));
                    fingerprintLoginHelper3.promptController.pinLayout.setVisibility(View.VISIBLE);
                    // The prompt opens at once, without waiting for a tap on the frame.
                    fingerprintLoginHelper3.showFingerprintPrompt();
                    // fingerprintDialog stays null when showFingerprintPrompt could not build it.
                    if (fingerprintLoginHelper3.fingerprintDialog != null) {
                        fingerprintLoginHelper3.fingerprintDialog.styleSingleButton();
                    }
                }
            } else {
                fingerprintLoginHelper3.promptController.pinLayout.setEnabled(false);
                fingerprintLoginHelper3.promptController.pinLayout.setOnClickListener(null);
                fingerprintLoginHelper3.promptController.pinLayout.setVisibility(View.GONE);
            }
            LoginActivity loginActivity2 = this.shortcutsView.loginActivity;
            Toolbar toolbar = this.shortcutsView.loginBinding.toolbar.toolbar;
            loginActivity2.toolbar = toolbar;
            // The toolbar field is set before setSupportActionBar, and the title is hidden only
            // when that toolbar is non-null.
            loginActivity2.setSupportActionBar(toolbar);
            if (loginActivity2.toolbar != null) {
                loginActivity2.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            this.shortcutsView.loginActivity.showBackArrow();
            return;
        }
        int defaultValue = LoginShortcutsView.DEFAULT_VALUE;
        LoginActivity loginActivity3 = this.shortcutsView.loginActivity;
        Toolbar toolbar2 = this.shortcutsView.loginBinding.toolbar.toolbar;
        loginActivity3.toolbar = toolbar2;
        loginActivity3.setSupportActionBar(toolbar2);
        if (loginActivity3.toolbar != null) {
            loginActivity3.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.shortcutsView.loginActivity.showBackArrow();
        // LoginActivity is assignable to StartActivity, whose drawer setup runs only when
        // shortcuts are off.
        StartActivity startActivity = this.shortcutsView.loginActivity;
        startActivity.setupNavigationDrawer(this.shortcutsView.loginBinding.drawerLayout, this.shortcutsView.loginBinding.navigationView);
    }
}
