/*
 * One click listener serves several screens, and actionId, fixed at construction, chooses what a
 * click does. target is cast to the type that action needs, so the id and object given to the
 * constructor must match. Ids 0 to 5 are handled inside the switch; any other id falls through to
 * the blocked-requester path, which prepares a delete confirmation for a BLIK alias row.
 */
package activities;

import android.view.View;

import com.google.firebase.crashlytics.internal.common.e_2;

import app.dialog.BlockedRequesterDialog;
import app.db.entity.DashboardEntity;
import intents.IntentBuilder;
import app.list.BlockedRequestersAdapter;
import app.list.ContentItem;
import app.list.ListItem;
import app.login.pin.PinEntryView;
import app.login.pin.PinLogic;
import app.data.storage.DashboardDao;
import app.tax.ui.TaxOfficesToggleListener;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedAlias;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;

// Click listener shared by several screens; actionId selects the behaviour for the target object.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Its runtime type must match what actionId expects, or onClick throws ClassCastException.
     */
    public final Object target;
    public final int actionId;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                OperationResultActivity operationResultActivity = (OperationResultActivity)target;
                int n2 = OperationResultActivity.DEFAULT_FLAG2;
                // The result screen is finished after navigating, so Back does not return to it.
                operationResultActivity.buildNextIntent(NavigationActivity.class).start();
                operationResultActivity.finish();
                return;
            }
            case 1: {
                DashboardAdjustmentActivity dashboardAdjustmentActivity = (DashboardAdjustmentActivity)target;
                int n3 = DashboardAdjustmentActivity.DEFAULT_ITEM_COUNT;
                DashboardDao noveltyDao = AppDatabase.getInstance(dashboardAdjustmentActivity.getApplicationContext()).getDashboardDao();
                String profileId = dashboardAdjustmentActivity.profile.getDto().getProfileId();
                // All of the profile's saved rows are removed first, so the inserts below fully
                // replace the stored layout instead of merging with it.
                noveltyDao.deleteByProfileId(profileId);
                // Order numbers are zero-based positions in the adapter; three items are stored as
                // 0, 1 and 2.
                int n4 = 0;

                // Store the dashboard items in their current order.
                for(ListItem item : dashboardAdjustmentActivity.adapter.items) {
                    // Every adapter item must be a ContentItem, or this cast throws.
                    ContentItem next = (ContentItem)item;
                    String detailsId = next.detailsId;
                    String itemId = next.itemId;
                    Integer orderNumber = n4;
                    String type = next.dashboardItemType.name();
                    noveltyDao.insertAndReturnId(new DashboardEntity(null, profileId, orderNumber, detailsId, itemId, type));
                    n4++;
                }

                IntentBuilder intentBuilder = new IntentBuilder(dashboardAdjustmentActivity, NavigationActivity.class);
                // clearTop returns to the existing navigation screen instead of stacking a new
                // one.
                intentBuilder.clearTop();
                intentBuilder.prepare();
                intentBuilder.start();
                return;
            }
            case 2: {
                NoveltyActivity noveltyActivity = (NoveltyActivity)target;
                // Moves the slider back one page from the current one.
                noveltyActivity.sliderPager.setCurrentItem(noveltyActivity.sliderPager.getCurrentItem() - 1);
                return;
            }
            case 3: {
                TaxOfficesActivity taxOfficesActivity = (TaxOfficesActivity)target;
                View vatToggleButton = taxOfficesActivity.binding.filterCaptionsLayout;
                // The filter layout's listener is replaced and then clicked, so the toggle runs
                // now and later clicks go to the new listener.
                vatToggleButton.setOnClickListener(new TaxOfficesToggleListener(taxOfficesActivity, vatToggleButton, true));
                taxOfficesActivity.binding.filterCaptionsLayout.performClick();
                return;
            }
            case 4: {
                ((PinEntryView)target).addDigit("5");
                return;
            }
            case 5: {
                ((PinLogic)target).addDigit("9");
                return;
            }
        }

        // Default path for any id other than 0 to 5; the target must be an AliasHolder.
        BlockedRequestersAdapter.AliasHolder aliasHolder = (BlockedRequestersAdapter.AliasHolder)target;
        BlockedRequestersAdapter blockedRequestersAdapter = aliasHolder.adapter;
        BlockedRequestersAdapter.BlockedListener listener = blockedRequestersAdapter.listener;
        // The number and prefix are read back from the row's text views, not from a stored model.
        P2PRBlockedAlias p2PRBlockedAlias = new P2PRBlockedAlias(aliasHolder.alias, PhoneNumber.builder().number(aliasHolder.numberView.getText().toString()).prefix(aliasHolder.prefixView.getText().toString()).build());
        // RecyclerView returns NO_POSITION (-1) here if the holder is being rebound.
        int adapterPosition = aliasHolder.getAdapterPosition();
        // The adapter listener must be an e_2 whose b field is the settings activity.
        BlikP2PRSettingsActivity blikP2PRSettingsActivity = (BlikP2PRSettingsActivity) ((e_2) listener).b;
        // The position is stored on the activity before the confirmation dialog opens.
        blikP2PRSettingsActivity.deletePosition = adapterPosition;
        new BlockedRequesterDialog(blikP2PRSettingsActivity, p2PRBlockedAlias).show();
    }

    public ClickHandler(Object object, int n) {
        this.actionId = n;
        target = object;
    }
}
