/*
 * Debounced handler for the Next button of CreateP2PRFragment. When validateForm(true) passes, it
 * builds a validation request from the form fields. It runs that request in a ValidateOrSaveTask
 * that is given the host activity and the fragment. Otherwise it shows the form-invalid alert on
 * the host.
 */
package app.ui.blik;

import android.view.View;

import app.task.ValidateOrSaveTask;
import app.util.DebouncedClickListener;
import app.util.SessionStore;

import java.util.Objects;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateNewP2PRTransactionDataRequest;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.NewP2PRTransactionData;
import pl.com.bravivex.mobilenet.model.parameter.ValidateNewP2PRTransactionDataParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public final class ValidateClickListener extends DebouncedClickListener {

    public final CreateP2PRFragment fragment;

    public ValidateClickListener(CreateP2PRFragment fragment, long debounceInterval) {
        super(debounceInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // validateForm stops at the first failing field. In that case no request is built and only
        // the alert appears.
        if (fragment.validateForm(true)) {
            // The amount and phone come from the fragment's parsing helpers, and the currency is
            // fixed to PLN. The requester account number is read from the displayed account number
            // with all whitespace removed, so "12 3456" becomes "123456".
            MobileValidateNewP2PRTransactionDataRequest request =
                    MobileValidateNewP2PRTransactionDataRequest.builder()
                            .newP2PRTransactionData(
                                    NewP2PRTransactionData.builder()
                                            .amount(fragment.getAmount())
                                            .currency("PLN")
                                            .description(Objects.requireNonNull(fragment.binding.descriptionInput.getText()).toString())
                                            .payerName(Objects.requireNonNull(fragment.binding.payerNameInput.getText()).toString())
                                            .payerPhoneNumber(fragment.getPayerPhoneNumber())
                                            .requesterAccountNumber(
                                                    Objects.requireNonNull(fragment.binding.accountNumber.getText().toString()
                                                            .replaceAll("\\s", ""))
                                            )
                                            .build()
                            )
                            .build();

            // The host activity must be a LogoutBaseActivity, or the cast throws. The profile is
            // loaded from SessionStore again for each request.
            ValidateOrSaveTask validateTask = new ValidateOrSaveTask((LogoutBaseActivity) fragment.requireActivity(), fragment);
            validateTask.execute(
                    ValidateNewP2PRTransactionDataParameters.builder()
                            .extendedProfile(SessionStore.loadProfile(fragment.getActivity()))
                            .mobileValidateNewP2PRTransactionDataRequest(request)
                            .build()
            );
        } else {
            ((LogoutBaseActivity) fragment.requireActivity())
                    .showAlert(fragment.getString(R.string.form_invalid));
        }
    }
}
