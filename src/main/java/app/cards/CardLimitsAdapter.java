/*
 * Shows card limits in a RecyclerView, one row per limit inflated from the card limit layout. Each
 * row's name joins a period header (daily, monthly or per transaction) and a kind header (cash,
 * without cash, together, internet) with a space. The value is the limit formatted as an amount.
 * The adapter reads the list it was given directly, so its count and rows follow that list's
 * current contents.
 */
package app.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.card.limits.CardLimit;
import pl.psbank.psbankpl.R;

public final class CardLimitsAdapter extends RecyclerView.Adapter {

    public final List<CardLimit> limits;

    public CardLimitsAdapter(List<CardLimit> limits) {
        this.limits = limits;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_limit_layout, parent, false);

        return new CardLimitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CardLimitViewHolder.
        CardLimitViewHolder limitViewHolder = (CardLimitViewHolder) holder;
        CardLimit limit = limits.get(position);
        Context context = limitViewHolder.itemView.getContext();

        StringBuilder nameBuilder = new StringBuilder();

        // A period that matches no case adds nothing, so the name then starts with the space.
        switch (limit.getPeriod()) {
            case DAILY:
                nameBuilder.append(context.getString(R.string.card_limits_daily_header)); break;
            case MONTHLY:
                nameBuilder.append(context.getString(R.string.card_limits_monthly_header)); break;
            case TRANSACTION:
                nameBuilder.append(context.getString(R.string.card_limits_transaction_header)); break;
        }

        nameBuilder.append(" ");

        // Same for kind: an unmatched kind leaves the name ending in the space, e.g. a daily limit
        // with such a kind shows the daily header plus a trailing space.
        switch (limit.getKind()) {
            case CASH:
                nameBuilder.append(context.getString(R.string.card_limits_cash_header)); break;
            case WITHOUT_CASH:
                nameBuilder.append(context.getString(R.string.card_limits_without_cash_header)); break;
            case TOGETHER:
                nameBuilder.append(context.getString(R.string.card_limits_together_header)); break;
            case INTERNET:
                nameBuilder.append(context.getString(R.string.card_limits_internet_header)); break;
        }

        String limitName = nameBuilder.toString();
        limitViewHolder.nameText.setText(limitName);

        // The raw limit value is wrapped in a BigDecimal because the formatter takes that type.
        String limitValue = AmountFormatter.formatAmount(BigDecimal.valueOf(limit.getLimitValue()));
        limitViewHolder.valueText.setText(limitValue);
    }

    @Override
    public int getItemCount() {
        return limits.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding only has to set their text.
     */
    public static final class CardLimitViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText, valueText;

        public CardLimitViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.limit_name_text_view);
            this.valueText = itemView.findViewById(R.id.limit_value_text_view);
        }
    }
}
