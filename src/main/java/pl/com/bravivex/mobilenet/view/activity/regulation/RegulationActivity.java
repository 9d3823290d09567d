/*
 * Shows the first regulation the user still has to approve, rendered from HTML with clickable
 * links. If the profile's list of regulations to approve is empty, a loading overlay and progress
 * dialog stay up while AccountsTask2 runs, and onRegulationsLoaded takes the list it returns. The
 * confirm, cancel and scroll-down buttons are given to a layout listener and a scroll listener.
 * The static updateScrollButtons shows either the scroll-down button or the confirm and cancel
 * pair, depending on whether the content's bottom is in view.
 */
package pl.com.bravivex.mobilenet.view.activity.regulation;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.regulation.ApproveRegulationClickHandler;
import app.regulation.NavigationOptionsClickHandler;
import app.regulation.RegulationLayoutListener;
import app.regulation.RegulationScrollListener;
import app.regulation.ScrollToBottomClickHandler;
import app.util.SessionStore;
import app.task.AccountsTask2;
import app.login.support.ViewUtils;

import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class RegulationActivity extends LogoutBaseActivity {

    public static final int DEFAULT_VALUE;

    /**
     * The regulation now on screen. It must be set before showRegulation runs, because that method
     * reads its title and content.
     */
    public MobileRegulationDTO regulation;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regulation);

        setBackButtonWithFlag(this, R.string.title_regulation, false);

        Button confirmButton = findViewById(R.id.regulation_confirm_button);
        Button cancelButton = findViewById(R.id.regulation_cancel_button);
        Button scrollDownButton = findViewById(R.id.regulation_scroll_down_button);
        ScrollView scrollView = findViewById(R.id.regulation_scroll_view);

        // Confirm and cancel use the long debounce time in ms, and the scroll-down helper uses the
        // short one. All three values are integer resources.
        confirmButton.setOnClickListener(new ApproveRegulationClickHandler(this, getResources().getInteger(R.integer.debounce_long_block_time_ms)));
        cancelButton.setOnClickListener(new NavigationOptionsClickHandler(this, getResources().getInteger(R.integer.debounce_long_block_time_ms)));
        scrollDownButton.setOnClickListener(new ScrollToBottomClickHandler(getResources().getInteger(R.integer.debounce_short_block_time_ms), scrollView));

        // The layout listener can react once the content has been measured, and the scroll
        // listener on every scroll change. Both get the same three buttons that
        // updateScrollButtons toggles.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new RegulationLayoutListener(this, scrollView, scrollDownButton, confirmButton, cancelButton));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new RegulationScrollListener(this, scrollView, scrollDownButton, confirmButton, cancelButton));

        List<MobileRegulationDTO> regulationsToApprove = profile.getRegulationsToApprove();

        // An empty list means there is nothing to show yet. The overlay and dialog opened here are
        // closed again in onRegulationsLoaded.
        if (regulationsToApprove.isEmpty()) {
            LinearLayout loadingBackground = findViewById(R.id.loading_background);
            loadingBackground.setVisibility(View.VISIBLE);

            showProgressDialog();

            BaseParameters parameters = BaseParameters.builder()
                    .extendedProfile(profile)
                    .build();

            AccountsTask2 task = new AccountsTask2(this);
            task.execute(parameters);
        } else {
            // Only the first pending regulation is shown; any later entries in the list are not
            // used here.
            regulation = regulationsToApprove.get(0);
            showRegulation();
        }
    }

    /**
     * Expects a non-empty list, since get(0) throws on an empty one. It fills the text first, then
     * hides the overlay and dialog, then keeps the whole list through SessionStore with the
     * argument 20.
     */
    public final void onRegulationsLoaded(List<MobileRegulationDTO> regulations) {
        regulation = regulations.get(0);

        showRegulation();

        LinearLayout loadingBackground = findViewById(R.id.loading_background);
        loadingBackground.setVisibility(View.GONE);

        dismissProgressDialog();

        SessionStore.saveJsonToSession(regulations, this, 20);
    }

    public final void showRegulation() {
        TextView title = findViewById(R.id.regulation_title);
        TextView content = findViewById(R.id.regulation_content);

        // LinkMovementMethod lets the user tap links inside the HTML-derived text.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        content.setMovementMethod(LinkMovementMethod.getInstance());

        title.setText(ViewUtils.fromHtml(regulation.getTitle()));
        content.setText(ViewUtils.fromHtml(regulation.getContent()));
    }

    @Override
    public final void onBackPressed() {
        // Back never returns to the previous screen; it starts NavigationActivity with the
        // navigation_options id.
        NavigationActivity.createIntent(this, R.id.navigation_options).start();
    }

    /**
     * Compares the content's bottom with the visible bottom edge. For example, with child bottom
     * 2000, view height 800 and scrollY 1200, 2000 <= 2000, so confirm and cancel show. With
     * scrollY 1000 the edge is 1800, so only the scroll-down button shows. Content shorter than
     * the view shows confirm and cancel at once. The ScrollView must have a child at index 0.
     */
    public static void updateScrollButtons(ScrollView scrollView, Button scrollDownButton, Button confirmButton, Button cancelButton) {
        View child = scrollView.getChildAt(0);

        int childMaxY = child.getBottom();
        int scrollViewHeight = scrollView.getHeight();

        if (childMaxY <= scrollView.getScrollY() + scrollViewHeight) {
            scrollDownButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            scrollDownButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }
}
