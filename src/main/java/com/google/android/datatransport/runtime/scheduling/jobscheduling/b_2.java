package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;
import android.view.View;

import api.ApiServiceFactory;
import api.ProfileInfoRequest;

import app.crypto.CryptoException;
import app.evnelin.ui.CollapseFilterClickListener;
import app.security.RsaCipherUtil;
import app.ui.blik.ActionClickListener;
import app.util.BlikPrefs;

import errors.KeyEncryptionException;

import logging.Logger;

import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;

/**
 * Runs one of three actions, chosen by a, on the two captured objects b and c.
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
            case 1: {
                // BLIK preferences sync on leaving: the callers start this only while a BLIK code is
                // active for the profile, so the code is cancelled on the server and the code
                // preferences are cleared, as when the code notification expires.
                BaseParameters parameters = (BaseParameters) this.b;
                Context context = (Context) this.c;
                ApiServiceFactory apiServiceFactory = new ProfileInfoRequest();
                try {
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.CANCEL_T6_CODE.getValue())
                            .parameter(Parameter.TOKEN, parameters.getExtendedProfile().getToken())
                            .buildEncryptedMessage();
                    apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException e) {
                    Logger.error(ProfileInfoRequest.class.getName(), e);
                }
                BlikPrefs.clearBlikPref(context, 3);
                BlikPrefs.clearBlikPref(context, 4);
                return;
            }
            case 2: {
                // The offices filter has collapsed: the next tap expands it again.
                TaxOfficesActivity activity = (TaxOfficesActivity) this.b;
                View view = (View) this.c;
                view.setOnClickListener(new ActionClickListener(1, activity, view));
                return;
            }
            default: {
                // The recipients filter has expanded: the next tap collapses it again.
                TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) this.b;
                View view = (View) this.c;
                view.setOnClickListener(new CollapseFilterClickListener(activity, view, false));
                return;
            }
        }
    }
}
