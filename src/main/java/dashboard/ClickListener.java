/*
 * One click handler serves three screens, and the integer type set at construction picks the
 * branch. The owner, extra and data fields are untyped, and each branch casts them to the classes
 * it expects, so a wrong combination throws ClassCastException when the view is clicked. Type 0
 * opens the action popup for a dashboard item. Type 1 passes the picked decade, month and year to
 * the tax transfer screen and closes its dialog. Any other type marks a top-up operator as chosen
 * and returns it to the calling screen as an activity result.
 */
package dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.core.content.ContextCompat;

import app.dialog.TaxBillingCycleMonthDecadeHolder;
import app.list.OperatorAdapter;

import intents.IntentBuilder;

import java.util.ArrayList;
import java.util.Set;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.permission.Permission;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpOperatorsActivity;
import pl.psbank.psbankpl.R;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 or 1 pick their own branch, and any other value takes the
     * default branch.
     */
    public final int type;
    public final Object owner;
    public final Object extra;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DashboardAdapter adapter = (DashboardAdapter) owner;
                DashboardAdapter.ItemViewHolder itemViewHolder = (DashboardAdapter.ItemViewHolder) extra;
                DashboardItem dashboardItem = (DashboardItem) data;

                Context context = adapter.context;
                ListPopupWindow popupWindow = new ListPopupWindow(context);
                popupWindow.setAnchorView(itemViewHolder.editButton);
                // Converts 260 dp to pixels for the current display, so a density of 2.0 gives a
                // width of 520 px.
                popupWindow.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260f, context.getResources().getDisplayMetrics()));
                popupWindow.setModal(true);
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.list_popup_window_background));
                // icons and captions are parallel lists in which index i of each describes the
                // same popup row, so entries must always be added in pairs.
                ArrayList<Integer> icons = new ArrayList<>();
                ArrayList<Integer> captions = new ArrayList<>();
                icons.add(R.drawable.ic_edit);
                captions.add(R.string.adjust_start);
                Set<Permission> permissions = Permission.of(dashboardItem.getPermissions());
                if (dashboardItem.isChargeable()) {
                    // An empty permission set counts as unrestricted, so a chargeable item shows
                    // the domestic transfer row unless permissions are listed and CREATE_TRANSFER
                    // is not among them.
                    if (permissions.isEmpty() || permissions.contains(Permission.CREATE_TRANSFER)) {
                        icons.add(R.drawable.ic_transfer_domestic);
                        captions.add(R.string.domestic_transfer);
                    }
                }
                // Credit cards get no copy-account row, because the adapter shows a card number
                // rather than an account number for them.
                if (!dashboardItem.getDashboardItemType().equals(DashboardItemType.CREDIT_CARD)) {
                    icons.add(R.drawable.ic_copy);
                    captions.add(R.string.copy_account);
                }
                DashboardItemsDTO dto = new DashboardItemsDTO(adapter.items);
                ItemMenuListener menuListener = new ItemMenuListener(adapter, dto, popupWindow, dashboardItem);
                popupWindow.setAdapter(new PopupItemAdapter(context, icons, captions, menuListener));
                popupWindow.show();
                break;
            case 1:
                /* transfer tax */
                TransferTaxActivity activity = (TransferTaxActivity) owner;
                TaxBillingCycleMonthDecadeHolder holder = (TaxBillingCycleMonthDecadeHolder) extra;
                Dialog dialog = (AlertDialog) data;

                // The values are read from the holder's three pickers before the dialog is
                // dismissed.
                activity.onMonthDecadePicked(holder.decadePicker.getValue(), holder.monthPicker.getValue(), holder.yearPicker.getValue());
                dialog.dismiss();
                break;
            default:
                /* transfer operators */
                OperatorAdapter.OperatorHolder operatorHolder = (OperatorAdapter.OperatorHolder) owner;
                OperatorAdapter.OperatorClickListener listener = (OperatorAdapter.OperatorClickListener) extra;
                OperatorInfo operatorInfo = (OperatorInfo) data;

                // Stores the clicked operator's code in the adapter as the selected name.
                operatorHolder.adapter.selectedName = operatorHolder.operatorCode;
                // headerType is static, so it is shared by every OperatorAdapter, and it holds the
                // previously checked position. When another row is clicked, the old position is
                // redrawn first and only then overwritten; reversing the two steps would lose the
                // row that needs redrawing.
                if (OperatorAdapter.headerType != operatorHolder.getAdapterPosition()) {
                    operatorHolder.adapter.notifyItemChanged(OperatorAdapter.headerType);
                    OperatorAdapter.headerType = operatorHolder.getAdapterPosition();
                }
                operatorHolder.checkBox.setChecked(true);
                // The activity is read from a field of the listener after it is cast to a concrete
                // class, so the listener passed as extra must be of that class.
                TransferTopUpOperatorsActivity operatorsActivity = (TransferTopUpOperatorsActivity)
                        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.c) listener).b;
                IntentBuilder intentBuilder = new IntentBuilder(operatorsActivity, TransferTopUpActivity.class);
                intentBuilder.prepare();
                intentBuilder.putExtra("operatorChosenBack", operatorInfo);
                // The result is RESULT_OK and carries the chosen OperatorInfo under the key
                // operatorChosenBack.
                operatorsActivity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());
                // Closes the list 300 ms after the result is set, on the thread that created this
                // Handler.
                new Handler().postDelayed(new androidx.core.widget.b_2(operatorsActivity, 10), 300L);
                break;
        }
    }

    /**
     * The parameter order (owner, extra, type, data) differs from the field order, so callers must
     * pass type third.
     */
    public ClickListener(Object owner, Object extra, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }
}
