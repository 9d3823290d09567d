/*
 * Click listener made for one notice row; on click it passes that row's notice to the adapter's
 * listener.
 */
package app.list;

import android.view.View;

public final class NoticeClickHandler implements View.OnClickListener {

    public final NoticesAdapter.NoticeClickListener listener;
    public final ContentItem notice;

    public NoticeClickHandler(ContentItem notice, NoticesAdapter.NoticeClickListener listener) {
        super();
        this.listener = listener;
        this.notice = notice;
    }

    /**
     * The stored listener is cast to one concrete class before the call, so any other
     * NoticeClickListener implementation throws ClassCastException here.
     */
    @Override
    public void onClick(View v) {
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.c) this.listener).b(notice);
    }
}
