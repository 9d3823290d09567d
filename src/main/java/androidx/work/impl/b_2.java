package androidx.work.impl;

import android.view.View;

import api.ApiServiceFactory;
import api.LoginRequests;

import app.crypto.CryptoException;
import app.security.RsaCipherUtil;
import app.tax.ui.IndividualTaxAccountsToggleListener;

import errors.KeyEncryptionException;

import logging.Logger;

import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;

/**
 * Runs one of two actions, chosen by a, on the two captured objects b and c.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the two captured objects.
     */
    public b_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 2: {
                // Ends the session on the server (logout with the profile's token). Runs on its
                // own thread, which the caller joins; a request that cannot be built is only
                // logged, since the app is closing anyway.
                BaseParameters parameters = (BaseParameters) this.b;
                ApiServiceFactory apiServiceFactory = new LoginRequests();
                try {
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.LOGOUT.getValue())
                            .parameter(Parameter.TOKEN, parameters.getExtendedProfile().getToken())
                            .buildEncryptedMessage();
                    apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException e) {
                    Logger.error(LoginRequests.class.getName(), e);
                }
                return;
            }
            default: {
                // The expand animation has ended: the next tap collapses the list again.
                IndividualTaxAccountsActivity activity = (IndividualTaxAccountsActivity) this.b;
                View view = (View) this.c;
                view.setOnClickListener(new IndividualTaxAccountsToggleListener(activity, view, false));
                return;
            }
        }
    }
}
