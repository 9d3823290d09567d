/*
 * Edits a list of dashboard entries shown in a RecyclerView with delete icons and drag or swipe
 * gestures. Entries arrive in the "dashboardItemsDTO" intent extra and are turned into
 * ContentItems. That converted list is also kept as the baseline for change detection. New entries
 * come back through onActivityResult and are appended, and updateAddButton recomputes the "n/5"
 * caption and the add button state after every load or add. hasUnsavedChanges compares the
 * adapter's list with the baseline, and back navigation uses it to choose between a confirm dialog
 * and a direct return to the start tab.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.d_2;

import app.ui.listeners.ActivityActionClickListener;
import app.ui.listeners.ActivityOpenClickListener;

import app.dialog.ConfirmDialog;

import app.list.SwipeMoveCallback;
import app.list.ContentItem;
import app.list.ListItem;
import app.list.StandardListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.login.support.ViewUtils;

import guard.UnsavedChangesGuard;

import activities.ClickHandler;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

import html.tree.MultiActionListener;

public class DashboardAdjustmentActivity extends LogoutBaseActivity implements UnsavedChangesGuard {

    public static final int DEFAULT_ITEM_COUNT = 0;

    /**
     * Holds the working list in adapter.items, which both onActivityResult and hasUnsavedChanges
     * read and change.
     */
    public StandardListAdapter adapter;

    public Button addButton;

    /**
     * The baseline built from the intent extra. It stays null when the extra is absent, and
     * hasUnsavedChanges then compares against an empty list.
     */
    public ArrayList<ListItem> originalItems;

    /**
     * Built once in onCreate and passed to both the toolbar back listener and the ConfirmDialog,
     * so both show the same prompt.
     */
    public String returnDialogText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Context context = getApplicationContext();
        final Resources resources = context.getResources();
        // Substitutes the title_start text into the placeholder of the return_dialog string.
        returnDialogText = String.format(resources.getString(R.string.return_dialog), resources.getString(R.string.title_start));

        setContentView(R.layout.activity_dashboard_adjustment);
        addButton = findViewById(R.id.add_button);

        // Initialize recycler view
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // The adapter starts empty, and the entries from the extra are appended further down.
        adapter = new StandardListAdapter(this, new LinkedList<ListItem>(), new d_2(3));
        adapter.visibility = View.VISIBLE;
        adapter.showIcons = true;
        adapter.iconRes = R.drawable.ic_delete_forever;
        adapter.clickListener = new com.google.firebase.crashlytics.internal.common.e_2(this, 7);
        adapter.host = new com.google.firebase.crashlytics.a_2(this, 7);

        // The touch helper drives drag and swipe gestures through SwipeMoveCallback, which works
        // on this adapter.
        SwipeMoveCallback swipeMoveCallback = new SwipeMoveCallback(adapter);
        ItemTouchHelper touch = new ItemTouchHelper(swipeMoveCallback);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        touch.attachToRecyclerView(recyclerView);

        // Zero durations apply add, change and remove at once. The animator can be null if none is
        // set, hence the check.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        // The extra is optional. Without it the list stays empty and originalItems stays null.
        DashboardItemsDTO items = (DashboardItemsDTO) getIntent().getSerializableExtra("dashboardItemsDTO");
        if(items != null) {
            List<DashboardItem> dashboardItemList = items.getDashboardItems();
            ArrayList<ListItem> listItems = new ArrayList<>();
            // Each DashboardItem maps to one ContentItem, and source order is kept.
            for (DashboardItem dashboardItem : dashboardItemList) {
                listItems.add(ContentItem.fromDashboardItem(dashboardItem));
            }

            adapter.appendItems(listItems);
            originalItems = listItems;
        }
        // Runs after loading so the caption counts the loaded entries. With no extra it shows 0/5.
        updateAddButton();

        Button saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new ClickHandler(this, 1));

        // The toolbar is stored in the inherited field and installed as the action bar before the
        // back button listener is attached to it.
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        // The toolbar back button opens NavigationActivity on the navigation_start tab and gets
        // returnDialogText for its prompt.
        setBackButtonListener(R.string.title_dashboard_adjustment,
                new ActivityOpenClickListener(this, this, NavigationActivity.class, R.id.navigation_start, returnDialogText));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 97 is handled. Any other code, or a cancel,
        // leaves the list unchanged.
        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
            final ContentItem item = (ContentItem) data.getSerializableExtra("ContentItem");
            final List<ListItem> adapterItems = adapter.items;
            // Drop the trailing placeholder before adding the new item
            if (adapter.hasEmptyPlaceholder) {
                adapter.hasEmptyPlaceholder = false;
                int lastIndex = adapterItems.size() - 1;
                // lastIndex is -1 for an empty list, and this test keeps remove from being called
                // with it.
                if (lastIndex >= 0 && adapterItems.get(lastIndex) != null) {
                    adapterItems.remove(lastIndex);
                    adapter.notifyItemRemoved(lastIndex);
                }
            }
            // Appended after the placeholder is dropped, so the new entry ends up last in the
            // list.
            adapterItems.add(item);
            // A full refresh covers the add, and updateAddButton then recounts, for example going
            // from 3/5 to 4/5.
            adapter.notifyDataSetChanged();
            updateAddButton();
        }
    }

    @Override
    public final void onBackPressed() {
        // Any difference from the baseline opens a two-button confirmation instead of leaving
        // straight away.
        if (hasUnsavedChanges()) {
            new ConfirmDialog(this, NavigationActivity.class, R.id.navigation_start, returnDialogText).styleDualButtons();
        } else {
            // With nothing changed it goes straight to NavigationActivity on the start tab.
            IntentBuilder intent = NavigationActivity.createIntent(this, R.id.navigation_start);
            intent.start();
        }
    }

    public final void updateAddButton() {
        int totalLength = adapter.getItemCount();
        // Builds the caption from the item count, for example 3 entries give the add_caption text
        // followed by " (3/5)".
        String buttonCaption = getResources().getString(R.string.add_caption) + " (" + totalLength + "/5)";
        addButton.setText(buttonCaption);
        // At 5 or more entries the button gets the disabled shape and gray text. This branch
        // changes only its look.
        if (totalLength >= 5) {
            ViewUtils.setButtonBackground(addButton, false, R.drawable.button_empty_shape, R.drawable.button_empty_disabled_shape);
            addButton.setTextColor(getResources().getColor(R.color.gray_B4B4B4));
        } else {
            ViewUtils.setButtonBackground(addButton, true, R.drawable.button_empty_shape, R.drawable.button_empty_disabled_shape);
            addButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            // Below 5 entries a new click listener is set on every call, replacing the previous
            // one.
            addButton.setOnClickListener(new ActivityActionClickListener(this, 1));

            // With exactly one entry the adapter's visibility field becomes GONE and its click
            // listener is replaced. With 0 or 2 to 4 entries it is VISIBLE with a
            // MultiActionListener. For example, a count of 1 gives GONE and a count of 2 gives
            // VISIBLE.
            if (totalLength == 1) {
                adapter.visibility = View.GONE;
                adapter.clickListener = new e_2();
            } else {
                adapter.visibility = View.VISIBLE;
                adapter.clickListener = new MultiActionListener(this, 6);
            }
        }
    }

    @Override
    public final boolean hasUnsavedChanges() {
        // List.equals compares element by element in order, so a reorder counts as a change: a
        // baseline of [A, B] against [B, A] returns true. With no baseline, any entry at all
        // counts as unsaved.
        return !adapter.items.equals(originalItems != null ? originalItems : new ArrayList<ListItem>());
    }
}
