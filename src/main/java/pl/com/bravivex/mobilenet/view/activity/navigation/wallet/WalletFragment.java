/*
 * Hosts the tabbed wallet screen, whose four pages come from WalletPagerAdapter, and passes the
 * fragment's mode down to every page. In NORMAL mode it also sets the navigation title; the
 * starting tab is taken from the tabId argument when arguments are present, otherwise tab 0.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.common.e_2;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class WalletFragment extends Fragment {

    /**
     * Only NORMAL sets up the navigation title here; both modes are passed to the pager adapter
     * and its pages.
     */
    public enum WalletMode {
        NORMAL,
        DASHBOARD_CHOOSE_PRODUCT
    }

    public static final int DEFAULT_TAB = 0;
    public final WalletMode mode;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public int tabIndex;

    /**
     * The framework recreates fragments through this no-argument constructor, so a recreated
     * instance has NORMAL mode.
     */
    public WalletFragment() {
        tabIndex = DEFAULT_TAB;
        mode = WalletMode.NORMAL;
    }

    public WalletFragment(WalletMode mode) {
        tabIndex = DEFAULT_TAB;
        this.mode = mode;
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        if (WalletMode.NORMAL.equals(mode)) {
            NavigationActivity navigationActivity = (NavigationActivity) requireActivity();
            navigationActivity.setupNavigation(R.id.nav_host_extended_fragment, R.string.title_wallet, R.id.navigation_start);
        }

        Bundle args = getArguments();

        // Bundle.getInt returns 0 for a missing key, so arguments without tabId select the first
        // tab.
        if (Objects.nonNull(args) && Objects.nonNull(args.getInt("tabId"))) {
            tabIndex = args.getInt("tabId");
        }

        viewPager = view.findViewById(R.id.wallet_view_pager);
        tabLayout = view.findViewById(R.id.wallet_tabs);

        WalletPagerAdapter walletPagerAdapter = new WalletPagerAdapter(this, mode);

        viewPager.setAdapter(walletPagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout, viewPager, new e_2(this, 8));
        tabLayoutMediator.attach();
        // The mediator creates the tabs on attach, so selection must follow it; getTabAt returns
        // null outside 0 to 3, so an out-of-range tabId makes select throw.
        tabLayout.getTabAt(tabIndex).select();

        return view;
    }
}
