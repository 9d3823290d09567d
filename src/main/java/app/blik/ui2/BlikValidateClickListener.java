/*
 * Sends the account number and the optional phone alias from the registration screen to the server
 * for validation. The account number is normalised, the phone number is attached only when three
 * conditions hold, and the request runs in ServerRequestTask2 behind a progress dialog.
 */
package app.blik.ui2;

import android.view.View;

import app.input.AmountFormatter;
import app.task.ServerRequestTask2;
import app.util.DebouncedClickListener;
import app.util.UserParametersHelper;

import java.util.Collections;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikRegistrationRequest;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.parameter.ValidateBlikRegistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;

public final class BlikValidateClickListener extends DebouncedClickListener
{
    public final BlikRegistrationActivity activity;

    public BlikValidateClickListener(final BlikRegistrationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        // Whatever grouping formatAccountNumber adds, every whitespace character is then removed,
        // so for example "12 3456" reaches the request as "123456".
        final String bankAccountNumber = AmountFormatter.formatAccountNumber(activity.senderAccountNumber.getText().toString()).replaceAll("\\s", "");
        final PhoneNumber phoneNumber;
        final List<String> aliasAccounts;

        // All three must be true to send the phone: P2P is available for the user, the activity
        // allows a phone number, and the switch is on. Otherwise phoneNumber is null and the alias
        // list is empty, never null.
        if (UserParametersHelper.isP2pAvailable(activity) && activity.phoneNumberAllowed && activity.phoneNumberSwitch.isChecked()) {
            phoneNumber = activity.phoneNumber;
            // With a phone alias, the alias list holds exactly the one account number just
            // entered. singletonList returns an immutable list.
            aliasAccounts = Collections.singletonList(bankAccountNumber);
        } else {
            phoneNumber = null;
            aliasAccounts = Collections.emptyList();
        }
        final ValidateBlikRegistrationRequest blikRequest = ValidateBlikRegistrationRequest.builder()
                .blikAccountData(BlikAccountData.builder()
                        .accountNumber(bankAccountNumber)
                        .phoneNumberWithPrefix(phoneNumber)
                        .aliasAccountNumbersList(aliasAccounts)
                        .build())
                .build();

        activity.showProgressDialog();
        new ServerRequestTask2(activity).execute(new ValidateBlikRegistrationParameters[]{ValidateBlikRegistrationParameters.builder()
                .validateBlikRegistrationRequest(blikRequest)
                .extendedProfile(activity.profile)
                .build()});
    }
}
