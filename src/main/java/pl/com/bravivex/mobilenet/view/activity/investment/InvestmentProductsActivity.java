/*
 * Shows the investment products on offer in one list, split under a special-offers header and a
 * standard-offers header. onCreate binds the layout, sets up back navigation, wires the list and
 * pull-to-refresh, and calls loadProducts. loadProducts switches progress on and sends a request
 * carrying only the profile. showProducts turns each product into a row showing its rate and
 * duration, with the product attached as payload, and switches progress off. The toolbar back
 * button and the system back key both pass a bundle naming the wallet fragment and tab 2.
 */
package pl.com.bravivex.mobilenet.view.activity.investment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import app.task.ResponseTask;

import app.ui.listeners.NavigationLaunchClickListener;

import intents.IntentBuilder;

import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

import app.databinding.TaxAccountsListBinding;

import html.tree.MultiActionListener;

public class InvestmentProductsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public TaxAccountsListBinding binding;

    public StandardListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public LinearLayout progressLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_investment_products);

        Bundle bundle = new Bundle();
        // These two keys must match the bundle built in onBackPressed, so both ways back open the
        // same fragment and tab.
        bundle.putInt("fragmentToLoad", R.id.navigation_wallet);
        bundle.putInt("tabId", 2);

        setBackButtonListener(R.string.investment_proposal_title, new NavigationLaunchClickListener(this, bundle));

        progressLayout = binding.listLayout;
        refreshLayout = binding.swipeRefreshLayout;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The list starts empty and is filled only by showProducts.
        adapter = new StandardListAdapter(this, new LinkedList<>(), new MultiActionListener(this, 5));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new e_2(this, 6));

        loadProducts();
    }

    public final void loadProducts() {
        // Progress is switched on before the request and off again in showProducts.
        onLoadingChanged(true);

        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();

        new ResponseTask(this).execute(parameters);
    }

    public final void showProducts(LinkedList<InvestmentProduct> response) {
        adapter.hideLoading();
        onLoadingChanged(false);
        List<ListItem> items = adapter.items;
        List<ListItem> newItems = new ArrayList<>();
        for (InvestmentProduct product : response) {
            // The header text depends only on the special-offer flag, so at most two headers ever
            // appear, and equal DateItems count as one header.
            String dateCaption = (product.isSpecialOffer() ? getResources().getString(R.string.investments_special_offers_header) : getResources().getString(R.string.investments_standard_offers_header));
            DateItem dateItem = new DateItem(dateCaption);
            // Rows follow the response order. For products special, standard, special the list
            // becomes special header, first product, standard header, second product, third
            // product, so the grouping holds only when the special offers come together.
            if (!newItems.contains(dateItem) && !items.contains(dateItem)) {
                newItems.add(dateItem);
            }
            String mainCaption = product.getName();
            // Builds a caption of the form "<formatted percentage>% | <duration value> <duration
            // unit>", with the unit shown as the product gives it.
            String subCaption = AmountFormatter.formatAmount(product.getPercentage()) + "%"
                    + " | "
                    + product.getDuration().getValue() + " " + product.getDuration().getUnit();
            int leftIconColorId = (product.isSpecialOffer() ? R.color.colorPrimaryDark : R.color.gray_BCBCBC);
            ContentItem.ConcreteBuilder builder = new ContentItem.ConcreteBuilder()
                    .withItemId(product.getId())
                    .withMainCaption(mainCaption)
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(subCaption)
                    .withSubCaptionColor(R.color.colorPrimaryDark)
                    .withLeftIconId(R.drawable.ic_investment)
                    .withLeftIconColor(leftIconColorId);
            // The whole product rides on the row as its payload, together with its special-offer
            // flag.
            builder.payload = product;
            builder.special = product.isSpecialOffer();
            // customShadows sits on the builder returned by self(), and is turned on only for API
            // level 28 (Android P) and later.
            ContentItem.ContentItemBuilder itemBuilder = builder.self();
            itemBuilder.customShadows = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            newItems.add(new ContentItem(itemBuilder));
        }
        adapter.appendItems(newItems);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            progressLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            progressLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentToLoad", R.id.navigation_wallet);
        bundle.putInt("tabId", 2);

        IntentBuilder intentBuilder = new IntentBuilder(this, NavigationActivity.class);
        // prepare() is called both before and after the extras are added to the builder's intent,
        // which is cast from its intent field.
        intentBuilder.prepare();
        ((Intent) intentBuilder.intent).putExtras(bundle);
        intentBuilder.prepare();
        // This screen is finished before NavigationActivity starts with the wallet bundle.
        intentBuilder.finishCurrent();
        intentBuilder.start();
    }
}
