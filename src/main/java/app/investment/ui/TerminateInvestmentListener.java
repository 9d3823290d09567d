package app.investment.ui;

import android.view.View;

import app.security.PinEncryptor;
import app.task.InvestmentTerminationTask;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.model.parameter.PerformInvestmentTerminationParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;

/**
 * Listener class for handling click event in the investment termination flow.
 */
public final class TerminateInvestmentListener extends DebouncedClickListener {

    /**
     * The corresponding activity for this listener.
     */
    public final InvestmentActivity activity;

    /**
     * Creates a new listener instance.
     *
     * @param act      The corresponding activity.
     * @param interval The debounce interval in milliseconds.
     */
    public TerminateInvestmentListener(InvestmentActivity act, long interval) {
        super(interval);
        activity = act;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDebouncedClick(View view) {
        initiateTermination();
    }

    /**
     * Initiates the termination process of an investment
     */
    private void initiateTermination() {
        // The progress dialog is shown before the PIN is read and the request is built.
        activity.showProgressDialog();

        // The PIN goes into the parameters only after encryption; the plain value never reaches
        // the task.
        String pin = PinEncryptor.encrypt(activity.extraBinding.getPin());
        PerformInvestmentTerminationParameters parameters = PerformInvestmentTerminationParameters.builder()
                .extendedProfile(activity.profile)
                .accountNumber(activity.accountNumber)
                .pin(pin)
                .build();

        // Each click starts a new task. The debounce interval given to the constructor is what
        // spaces out repeated taps.
        new InvestmentTerminationTask(activity).execute(parameters);
    }

}
