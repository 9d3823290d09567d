/*
 * Pager adapter for three P2PR tabs. The create form is at position 0, and the incoming and
 * outgoing transaction lists are at 1 and 2; the list fragments also receive the TabLayout.
 */
package app.ui.blik;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;

public final class P2PRPagerAdapter extends FragmentStateAdapter {

    public final TabLayout tabLayout;

    public P2PRPagerAdapter(@NonNull FragmentActivity fragmentActivity, TabLayout tabLayout) {
        super(fragmentActivity);
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CreateP2PRFragment();
            case 1:
                return new P2PRTransactionListFragment(P2PRTransactionType.INCOMING, tabLayout);
            case 2:
                return new P2PRTransactionListFragment(P2PRTransactionType.OUTGOING, tabLayout);
            default:
                // getItemCount returns 3, so positions 0 to 2 are the valid ones, and any other
                // position throws here.
                throw new IllegalArgumentException("BlikP2PRAdapter position=" + position + " but max=2");
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
