/*
 * Performs the tax transfer after the PIN has been entered. It rebuilds the validated request with
 * the UUID stored in UuidPreferences, shows a progress dialog and runs PerformTaxTransferTask with
 * the encrypted PIN. displayDto and pinLogic must already be set, which
 * TaxTransferPinClickListener does for pinLogic.
 */
package app.tax.ui;

import android.view.View;

import app.login.support.UuidPreferences;
import app.security.PinEncryptor;
import app.task.PerformTaxTransferTask;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformTaxTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;

public final class TaxTransferCodeClickListener extends DebouncedClickListener
{
    public final TaxTransferConfirmationActivity activity;

    public TaxTransferCodeClickListener(final TaxTransferConfirmationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        // The validated request goes back with the uuid the validation returned, and the PIN.
        TaxTransferRequest validated = activity.displayDto.getRequest();
        // Five fields are copied one by one from the validated request. Any field not listed here
        // is left at the builder's default, and uuid is always taken from UuidPreferences.
        TaxTransferRequest request = TaxTransferRequest.builder()
                .transferSender(validated.getTransferSender())
                .transferRecipient(validated.getTransferRecipient())
                .transferData(validated.getTransferData())
                .taxTransferInfo(validated.getTaxTransferInfo())
                .clearingSystem(validated.getClearingSystem())
                .uuid(UuidPreferences.getInstance(activity.getApplicationContext()).getUuid())
                .build();
        // The progress dialog is shown before the task starts, so it is visible while the request
        // runs.
        activity.showProgressDialog();
        // The PIN is read from the PinLogic created by TaxTransferPinClickListener and encrypted
        // before it is placed in the parameters.
        new PerformTaxTransferTask(activity).execute(PerformTaxTransferParameters.builder()
                .taxTransferRequest(request)
                .extendedProfile(activity.profile)
                .pin(PinEncryptor.encrypt(activity.pinLogic.getPin()))
                .build());
    }
}
