/*
 * Packs a target and one argument into a Runnable that covers several follow-up steps of screens.
 * These are handling a downloaded PDF response, showing a login info message, wiring listeners
 * onto list rows and starting an investment document download. run switches on caseIndex, and each
 * branch casts target and argument to its own pair of types. The PDF branch decodes the response,
 * saves the file through the request and opens it; on failure it hands ActivityActionRunnable
 * index 3 back to the UI thread. The final branch posts ActivityActionRunnable index 13 to scroll
 * the form.
 */
package androidx.room;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import api.ApiServiceFactory;
import api.DownloadFileRequest;

import activities.BaseActivity;


import okhttp3.ResponseBody;

import app.json.JsonMapper;

import logging.Logger;

import app.login.pin.RegulationListBuilder;

import app.blik.ui.ItemClickListener;
import app.blik.ui.RecipientsToggleListener;

import app.sync.AccountFormatter;

import recipient.RecipientAccountsToggleListener;

import java.io.File;

import pl.com.bravivex.mobilenet.client.model.domain.response.PdfResponse;
import pl.com.bravivex.mobilenet.model.parameter.DownloadParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;

/**
 * Runs one of six actions, picked by caseIndex. Any index above 6 starts an investment document
 * download.
 */
public final class DownloadActionRunnable implements Runnable
{
    /**
     * Chooses the branch; every index other than 2 to 6, including 0 and 1, reaches the
     * download-start branch at the end of run.
     */
    public final int caseIndex;

    public final Object target;
    public final Object argument;

    @Override
    public final void run()
    {
        int i = this.caseIndex;
        Object obj = this.argument;
        Object obj1 = this.target;
        switch (i) 
        {
        // target is the DownloadFileRequest, and argument is the Retrofit Response holding its raw
        // body.
        case 2:
            DownloadFileRequest downloadfilerequest = (DownloadFileRequest)obj1;
            retrofit2.Response response = (retrofit2.Response)obj;
            BaseActivity baseactivity = downloadfilerequest.callback;
            try
            {
                // The whole body is read into memory and turned into text with the platform
                // default charset before JSON parsing.
                String content = new String(((ResponseBody) (response.body())).bytes());
                JsonMapper jsonmapper = ApiServiceFactory.gson;
                java.util.Objects.requireNonNull(content, "content");
                // The parsed JSON yields the PDF content and a file name. The content passes
                // through decryptFile on the request before createFile writes it, and the File is
                // stored on the request so the viewing step below can read it back.
                PdfResponse pdfresponse = (PdfResponse)jsonmapper.fromJson(jsonmapper.constructType(PdfResponse.class), content);
                downloadfilerequest.downloadedFile = AccountFormatter.createFile(downloadfilerequest.decryptFile(pdfresponse.getPdf()), pdfresponse.getFileName());
            }
            catch (Exception exception)
            {
                // Any failure in reading, parsing, decrypting or saving lands here. The error is
                // logged, the progress dialog is closed, and the alert goes to the UI thread
                // through ActivityActionRunnable index 3, which looks up the request's callback
                // itself.
                Logger.error(DownloadFileRequest.class.getName(), exception);
                // Looper.prepare throws if the current thread already has a Looper, so each path
                // calls it exactly once before touching the activity.
                Looper.prepare();
                baseactivity.dismissProgressDialog();
                baseactivity.runOnUiThread(new ActivityActionRunnable(downloadfilerequest, 3));
                return;
            }
            Looper.prepare();
            // Open the saved PDF in an external viewer
            File file = downloadfilerequest.downloadedFile;
            // The authority is the package name plus .fileprovider, so a FileProvider declared
            // with that authority must cover the file's location; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(baseactivity.getBaseContext(), baseactivity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(1);
            // Above API level 23 only the URI is set; on 23 and below the MIME type
            // application/pdf is given explicitly with it.
            if (Build.VERSION.SDK_INT > 23)
            {
                intent.setData(uri);
            } else
            {
                intent.setDataAndType(uri, "application/pdf");
            }
            try
            {
                baseactivity.startActivity(intent);
            }
            catch (ActivityNotFoundException activitynotfoundexception)
            {
                // With no app able to handle the intent, a fixed alert text is shown instead of
                // the exception propagating. The progress dialog is dismissed afterwards in both
                // cases.
                baseactivity.showAlert("Brak zainstalowanej aplikacji obs\u0142uguj\u0105cej pliki PDF");
            }
            baseactivity.dismissProgressDialog();
            return;

        case 3:
            // target is a LoginActivity, and argument is a String appended directly after the
            // localized success text with no separator.
            obj1 = (LoginActivity)obj1;
            obj = (String)obj;
            ((LoginActivity) (obj1)).showInfo(((LoginActivity) (obj1)).getString(pl.psbank.psbankpl.R.string.profiles_auto_deletion_success) + ((String) (obj)), false);
            return;

        case 4:
            // Cases 4 to 6 share one pattern. target is the screen and argument is a row view that
            // gets a listener bound to both. The getClass call throws NullPointerException before
            // the listener is built if the screen is null.
            obj1 = (BlikMsisdnRecipientsActivity)obj1;
            obj = (View)obj;
            i = BlikMsisdnRecipientsActivity.DEFAULT_INDEX;
            ((BlikMsisdnRecipientsActivity) (obj1)).getClass();
            ((View) (obj)).setOnClickListener(new RecipientsToggleListener(((BlikMsisdnRecipientsActivity) (obj1)), ((View) (obj)), false));
            return;

        case 5:
            obj1 = (TransferDomesticRecipientAccountsActivity)obj1;
            obj = (View)obj;
            i = TransferDomesticRecipientAccountsActivity.placeholderId;
            ((TransferDomesticRecipientAccountsActivity) (obj1)).getClass();
            ((View) (obj)).setOnClickListener(new RecipientAccountsToggleListener(((TransferDomesticRecipientAccountsActivity) (obj1)), ((View) (obj)), false));
            return;

        case 6:
            // Here the listener is an ItemClickListener, created with 2 as its first argument, the
            // tax accounts screen and the row view.
            obj1 = (IndividualTaxAccountsActivity)obj1;
            obj = (View)obj;
            i = IndividualTaxAccountsActivity.DEFAULT_REQUEST_CODE;
            ((IndividualTaxAccountsActivity) (obj1)).getClass();
            ((View) (obj)).setOnClickListener(new ItemClickListener(2, ((IndividualTaxAccountsActivity) (obj1)), ((View) (obj))));
            return;
        }
        // Here target is a RegulationListBuilder whose context must be an
        // InvestmentProposalFormActivity, and argument holds the DownloadParameters for the
        // document.
        obj1 = (RegulationListBuilder)obj1;
        obj = (DownloadParameters)obj;
        // The download is requested first. Then ActivityActionRunnable index 13 is posted to the
        // loading background view, so the form scrolls to the bottom when that view's queue runs
        // it.
        obj1 = (InvestmentProposalFormActivity)((RegulationListBuilder) (obj1)).context;
        (new DownloadFileRequest(((DownloadParameters) (obj)), ((InvestmentProposalFormActivity) (obj1)))).requestDownload();
        ((InvestmentProposalFormActivity) (obj1)).findViewById(pl.psbank.psbankpl.R.id.investment_loading_background).post(new ActivityActionRunnable(obj1, 13));
    }

    /**
     * The index comes first, then the target, then the argument.
     */
    public DownloadActionRunnable(int i, Object obj, Object obj1)
    {
        caseIndex = i;
        target = obj;
        argument = obj1;
    }
}
