/*
 * Drives the dashboard screen: a card slider of dashboard items, a transaction list for the
 * selected card, and a shortcuts panel. refreshDashboard reads the stored DashboardEntity rows for
 * the current profile. With no rows it starts a default load; otherwise fetchDashboardItems turns
 * each row into a DashboardItemRequest and starts a DashboardLoadTask. storeRequests persists a
 * request list in order and refetches. syncDashboardItems deletes rows whose items are marked
 * TO_DELETE and either falls back to the default load or fills the slider. setupSlider's page
 * callback swaps the transaction list, arrows, history button and spacer for each selected card.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.dashboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import app.task.DashboardLoadTask;

import app.util.AppUtils;
import app.util.SessionStore;
import app.util.TouchAreaExpander;
import app.util.UserParametersHelper;

import app.profile2.ProfileViewModel;

import app.databinding.DashboardBinding;

import app.data.storage.DashboardDao;

import app.db.entity.DashboardEntity;

import app.login.support.ShortcutsIntents;
import app.login.support.ViewUtils;

import app.list.StandardListAdapter;

import app.ui.listeners.ScreenActionClickListener;

import app.view.handlers.IndexedClickListener;

import app.auth.listeners.ActionClickListener;

import app.transition.ShortcutType;

import dashboard.ActiveItemPredicate;
import dashboard.DashboardAdapter;
import dashboard.DashboardPaginationListener;
import dashboard.ScrollToggleListener;
import dashboard.ShadowAnimatorListener;
import dashboard.TouchListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import androidx.viewpager2.widget.ViewPager2;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemHistoryStatus;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemRequest;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemStatus;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.Shortcuts;
import pl.com.bravivex.mobilenet.model.ShortcutsContext;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetDashboardParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class DashboardFragment extends Fragment implements ShortcutsContext {

    public static final int DEFAULT_TYPE = 0;
    public ProfileViewModel viewModel;
    public DashboardBinding binding;
    public LinearLayoutManager layoutManager;
    public StandardListAdapter adapter;
    public CardSliderViewPager sliderViewPager;
    public CardSliderIndicator sliderIndicator;
    public DashboardItem currentItem;
    /**
     * Kept so that setupSlider can unregister the previous callback before registering a new one.
     * Otherwise every refresh would add another callback bound to an older item list.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public DashboardDao dashboardItemDao;

    public UserParameters userParameters;

    /**
     * Set to true by disableElementOnExpand and never reset in this file.
     */
    public boolean shortcutsDisabled = false;

    /**
     * Cleared together with the container views in rebuildShortcuts, so it never outlives the
     * shortcut views it was filled for.
     */
    public final TreeMap shortcutsById = new TreeMap<>();

    /**
     * Rows are read in the order getByProfileId returns them, and syncDashboardItems relies on
     * that same order when it matches results back to rows by index. DashboardItemType.valueOf
     * throws IllegalArgumentException if a stored type string matches no constant.
     */
    public void fetchDashboardItems() {

        List<DashboardItemRequest> dashboardItemRequestList = new LinkedList<>();
        List<DashboardEntity> dashboardItems = dashboardItemDao.getByProfileId(viewModel.getProfileDto().getProfileId());
        for (DashboardEntity dashboardItem : dashboardItems) {
            dashboardItemRequestList.add(
                    DashboardItemRequest.builder()
                            .accountNumber(dashboardItem.accountNumber)
                            .cardNumber(dashboardItem.cardNumber)
                            .dashboardItemType(DashboardItemType.valueOf(dashboardItem.type))
                            .build()
            );
        }
        GetDashboardParameters getDashboardParameters =
                GetDashboardParameters.builder()
                        .extendedProfile(viewModel.getProfile())
                        .dashboardItemRequestList(dashboardItemRequestList)
                        .build();
        // The third argument 0 is what separates this request-list load from fetchDefaultItems,
        // which passes 1 with only the profile.
        new DashboardLoadTask((LogoutBaseActivity) requireActivity(), this, 0)
                .execute(getDashboardParameters);
    }

    public void fetchDefaultItems() {
        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(viewModel.getProfile())
                .build();
        new DashboardLoadTask((LogoutBaseActivity) requireActivity(), this, 1)
                .execute(parameters);
    }

    /**
     * An empty list shows a single placeholder card and hides both progress indicators. It stores
     * nothing and does not refetch, so an empty default set cannot loop back into another load.
     */
    public void storeRequests(List<DashboardItemRequest> dashboardItemRequests) {
        if (dashboardItemRequests.isEmpty()) {
            setupSlider(Collections.singletonList(DashboardItem.DATA_TEMPORARILY_UNAVAILABLE_ITEM));
            ((NavigationActivity) requireActivity()).hideProgress();
            binding.progressLayout.setVisibility(View.GONE);
            return;
        }
        // Each request gets its list position as the order value. For example, three requests are
        // inserted with positions 0, 1 and 2.
        int lp = 0;
        for (DashboardItemRequest dashboardItemRequest : dashboardItemRequests) {
            dashboardItemDao.insertAndReturnId(
                    new DashboardEntity(
                            null,
                            viewModel.getProfileDto().getProfileId(),
                            lp++,
                            dashboardItemRequest.getAccountNumber(),
                            dashboardItemRequest.getCardNumber(),
                            dashboardItemRequest.getDashboardItemType().name()
                    )
            );
        }

        // Existing rows for the profile are not removed here, so the refetch sends every stored
        // row for the profile, not just the ones inserted now.
        fetchDashboardItems();
    }

    public void syncDashboardItems(List<DashboardItem> items) {
        List<DashboardEntity> dashboardItems = dashboardItemDao.getByProfileId(viewModel.getProfileDto().getProfileId());

        // Items and rows are paired by index, and only the shorter length is checked. For example,
        // with 4 items and 3 rows, only the first 3 items can delete a row.
        for (int i = 0; i < Math.min(items.size(), dashboardItems.size()); i++) {
            if (DashboardItemStatus.TO_DELETE.equals(items.get(i).getDashboardItemStatus())) {
                dashboardItemDao.delete(dashboardItems.get(i));
            }
        }

        List<DashboardItem> activeItems = items.stream()
                .filter(new ActiveItemPredicate())
                .collect(Collectors.toList());

        // If no item survives the filter, the default load starts and both progress indicators
        // stay visible until that load is handled.
        if (activeItems.isEmpty()) {
            fetchDefaultItems();
        } else {
            binding.progressLayout.setVisibility(View.GONE);
            ((NavigationActivity) requireActivity()).hideProgress();
            setupSlider(activeItems);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The profile must be loaded into the view model before refreshDashboard runs, because
        // every DAO query uses viewModel.getProfileDto().
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.setProfile(SessionStore.loadProfile(getContext()));
        binding = (DashboardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        ((NavigationActivity) requireActivity()).initToolbar();

        // The DAO is assigned before refreshDashboard on the next lines, which queries it
        // immediately.
        dashboardItemDao = AppDatabase.getInstance(getContext()).getDashboardDao();
        binding.swipeRefresh.setOnRefreshListener(() -> this.refreshDashboard());
        refreshDashboard();

        //bigger touchable area for arrows
        View arrowsContainer = binding.arrowsContainer;
        // Converts 20 dp to pixels for the current density; at a density of 3.0 this gives 60
        // pixels.
        int touchExtension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
        View[] arrows = new View[]{binding.previousArrow, binding.nextArrow};
        // Added as a global layout listener so the expansion runs once the container and arrows
        // have been laid out and have real bounds.
        arrowsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new TouchAreaExpander(touchExtension, arrowsContainer, arrows));

        //arrow listeners
        binding.previousArrow.setOnClickListener(new IndexedClickListener(this, 1));
        binding.nextArrow.setOnClickListener(new ScreenActionClickListener(this, 1));

        layoutManager = new LinearLayoutManager(requireContext());

        this.adapter = new StandardListAdapter(requireContext(), new LinkedList<>(), new e_2(this, 8));

        binding.transactionsList.setLayoutManager(layoutManager);
        binding.transactionsList.setAdapter(this.adapter);
        binding.transactionsList.addOnScrollListener(new DashboardPaginationListener(layoutManager));

        binding.historyButton.setOnClickListener(new ShortcutsClickListener(this, 4));

        // The shortcuts must be built before isShortcutsEmpty, which inspects the first child of
        // shortcutsContainer.
        rebuildShortcuts();
        if (isShortcutsEmpty()) {
            binding.shortcutsPanel.setVisibility(View.GONE);
        } else {
            // When shortcuts exist, the panel height is fixed to an offset computed from the
            // guideline, and requestLayout applies the new height.
            binding.shortcutsPanel.getLayoutParams().height = ViewUtils.computeGuidelineOffset(getActivity(), binding.guideline, false);
            binding.shortcutsPanel.requestLayout();
        }

        binding.scrollView.setOnScrollChangeListener(new ScrollToggleListener(this));
        binding.scrollView.setOnTouchListener(new TouchListener(this, 0));
        binding.shortcutsOverlay.setOnClickListener(new ActionClickListener(this, 5));

        return binding.getRoot();
    }

    /**
     * Walks the tree depth-first and sets every descendant's enabled state; the group passed in
     * keeps its own state.
     */
    public static void setEnabledRecursive(ViewGroup vg, boolean enabled) {
        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setEnabledRecursive(((ViewGroup) child), enabled);
            }
        }
    }

    /**
     * Returns null both when index is outside the child range, because getChildAt gives null
     * there, and when the child is not a LinearLayout.
     */
    public static LinearLayout getChildLayout(LinearLayout parentLayout, int index) {
        View child = parentLayout.getChildAt(index);
        if (child instanceof LinearLayout) {
            return (LinearLayout) child;
        } else {
            return null;
        }
    }

    /**
     * Disables every view inside the scroll view and records this in shortcutsDisabled.
     */
    @Override
    public void disableElementOnExpand() {
        binding.shortcutsPanel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_white_shape));
        setEnabledRecursive(binding.scrollView, false);
        shortcutsDisabled = true;
    }

    /**
     * Both the in-layout progress and the activity dialog are shown here. They are hidden again in
     * storeRequests' empty branch and in syncDashboardItems when active items exist.
     */
    public void refreshDashboard() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        ((NavigationActivity) requireActivity()).showProgressDialog();
        List<DashboardEntity> dashboardItems = dashboardItemDao.getByProfileId(viewModel.getProfileDto().getProfileId());
        if (dashboardItems.isEmpty()) {
            fetchDefaultItems();
        } else {
            fetchDashboardItems();
        }
    }

    public double getScreenMultiplier() {
        return 1.9;
    }

    public boolean isShortcutsEmpty() {
        return ShortcutsIntents.getChildLayout(binding.shortcutsContainer, 0).getChildCount() < 1;
    }

    public void animateShortcuts() {

        // The measured height is the starting point of the shrink. For example, 950 px on a
        // display 2000 px tall gives 1.9 × 0.92 = 1.748 and a target of 543 px. A display under
        // 1500 px divides by 1.9 and gives 500 px.
        int originalHeight = binding.shortcutsPanel.getMeasuredHeight();
        double mul = getScreenMultiplier();

        Point displaySize = ViewUtils.getRealDisplaySize(getActivity());

        if (displaySize.y >= 1500) {
            mul = mul * 0.92;

        }

        int heightToApply = (int) (originalHeight / mul);
        final ValueAnimator heightAnimator = Shortcuts.getShortcutsAnimator(originalHeight, heightToApply, binding.shortcutsPanel);

        heightAnimator.addListener(new ShadowAnimatorListener(this));
        heightAnimator.start();

        // Inside the first shadow layout, the first child fades in and the second child, the
        // button container, fades out and is removed from layout.
        LinearLayout shortcutsShadowLayout = getChildLayout(binding.shortcutsContainer, 0);
        if (shortcutsShadowLayout != null && shortcutsShadowLayout.getChildCount() > 0) {
            LinearLayout shortcutsLayout = getChildLayout(shortcutsShadowLayout, 0);
            LinearLayout btnContainer = getChildLayout(shortcutsShadowLayout, 1);
            shortcutsLayout.setAnimation(AppUtils.createFadeIn());
            shortcutsLayout.setVisibility(View.VISIBLE);
            if (btnContainer != null) {
                btnContainer.setAnimation(AppUtils.createFadeOut());
                btnContainer.setVisibility(View.GONE);
            }
        }
        // The overlay is hidden once the panel collapses.
        if (binding.shortcutsOverlay.getVisibility() == View.VISIBLE) {
            binding.shortcutsOverlay.setVisibility(View.GONE);
        }
    }


    public void rebuildShortcuts() {
        // If existing shortcuts still show their button container, the panel is collapsed first,
        // so the rebuilt set starts from the collapsed state. The old views and their map entries
        // are then discarded.
        if (binding.shortcutsContainer.getChildCount() > 0) {
            LinearLayout shortcutsShadowLayout = getChildLayout(binding.shortcutsContainer, 0);

            if (shortcutsShadowLayout.getChildCount() > 1) {
                LinearLayout btnContainer = (LinearLayout) shortcutsShadowLayout.getChildAt(1);

                if (btnContainer.getVisibility() == View.VISIBLE) {
                    animateShortcuts();
                }
            }
            binding.shortcutsContainer.removeAllViews();
            shortcutsById.clear();
        }


        UserParameters currentUserParameters = UserParametersHelper.loadUserParameters(getActivity()).getUserParameters();

        // Shortcuts are rebuilt from the user parameters stored for the activity and the real
        // display size, then added with a fade-in.
        Shortcuts shortcuts = new Shortcuts(getActivity(), this, currentUserParameters, ViewUtils.getRealDisplaySize(getActivity()));
        shortcuts.setViews(binding.shortcutsHeader, binding.shortcutsPanel);

        shortcuts.getShortcutsContainer().setAnimation(AppUtils.createFadeIn());

        binding.shortcutsContainer.addView(shortcuts.getShortcutsContainer());
    }

    @Override
    public void setSelectedProfileUserParameters(UserParameters userParameters) {
        this.userParameters = userParameters;
    }

    @Override
    public void setLoginShortcutsLayoutConstraints() {
    }

    @Override
    public void shortcutClickedAction(ShortcutType shortcutType) {
        // The intent uses the userParameters field, which only setSelectedProfileUserParameters
        // assigns; until that has run, the field is still null.
        Intent intent = ShortcutsIntents.createShortcutIntent(shortcutType, userParameters, getActivity());

        startActivity(intent);
    }

    public void setupSlider(List<DashboardItem> items) {
        sliderViewPager = binding.cardSlider;
        // A new adapter replaces the previous one on each call, so the slider always reflects the
        // list passed in.
        sliderViewPager.setAdapter(new DashboardAdapter(getContext(), items));

        if (pageChangeCallback != null) {
            sliderViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Arrows follow the position: the first card hides the previous arrow and the last
                // card hides the next arrow. A single card hides both.
                if (position < items.size()) {
                    if (position == 0) {
                        binding.previousArrow.setVisibility(View.INVISIBLE);
                    } else {
                        binding.previousArrow.setVisibility(View.VISIBLE);
                    }
                    if (position == items.size() - 1) {
                        binding.nextArrow.setVisibility(View.INVISIBLE);
                    } else {
                        binding.nextArrow.setVisibility(View.VISIBLE);
                    }

                    currentItem = items.get(position);
                    // The list is cleared before refilling. Only the OK history status shows
                    // transactions and the history button; every other status shows an empty list
                    // with a status-specific caption and hides the button.
                    adapter.clearItems();
                    if (DashboardItemHistoryStatus.OK.equals(currentItem.getDashboardItemHistoryStatus())) {
                        adapter.emptyCaption = adapter.context.getResources().getString(R.string.standard_empty_list_caption);
                        adapter.appendItems(HistoryActivity.toListItems(getContext(), currentItem.getTransactions(), adapter.items));
                        binding.historyButton.setVisibility(View.VISIBLE);
                        int size = currentItem.getTransactions().size();
                        // the spacer keeps at least a fifth of the screen height
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                        // The spacer's minimum height is 20% of the screen height; for example,
                        // 2400 px gives 480 px. It is shown only when the card has exactly one
                        // transaction.
                        binding.bottomSpacer.setMinimumHeight((int) (metrics.heightPixels * 0.2));
                        binding.bottomSpacer.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
                        // The shortcuts panel fades in here when it has content but is not yet
                        // visible.
                        if (!isShortcutsEmpty() && binding.shortcutsPanel.getVisibility() != View.VISIBLE) {
                            binding.shortcutsPanel.setAnimation(AppUtils.createFadeInWithDuration(300));
                            binding.shortcutsPanel.setVisibility(View.VISIBLE);
                        }
                    } else if (DashboardItemHistoryStatus.NO_PERMISSIONS.equals(currentItem.getDashboardItemHistoryStatus())) {
                        adapter.emptyCaption = adapter.context.getResources().getString(R.string.no_permission_caption);
                        adapter.appendItems(Collections.emptyList());
                        binding.historyButton.setVisibility(View.INVISIBLE);
                    } else if (DashboardItemHistoryStatus.TM_FAILURE.equals(currentItem.getDashboardItemHistoryStatus())) {
                        adapter.emptyCaption = adapter.context.getResources().getString(R.string.tm_failure_caption);
                        adapter.appendItems(Collections.emptyList());
                        binding.historyButton.setVisibility(View.INVISIBLE);
                    } else {
                        adapter.emptyCaption = adapter.context.getResources().getString(R.string.standard_empty_list_caption);
                        adapter.appendItems(Collections.emptyList());
                        binding.historyButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };
        sliderViewPager.registerOnPageChangeCallback(pageChangeCallback);

        sliderIndicator = binding.cardIndicator;
        // The indicator count matches the item count. currentItem is set to the first item so it
        // holds a value right after setup; with an empty list it keeps its previous value.
        sliderIndicator.setIndicatorsToShow(items.size());
        if (items.size() >= 1) {
            currentItem = items.get(0);
        }
    }

}
