/*
 * Shows one notice fetched by its id and returns to the notice list on back. onCreate reads
 * noticeId from the launching intent, shows a loading layout with a progress dialog, and starts
 * ActivityRequestTask. showNotice then fills in the title and HTML message and removes the loading
 * state. The SHOULD_RETURN_TO_NAVIGATION_ACTIVITY flag comes in with the intent and is passed back
 * to the list, both from onBackPressed and from the toolbar back listener.
 */
package pl.com.bravivex.mobilenet.view.activity.notice;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.NoticeBinding;
import intents.IntentBuilder;
import app.task.ActivityRequestTask;
import app.ui.listeners.NoticesExtrasClickListener;
import app.login.support.ViewUtils;

import java.util.Collections;
import java.util.Map;

import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileNoticeDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetNoticeParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

/**
 * Activity showing a single notice.
 */
public class NoticeActivity extends LogoutBaseActivity {
    
    public static final int UNSET_VALUE = 0;
    
    public NoticeBinding binding;
    public String noticeId;
    
    /**
     * Extra key of the flag telling whether to return to NavigationActivity.
     */
    private static final String SHOULD_RETURN_TO_NAVIGATION_ACTIVITY = "SHOULD_RETURN_TO_NAVIGATION_ACTIVITY";
    
    
    @Override
    public final void onBackPressed() {
        // clearTop brings an existing NoticesActivity to the front rather than stacking a new one,
        // and the incoming flag is handed on unchanged.
        IntentBuilder intentBuilder = new IntentBuilder(this, NoticesActivity.class);
        intentBuilder.clearTop();
        intentBuilder.putExtra(SHOULD_RETURN_TO_NAVIGATION_ACTIVITY, shouldReturnToNavigationActivity());
        intentBuilder.start();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        
        // The toolbar back listener gets the same flag as onBackPressed, so both ways out of the
        // screen behave alike.
        Map<String, Object> callbackExtras = Collections.singletonMap(SHOULD_RETURN_TO_NAVIGATION_ACTIVITY, shouldReturnToNavigationActivity());
        setBackButtonListener(R.string.title_notice, new NoticesExtrasClickListener(this, this, callbackExtras));
        
        // The launching intent must carry extras; getExtras() is dereferenced without a null
        // check.
        this.noticeId = getIntent().getExtras().getString("noticeId");
        
        // The loading layout and progress dialog stay up until showNotice hides them.
        binding.loadingBackgroundLayout.setVisibility(View.VISIBLE);
        showProgressDialog();
    
        // The request is built and run only when profile is set.
        if (profile != null) {
            GetNoticeParameters parameters = GetNoticeParameters.builder().extendedProfile(profile).noticeId(noticeId).build();
            new ActivityRequestTask(this).execute(parameters);
        }
    }
    
    /**
     * Displays the notice and hides the loading layout.
     *
     * @param noticeData data of the notice
     */
    public final void showNotice(MobileNoticeDTO noticeData) {
        binding.noticeTitleView.setText(noticeData.getTitle());
        binding.noticeUnderlineView.setVisibility(View.VISIBLE);
        // LinkMovementMethod makes links inside the HTML message clickable; it is set before the
        // text.
        binding.noticeMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noticeMessageView.setText(ViewUtils.fromHtml(noticeData.getMessage()));
        binding.loadingBackgroundLayout.setVisibility(View.GONE);
        dismissProgressDialog();
    }
    
    /**
     * @return Whether this activity should return to navigation activity.
     */
    public final boolean shouldReturnToNavigationActivity() {
        // Returns false when there is no intent, when there are no extras, or when the flag is
        // absent.
        return getIntent() != null &&
                       getIntent().getExtras() != null &&
                       getIntent().getExtras().getBoolean(SHOULD_RETURN_TO_NAVIGATION_ACTIVITY, false);
    }
}
