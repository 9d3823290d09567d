package startlisteners;

import android.view.View;

import app.task.ResponseTask;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings.UpdateAvailableFundsPercentSettingsRequest;
import pl.com.bravivex.mobilenet.model.parameter.UpdateAvailableFundsPercentSettingsParameters;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;

/**
 * Saves the login screen settings: whether the available funds are shown, for which account and
 * up to which amount. The answer is handled by ResponseTask mode 8.
 */
public final class SaveSettingsClickListener extends DebouncedClickListener {
    public final LoginScreenAdjustmentActivity activity;

    public SaveSettingsClickListener(LoginScreenAdjustmentActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        boolean used = activity.binding.percentSwitch.isChecked();
        if (used && !activity.validateAmount(true)) {
            return;
        }
        // shown as the app formats amounts ("10 000,00"); the bank takes whole złoty
        String amount = activity.amountEditText.getText().toString().replaceAll("\\s", "");
        UpdateAvailableFundsPercentSettingsRequest request = UpdateAvailableFundsPercentSettingsRequest.builder()
                .used(used)
                .accountNumber(activity.senderAccount == null ? null : activity.senderAccount.getAccountNumber())
                .maxValue(amount.isEmpty() ? 0 : app.util.AppUtils.parseAmount(amount).intValue())
                .build();
        activity.onLoadingChanged(true);
        new ResponseTask(activity, 8).execute(UpdateAvailableFundsPercentSettingsParameters.builder()
                .extendedProfile(activity.profile)
                .updateAvailableFundsPercentSettingsRequest(request)
                .build());
    }
}
