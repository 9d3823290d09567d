package android.support.v4.media;

import app.list.ContentItem;
import app.list.StandardListAdapter;

import logging.Logger;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;

/**
 * The request classes' shared failure result, and a row-icon listener that does nothing (the
 * dashboard adjustment uses it while its last item may not be removed).
 */
public final class e_2 implements StandardListAdapter.ItemClickListener {

    /**
     * The result of a request that could not be built or encrypted, so it never reached the bank.
     * The failure is logged under the request class; the body carries status 500, which the tasks
     * handle as a server failure (the alert is shown and the progress is closed).
     */
    public static ResponseInfo d(Class<?> requestClass, Exception e) {
        Logger.error(requestClass.getName(), e);
        return ResponseInfo.response(500, ResponseResult.MOBILENET_REQUEST_PROCESSING_ERROR.name());
    }

    @Override
    public final void onItemClicked(ContentItem item) {
    }
}
