/*
 * RecyclerView adapter that renders dashboard products as cards. The constructor copies the given
 * list without its TO_DELETE items into its own LinkedList, and both binding and getItemCount read
 * that filtered list. Binding picks captions, amounts, background and card brand icon from the
 * item's type. Items with status OK get full content and click handlers, TM_FAILURE items show
 * only an error caption with their handlers cleared, and other statuses leave the recycled views
 * as they were. The edit button's type 0 ClickListener reads context and items back from this
 * adapter to build its popup.
 */
package dashboard;

import adapter.CallbackAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import network.DateUtils;

import app.input.AmountFormatter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemStatus;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.psbank.psbankpl.R;

import app.util2.TextUtils2;

import app.blik.ui.ItemClickListener;

import app.util.TouchAreaExpander;

public final class DashboardAdapter extends CallbackAdapter {
    public final Context context;
    /**
     * Raw LinkedList of DashboardItem; get(position) walks the list, so each bind costs time
     * linear in the position.
     */
    public final LinkedList items;

    /**
     * Holds one card's views, looked up once when the row is inflated so that binding never calls
     * findViewById.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView productName;
        public final TextView itemNumber;
        public final TextView firstCaption;
        public final TextView firstField;
        public final TextView secondCaption;
        public final TextView secondField;
        public final ImageButton cardSupplierButton;
        public final ImageButton editButton;
        public final ConstraintLayout dashboardItemLayout;
        public final ConstraintLayout captionsHolder;
        public final TextView errorCaption;

        public ItemViewHolder(View v) {
            super(v);
            productName = v.findViewById(R.id.product_name);
            itemNumber = v.findViewById(R.id.item_number);
            firstCaption = v.findViewById(R.id.first_caption);
            firstField = v.findViewById(R.id.first_field);
            secondCaption = v.findViewById(R.id.second_caption);
            secondField = v.findViewById(R.id.second_field);
            dashboardItemLayout = v.findViewById(R.id.dashboard_item);
            captionsHolder = v.findViewById(R.id.dashboard_captions_holder);
            errorCaption = v.findViewById(R.id.error_caption);
            cardSupplierButton = v.findViewById(R.id.card_supplier);
            editButton = v.findViewById(R.id.edit_button);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself; viewType is
        // ignored, so every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        DashboardItem dashboardItem = (DashboardItem) items.get(position);

        // Only OK and TM_FAILURE are handled, and a recycled holder bound to any other status
        // keeps whatever it showed before.
        if (DashboardItemStatus.OK.equals(dashboardItem.getDashboardItemStatus())) {
            itemViewHolder.errorCaption.setVisibility(View.GONE);
            itemViewHolder.captionsHolder.setVisibility(View.VISIBLE);
            
            itemViewHolder.productName.setText(dashboardItem.getProductName());

            // Credit cards show the card number as stored; all other types show the account number
            // passed through formatAccountNumber.
            String itemNumber = dashboardItem.getDashboardItemType().equals(DashboardItemType.CREDIT_CARD)
                    ? dashboardItem.getCardNumber()
                    : AmountFormatter.formatAccountNumber(dashboardItem.getAccountNumber());
            itemViewHolder.itemNumber.setText(itemNumber);

            String firstCaption = "";

            // Types in the same group share one caption resource, and unlisted types fall to the
            // default caption; the second-caption switch below uses the same grouping.
            switch (dashboardItem.getDashboardItemType()) {
                case CURRENT_ACCOUNT:
                case SAVING_ACCOUNT:
                case VAT_ACCOUNT:
                case CURRENCY_ACCOUNT:
                case TERM_ACCOUNT:
                case OTHER_ACCOUNT:
                    firstCaption = context.getResources().getString(R.string.dashboard_first_caption_account);
                    break;
                case CREDIT_CARD:
                    firstCaption = context.getResources().getString(R.string.dashboard_first_caption_credit_card);
                    break;
                case CREDIT:
                case CREDIT_ACCOUNT:
                    firstCaption = context.getResources().getString(R.string.dashboard_first_caption_credit);
                    break;
                case INVESTMENT:
                case INVESTMENT_ACCOUNT:
                    firstCaption = context.getResources().getString(R.string.dashboard_first_caption_investment);
                    break;
                default:
                    firstCaption = context.getResources().getString(R.string.dashboard_first_caption_default);
            }
            itemViewHolder.firstCaption.setText(firstCaption);

            // The formatted amount is followed by a space and the currency, so currency PLN
            // appends " PLN" to the amount text.
            String firstField = AmountFormatter.formatAmount(dashboardItem.getFirstField()) + " " + dashboardItem.getCurrency();
            itemViewHolder.firstField.setText(firstField);

            String secondCaption = "";

            switch (dashboardItem.getDashboardItemType()) {
                case CURRENT_ACCOUNT:
                case SAVING_ACCOUNT:
                case VAT_ACCOUNT:
                case CURRENCY_ACCOUNT:
                case TERM_ACCOUNT:
                case OTHER_ACCOUNT:
                    secondCaption = context.getResources().getString(R.string.dashboard_second_caption_account);
                    break;
                case CREDIT_CARD:
                    secondCaption = context.getResources().getString(R.string.dashboard_second_caption_credit_card);
                    break;
                case CREDIT:
                case CREDIT_ACCOUNT:
                    secondCaption = context.getResources().getString(R.string.dashboard_second_caption_credit);
                    break;
                case INVESTMENT:
                case INVESTMENT_ACCOUNT:
                    secondCaption = context.getResources().getString(R.string.dashboard_second_caption_investment);
                    break;
                default:
                    secondCaption = context.getResources().getString(R.string.dashboard_second_caption_default);
            }
            itemViewHolder.secondCaption.setText(secondCaption);

            // For investment types formatSecondField returns the raw second field, which
            // formatDateLong then treats as a date; all other types show the formatSecondField
            // text unchanged.
            String secondField = DashboardItemType.INVESTMENT.equals(dashboardItem.getDashboardItemType())
                    || DashboardItemType.INVESTMENT_ACCOUNT.equals(dashboardItem.getDashboardItemType())
                    ? DateUtils.formatDateLong(formatSecondField(dashboardItem))
                    : formatSecondField(dashboardItem);
            itemViewHolder.secondField.setText(secondField);
            itemViewHolder.dashboardItemLayout.setBackground(getCardBackground(dashboardItem));
            if (dashboardItem.getDashboardItemType().equals(DashboardItemType.CREDIT_CARD)) {
                ImageButton cardSupplierButton = itemViewHolder.cardSupplierButton;
                cardSupplierButton.setVisibility(View.VISIBLE);
                Drawable drawable = null;
                // The brand comes from the first character of the card number: 4 shows the Visa
                // icon, 5 the Mastercard icon, and any other non-blank character hides the button.
                // A blank first character leaves the button visible with no image. The card number
                // needs at least one character, or substring throws.
                String firstDigit = dashboardItem.getCardNumber().substring(0, 1);
                if (TextUtils2.isNotBlank(firstDigit)) {
                    if (firstDigit.equals("4")) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_visa);
                    } else if (firstDigit.equals("5")) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_mastercard);
                    } else {
                        cardSupplierButton.setVisibility(View.GONE);
                    }
                }
                // drawable is still null when no brand matched, which clears any icon left from a
                // recycled row.
                cardSupplierButton.setImageDrawable(drawable);
            } else {
                // Non-card rows hide the brand button and drop its image, so a recycled card row
                // does not keep showing its icon.
                itemViewHolder.cardSupplierButton.setVisibility(View.GONE);
                itemViewHolder.cardSupplierButton.setImageDrawable(null);
            }
            // 20 dp converted to pixels goes to TouchAreaExpander with the row view and the edit
            // button. It is registered as a global layout listener, so it runs after the row has
            // been laid out.
            int expandSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            itemViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new TouchAreaExpander(expandSize, itemViewHolder.itemView, new View[]{itemViewHolder.editButton}));

            // The type 0 ClickListener opens this item's action popup, anchored on the edit
            // button.
            itemViewHolder.editButton.setOnClickListener(new ClickListener(this, itemViewHolder, 0, dashboardItem));
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(1, this, dashboardItem));
        } else if (DashboardItemStatus.TM_FAILURE.equals(dashboardItem.getDashboardItemStatus())) {
            itemViewHolder.captionsHolder.setVisibility(View.GONE);
            itemViewHolder.errorCaption.setVisibility(View.VISIBLE);
            itemViewHolder.dashboardItemLayout.setBackground(getCardBackground(dashboardItem));
            String caption = context.getResources().getString(R.string.tm_failure_caption);
            itemViewHolder.errorCaption.setText(caption);
            // Both listeners are cleared because the holder may be recycled from an OK row that
            // set them.
            itemViewHolder.editButton.setOnClickListener(null);
            itemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list, not the list that was passed to the constructor.
        return items.size();
    }

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter; it must not be
     * null or hold null elements, since each element's status is read.
     */
    public DashboardAdapter(Context context, List<DashboardItem> items) {
        this.context = context;
        this.items = new LinkedList();

        /* filter items which should not be shown, status TO_DELETE */
        for (DashboardItem item : items) {
            if (!DashboardItemStatus.TO_DELETE.equals(item.getDashboardItemStatus())) {
                this.items.add(item);
            }
        }
    }

    /**
     * Account types and credit cards give the amount plus the currency, credit types give the
     * amount plus " %", investment types give the raw field, and any other type gives an empty
     * string.
     */
    public static String formatSecondField(DashboardItem dashboardItem) {
        switch (dashboardItem.getDashboardItemType()) {
            case CURRENT_ACCOUNT:
            case SAVING_ACCOUNT:
            case VAT_ACCOUNT:
            case CURRENCY_ACCOUNT:
            case TERM_ACCOUNT:
            case OTHER_ACCOUNT:
            case CREDIT_CARD:
                return AmountFormatter.formatAmount(dashboardItem.getSecondField()) + " " + dashboardItem.getCurrency();
            case CREDIT:
            case CREDIT_ACCOUNT:
                return AmountFormatter.formatAmount(dashboardItem.getSecondField()) + " %";
            case INVESTMENT:
            case INVESTMENT_ACCOUNT:
                return dashboardItem.getSecondField();
            default:
                return "";
        }
    }

    /**
     * From API 24 (N) onward the regular resource is loaded; older devices load the separate
     * compatId resource through VectorDrawableCompat instead.
     */
    public final Drawable getDrawableCompat(int resId, int compatId) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            drawable = ContextCompat.getDrawable(context, resId);
        } else {
            drawable = VectorDrawableCompat.create(context.getResources(), compatId, context.getTheme());
        }
        return drawable;
    }

    /**
     * Each type group picks a pair of backgrounds, a regular one and a variant for older devices;
     * the default case loads one drawable directly with no version check.
     */
    public final Drawable getCardBackground(DashboardItem dashboardItem) {
        Drawable drawable;
        switch (dashboardItem.getDashboardItemType()) {
            case CURRENT_ACCOUNT:
            case SAVING_ACCOUNT:
            case VAT_ACCOUNT:
            case CURRENCY_ACCOUNT:
            case TERM_ACCOUNT:
            case OTHER_ACCOUNT:
                drawable = getDrawableCompat(R.drawable.dashboard_bg_current_account, R.drawable.dashboard_bg_current_account_older_device);
                break;
            case CREDIT_CARD:
                drawable = getDrawableCompat(R.drawable.dashboard_bg_credit_card, R.drawable.dashboard_bg_credit_card_older_device);
                break;
            case CREDIT:
            case CREDIT_ACCOUNT:
                drawable = getDrawableCompat(R.drawable.dashboard_bg_credit_account, R.drawable.dashboard_bg_credit_account_older_device);
                break;
            case INVESTMENT:
            case INVESTMENT_ACCOUNT:
                drawable = getDrawableCompat(R.drawable.dashboard_bg_investment, R.drawable.dashboard_bg_investment_older_device);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.dashboard_bg_default);
        }
        return drawable;
    }
}
