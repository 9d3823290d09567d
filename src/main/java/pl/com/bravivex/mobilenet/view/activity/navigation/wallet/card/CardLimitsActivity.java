/*
 * Lists the limits of one card. onCreate reads the card and account numbers from the extras,
 * switches on the loading state and starts an ActivityRequestTask with CardLimitsParameters built
 * from them and the base profile. The limits are shown through showCardLimits in a RecyclerView,
 * or as an empty-state text when there are none.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ActivityRequestTask;

import app.cards.CardLimitsAdapter;

import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.card.limits.CardLimit;
import pl.com.bravivex.mobilenet.model.parameter.CardLimitsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.RecipientsListBaseBinding;

public class CardLimitsActivity extends LogoutBaseActivity {

    public RecipientsListBaseBinding binding;
    public String cardNumber;
    public String accountNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.card_limits_activity);
        setupBackButton(R.string.card_limits_activity_header);
        // Missing extras leave both numbers null, and the request is still sent with them.
        if (getIntent().getExtras() != null) {
            cardNumber = getIntent().getExtras().getString("cardNumber");
            accountNumber = getIntent().getExtras().getString("accountNumber");
        }
        // The loading state is set before the request starts, so the progress dialog is already
        // showing while the task runs.
        onLoadingChanged(true);
        CardLimitsParameters parameters = CardLimitsParameters.builder().extendedProfile(profile)
                                                              .cardNumber(cardNumber).accountNumber(accountNumber).build();
        new ActivityRequestTask(this).execute(parameters);
    }

    @Override
    public final void onLoadingChanged(boolean flag) {
        if (flag) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            hideProgress();
        }
    }

    /**
     * A null or empty list only reveals emptyText; otherwise the list gets a vertical
     * LinearLayoutManager and a CardLimitsAdapter over the given data, and setHasFixedSize(true)
     * tells the RecyclerView its size does not change with adapter contents.
     */
    public final void showCardLimits(List<CardLimit> data) {
        if (data != null && data.size() > 0) {
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setClickable(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            CardLimitsAdapter adapter = new CardLimitsAdapter(data);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

}
