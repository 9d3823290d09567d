package api;

import app.http2.AmountValue;

import network.HttpCall;
import network.HttpCallback;
import network.HttpResult;

public final class DownloadCallback implements HttpCallback<AmountValue> {
    public final DownloadFileRequest download;

    public DownloadCallback(final DownloadFileRequest download) {
        this.download = download;
    }

    @Override
    public final void onFailure(final HttpCall<AmountValue> call, final Throwable error) {
    }

    @Override
    public final void onResponse(final HttpCall<AmountValue> call, final HttpResult<AmountValue> response) {
        final int code = response.raw.code;
        if (code >= 200 && code < 300) {
            download.executor.execute(new androidx.room.k_2(2, download, response));
        } else {
            download.callback.handleDownloadFailure();
            download.callback.runOnUiThread(new androidx.room.c(this, 2));
        }
    }
}
