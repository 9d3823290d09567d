/*
 * Shows the user's notices as a date-grouped list that loads 25 per page as the user scrolls and
 * reloads from the first page on every resume. The adapter's notices list is shared state. Its
 * last entry may be a placeholder for either "loading" or "no content", and adapter.isLoading and
 * adapter.isEmpty record which one is there. loadPage adds the loading placeholder and starts
 * ApiResponseTask. showNotices removes the placeholder, appends date headers and notice rows, and
 * shows the empty placeholder when nothing has loaded.
 */
package pl.com.bravivex.mobilenet.view.activity.notice;

import network.DateUtils;

import org.threeten.bp.LocalTime;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import intents.IntentBuilder;
import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.NoticesAdapter;
import app.task.ApiResponseTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.scroll.EndlessScrollListener;

import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileNoticeDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetNoticesParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

/**
 * Activity listing notices with endless scrolling.
 */
public class NoticesActivity extends LogoutBaseActivity {
    
    public static final int UNSET_VALUE = 0;
    
    public LinearLayoutManager layoutManager;
    public NoticesAdapter      adapter;
    public int                 page        = 1;
    public boolean             lastPage     = false;
    public boolean             loadInProgress = false;
    
    /**
     * Loads single page of notifications to list (endless scrolling).
     *
     * @param page number of page which should be loaded into list
     */
    public final void loadPage(int page) {
        
        // Replaces the "no content" item with the loading bar.
        List<ListItem> items = adapter.notices;
        // A leftover "no content" placeholder is dropped first, so the loading placeholder never
        // sits next to it.
        if (adapter.isEmpty) {
            adapter.isEmpty = false;
            int last = items.size() - 1;
            if (last >= 0 && items.get(last) != null) {
                items.remove(last);
                adapter.notifyItemRemoved(last);
            }
        }
        // The isLoading guard keeps a second call from adding a second loading placeholder while
        // one is already shown.
        if (!adapter.isLoading) {
            adapter.isLoading = true;
            items.add(new ListItem());
            adapter.notifyItemInserted(items.size() - 1);
        }
        
        // The page parameter is 1-based and maps to an offset of 25 per page: page 1 gives offset
        // 0 and page 3 gives offset 50.
        GetNoticesParameters parameters = GetNoticesParameters.builder().extendedProfile(profile).offset((page - 1) * 25).build();
        new ApiResponseTask(this).execute(parameters);
    }
    
    /**
     * Shows received list of notifications.
     *
     * @param notices list of notifications
     * @param lastPage flag of the last page
     */
    public final void showNotices(List<MobileNoticeDTO> notices, boolean lastPage) {
        
        // The loading placeholder added by loadPage is always the last item, so removing the last
        // item removes it.
        if (adapter.isLoading) {
            adapter.isLoading = false;
            List<ListItem> items = adapter.notices;
            int last = items.size() - 1;
            if (last >= 0 && items.get(last) != null) {
                items.remove(last);
                adapter.notifyItemRemoved(last);
            }
        }
        
        loadInProgress = false;
        this.lastPage = lastPage;
        
        List<ListItem> activeList = adapter.notices;
        ArrayList<ListItem> tmpList = new ArrayList<>();
        
        for (MobileNoticeDTO notice : notices) {
            // A date header is added only if an equal DateItem is not already in this batch or on
            // screen, so each date gets one header.
            DateItem dateItem = DateItem.formatDate(this, DateUtils.toZonedDateTime(notice.getGenerationTime()).toLocalDate().toString());
            if (!tmpList.contains(dateItem) && !activeList.contains(dateItem)) {
                tmpList.add(dateItem);
            }
    
            LocalTime dateTime = DateUtils.toZonedDateTime(notice.getGenerationTime()).toLocalTime();
            // Only the minutes are zero-padded, so 9:05 shows as "9:05" and 14:30 as "14:30". The
            // char '0' joined to a String gives string concatenation.
            String minutes = dateTime.getMinute() < 10 ? '0' + String.valueOf(dateTime.getMinute()) : String.valueOf(dateTime.getMinute());
            ContentItem.ConcreteBuilder builder = new ContentItem.ConcreteBuilder()
                                      .withDetailsId(notice.getNoticeId())
                                      .withMainCaption(notice.getTitle())
                                      .withMainCaptionColor(notice.getDisplayTime() == null ? R.color.black_000000 : R.color.gray_707070)
                                      .withSubCaption(dateTime.getHour() + ":" + minutes)
                                      .withSubCaptionColor(R.color.gray_B4B4B4)
                                      .withLeftIconId(notice.getDisplayTime() == null ? R.drawable.ic_notice_active : R.drawable.ic_notice)
                                      .withLeftIconColor(R.color.colorPrimary);
            tmpList.add(new ContentItem(builder));
        }
        
        List<ListItem> items = adapter.notices;
        // Shows the "no content" item when nothing has been loaded at all.
        if (tmpList.size() == 0 && !adapter.isEmpty && items.size() == 0) {
            adapter.isEmpty = true;
            items.add(new ListItem());
            adapter.notifyItemInserted(items.size() - 1);
        }
        // New rows replace a "no content" placeholder left from an earlier empty result.
        if (tmpList.size() > 0) {
            if (adapter.isEmpty) {
                adapter.isEmpty = false;
                int last = items.size() - 1;
                if (last >= 0 && items.get(last) != null) {
                    items.remove(last);
                    adapter.notifyItemRemoved(last);
                }
            }
        }
        // notifyDataSetChanged after addAll refreshes the whole list, including the rows just
        // appended.
        items.addAll(tmpList);
        adapter.notifyDataSetChanged();
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices);
        setBackButtonWithFlag(this, R.string.title_notices, true);
        
        this.layoutManager = new LinearLayoutManager(this);
        this.adapter = new NoticesAdapter(this, new LinkedList<>(), new c(this, 10));
        RecyclerView list = findViewById(R.id.notices_recycler_view);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // EndlessScrollListener shares layoutManager with the list.
        list.addOnScrollListener(new EndlessScrollListener(this, layoutManager));

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.notices_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(4, this,
                swipeRefreshLayout));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // The list is reset here rather than in onCreate, so every return to this screen reloads
        // from page 1.
        adapter.isEmpty = false;
        adapter.isLoading = false;
        adapter.notices.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }
    
    @Override
    public final void onBackPressed() {
        // clearTask makes NavigationActivity, opened on navigation_options, the only activity left
        // in the task.
        IntentBuilder intentBuilder = NavigationActivity.createIntent(this, R.id.navigation_options);
        intentBuilder.clearTask();
        intentBuilder.start();
    }
}
