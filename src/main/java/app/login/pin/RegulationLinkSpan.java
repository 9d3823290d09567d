/*
 * Clickable text span that starts a download of one investment regulation document when tapped. It
 * puts the regulation id in as the transaction id of an INVESTMENT_REGULATION download request,
 * adds the profile loaded from SessionStore, and passes the parameters to a runnable started on a
 * new thread.
 */
package app.login.pin;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.SessionStore;

import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentRegulation;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.file.DownloadData;
import pl.com.bravivex.mobilenet.model.file.DownloadRequest;
import pl.com.bravivex.mobilenet.model.file.DownloadType;
import pl.com.bravivex.mobilenet.model.parameter.DownloadParameters;

public final class RegulationLinkSpan extends ClickableSpan {
    public final RegulationListBuilder adapter;
    public final InvestmentRegulation regulation;

    public RegulationLinkSpan(RegulationListBuilder regulationListBuilder, InvestmentRegulation investmentRegulation) {
        this.adapter = regulationListBuilder;
        this.regulation = investmentRegulation;
    }

    @Override
    public final void onClick(@NonNull View view) {
        String id = this.regulation.getId();
        RegulationListBuilder regulationListBuilder = this.adapter;
        // The profile is read at click time through the builder's context, not when the span is
        // created.
        ExtendedProfile loadProfile = SessionStore.loadProfile(regulationListBuilder.context);
        DownloadParameters build = ((DownloadParameters.DownloadParametersBuilder) DownloadParameters.builder()
                .extendedProfile(loadProfile))
                .request(DownloadRequest.builder().downloadData(DownloadData.builder().transactionId(id).build())
                        .downloadType(DownloadType.INVESTMENT_REGULATION).build()).build();
        androidx.room.DownloadActionRunnable downloadTask = new androidx.room.DownloadActionRunnable(7, regulationListBuilder, build);
        // A new thread per click keeps the download off the UI thread, and repeated taps start
        // separate downloads.
        new Thread(downloadTask).start();
    }
}
