/*
 * Receives the outcome of the download call started by DownloadFileRequest. A 2xx response is
 * handed, with the request, to that request's single-thread executor; a failed call or any other
 * status dismisses the activity's progress dialog and posts a runnable to the UI thread.
 */
package api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadCallback implements Callback<ResponseBody> {
    public final DownloadFileRequest download;

    public DownloadCallback(final DownloadFileRequest download) {
        this.download = download;
    }

    @Override
    public final void onFailure(final Call<ResponseBody> call, final Throwable error) {
        download.callback.dismissProgressDialog();
        download.callback.runOnUiThread(new androidx.room.ViewActionRunnable(this, 2));
    }

    @Override
    public final void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        final int code = response.raw().code();
        // Range check on the raw HTTP status: 200 and 299 pass, while 304 or 404 take the error
        // branch.
        if (code >= 200 && code < 300) {
            download.executor.execute(new androidx.room.DownloadActionRunnable(2, download, response));
        } else {
            download.callback.dismissProgressDialog();
            download.callback.runOnUiThread(new androidx.room.ViewActionRunnable(this, 2));
        }
    }
}
