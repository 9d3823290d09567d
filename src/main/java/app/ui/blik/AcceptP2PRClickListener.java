/*
 * Handles a debounced tap on the accept screen. It reads the payer account number and the title
 * from the form. If the activity's form validation passes, it builds a validate-accept request
 * that carries the transaction id from the activity's p2prRequest, shows a progress dialog and
 * runs an ActivityRequestTask with the profile and that request. If validation fails, it shows the
 * form_invalid alert and sends nothing. The activity's binding, profile and p2prRequest are read
 * at click time, so the latest field values are used.
 */
package app.ui.blik;

import android.view.View;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.AcceptP2PRTransactionData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateAcceptP2PRTransactionDataRequest;
import pl.com.bravivex.mobilenet.model.parameter.ValidateAcceptP2PRTransactionDataParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.psbank.psbankpl.R;

import app.task.ActivityRequestTask;

import app.util.DebouncedClickListener;

public final class AcceptP2PRClickListener extends DebouncedClickListener {

    public final BlikAcceptP2PRActivity activity;

    @Override
    public final void onDebouncedClick(final View v) {
        final BlikAcceptP2PRActivity activity = this.activity;
        // All whitespace is stripped, so a grouped number such as "12 3456 7890" is sent as
        // "1234567890", while the title is sent exactly as typed.
        final String accountNumber = activity.binding.senderAccountNumberEditText.
                                                               getText().toString().replaceAll("\\s", "");
        final String description = activity.binding.titleEditText.getText().toString();
        // Validation runs before any request object is built, so an invalid form never reaches the
        // task.
        if (activity.validateForm(true)) {
            final MobileValidateAcceptP2PRTransactionDataRequest request =
                    MobileValidateAcceptP2PRTransactionDataRequest.builder()
                            .acceptP2PRTransactionData(AcceptP2PRTransactionData.builder()
                                                               .p2prTransactionId(activity.p2prRequest.getP2prTransactionId())
                                                               .payerAccountNumber(accountNumber)
                                                               .description(description)
                                                               .build())
                            .build();
            // The progress dialog is shown before the task starts, and closing it is left to code
            // outside this listener.
            activity.showProgressDialog();
            final ValidateAcceptP2PRTransactionDataParameters params = ValidateAcceptP2PRTransactionDataParameters.builder()
                                                                               .extendedProfile(activity.profile)
                                                                               .request(request)
                                                                               .build();


            new ActivityRequestTask(activity).execute(params);
        } else {
            activity.showAlert(activity.getString(R.string.form_invalid));
        }
    }
    /**
     * interval goes to the DebouncedClickListener base class as its debounce interval.
     */
    public AcceptP2PRClickListener(final BlikAcceptP2PRActivity activity, final long interval) {
        super(interval);
        this.activity = activity;
    }
}
