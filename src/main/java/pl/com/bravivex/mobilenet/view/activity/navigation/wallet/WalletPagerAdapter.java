/*
 * Supplies the wallet pager's four pages, in the order accounts, cards, investments and credits,
 * each built with the mode given to the adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet;


import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.accounts.ui.AccountsFragment;
import app.cards.CardsFragment;
import app.investment.ui.InvestmentsFragment;

import app.credit.ui.CreditsFragment;

public final class WalletPagerAdapter
        extends FragmentStateAdapter {

    public final WalletFragment.WalletMode mode;

    public WalletPagerAdapter(
            @NonNull Fragment fragment, WalletFragment.WalletMode mode) {

        super(fragment);
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment; the valid positions are 0 to 3.
        return 4;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new AccountsFragment(mode);
            case 1:
                return new CardsFragment(mode);
            case 2:
                return new InvestmentsFragment(mode);
            case 3:
                return new CreditsFragment(mode);
            default:
                // Not reached while getItemCount returns 4, because ViewPager2 only requests
                // positions below the item count.
                throw new IllegalArgumentException(
                        "WalletAdapter position="
                                + position
                                + " but max=3"
                        );
        }
    }
}
