package dashboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.psbank.psbankpl.R;

/**
 * Rows of the popup menu of a dashboard card: an icon and a caption each, from two parallel lists.
 * A tap closes the popup and runs the row's action for the card held by the ItemMenuListener:
 * adjust the dashboard, start a domestic transfer from the card's account, or copy the account
 * number.
 */
public final class PopupItemAdapter extends BaseAdapter {

    /**
     * What a row hands its tap to; ItemMenuListener carries the card, the popup and the dashboard
     * items.
     */
    public interface ItemListener {
    }

    public final Context context;
    public final List<Integer> icons;
    public final List<Integer> captions;
    public final ItemListener listener;

    public PopupItemAdapter(Context context, List<Integer> icons, List<Integer> captions, ItemListener listener) {
        this.context = context;
        this.icons = icons;
        this.captions = captions;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return captions.size();
    }

    @Override
    public Object getItem(int position) {
        return captions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(padding);
        row.setText(captions.get(position));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icons.get(position), 0, 0, 0);
        final int caption = captions.get(position);
        row.setOnClickListener(v -> onRowClicked(caption));
        return row;
    }

    public void onRowClicked(int caption) {
        ItemMenuListener menu = (ItemMenuListener) listener;
        menu.window.dismiss();
        if (caption == R.string.adjust_start) {
            Intent intent = new Intent(context, DashboardAdjustmentActivity.class);
            intent.putExtra("dashboardItemsDTO", menu.dto);
            context.startActivity(intent);
        } else if (caption == R.string.domestic_transfer) {
            Intent intent = new Intent(context, TransferDomesticActivity.class);
            intent.putExtra("dashboardTransferData", menu.item.getAccountNumber());
            context.startActivity(intent);
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.copy_account), menu.item.getAccountNumber()));
            }
        }
    }
}
