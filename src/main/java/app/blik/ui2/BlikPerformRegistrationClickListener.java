/*
 * Submits the registration once a PIN has been entered. It builds a request from the activity's
 * account data and the stored device UUID, shows a progress dialog and runs BlikRegistrationTask
 * with the PIN encrypted. activity.displayData and activity.pinLogic must already be set when the
 * click arrives.
 */
package app.blik.ui2;

import android.view.View;

import app.login.support.UuidPreferences;
import app.security.PinEncryptor;
import app.task.BlikRegistrationTask;
import app.util.DebouncedClickListener;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikRegistrationRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformBlikRegistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;

public final class BlikPerformRegistrationClickListener extends DebouncedClickListener
{
    public final BlikRegistrationConfirmationActivity activity;

    public BlikPerformRegistrationClickListener(final BlikRegistrationConfirmationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        // The view is disabled at once, so a later tap cannot start a second registration while
        // the task runs, even after the debounce window has passed.
        v.setEnabled(false);

        final UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();
        final PerformBlikRegistrationRequest request = PerformBlikRegistrationRequest.builder()
                .acceptedRegistrationRegulation(true)
                .blikAccountData(activity.displayData.getBlikAccountData())
                .uuid(uuid)
                .build();

        activity.showProgressDialog();
        // The task receives a one-element array holding the parameters.
        new BlikRegistrationTask(activity).execute(new PerformBlikRegistrationParameters[]{PerformBlikRegistrationParameters.builder()
                .performBlikRegistrationRequest(request)
                .extendedProfile(activity.profile)
                .pin(PinEncryptor.encrypt(activity.pinLogic.getPin()))
                .build()});
    }
}
