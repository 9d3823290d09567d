/*
 * Hosts a tabbed pager of payment-request lists and picks the opening tab from the intent. The
 * current profile is stored in a ProfileViewModel scoped to this activity. P2PRPagerAdapter fills
 * the pager, and TabLayoutMediator links the tabs to it. The transaction type extra is applied
 * first and the action type extra second, so when both are present the action type decides the
 * final page.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;

import app.profile2.ProfileViewModel;

import app.blik.BlikAvailabilityListener;

import app.transition.TransactionAction;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.TabsPagerBinding;

import app.ui.blik.P2PRPagerAdapter;

public class BlikP2PRActivity extends LogoutBaseActivity implements BlikAvailabilityListener {

    public static final int DEFAULT_INT = 0;

    public TabsPagerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2pr_activity);
        setupBackButton(R.string.blik_p2pr);
        // The progress dialog is shown here but not dismissed in this class.
        showProgressDialog();

        ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.setProfile(profile);

        binding.viewPager.setAdapter(new P2PRPagerAdapter(BlikP2PRActivity.this, binding.tabLayout));
        // Evaluates to 1, so one page on each side of the current page is kept alive off screen.
        binding.viewPager.setOffscreenPageLimit(DEFAULT_INT + 1);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new androidx.core.view.a_2(this, 5)).attach();

        if (getIntent().getExtras() != null) {
            P2PRTransactionType transactionType = (P2PRTransactionType) getIntent().getExtras().get("blikP2PRTransactionType");
            if (transactionType != null) {
                // INCOMING opens page 1 and any other non-null type opens page 2. A missing extra
                // leaves the pager on its default page.
                if (transactionType == P2PRTransactionType.INCOMING) {
                    binding.viewPager.setCurrentItem(1);
                } else {
                    binding.viewPager.setCurrentItem(2);
                }
            }

            TransactionAction actionType = (TransactionAction) getIntent().getExtras().get("blikP2PRActionType");
            if (actionType != null) {
                // Action types are matched by their declaration order
                switch (actionType.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        binding.viewPager.setCurrentItem(1);
                        break;
                    case 3:
                        binding.viewPager.setCurrentItem(2);
                        break;
                }
            }
        }
    }

    @Override
    public final void showUnavailable() {
        binding.tabLayout.setVisibility(View.GONE);
        showAlert(getString(R.string.blik_unavailability_message));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
