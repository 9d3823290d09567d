/*
 * Welcome screen for a user with no paired profile. It sets the title text and makes the binding's
 * toolbar the action bar with its title hidden. It hides the toolbar's back and navigation
 * buttons, calls showBackArrow and wires the action button. The drawer is set up last through
 * StartActivity.setupNavigationDrawer, which relies on the toolbar and action bar set here.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.DrawerNavigationBinding;
import startlisteners.ProfileActionClickListener;

import pl.psbank.psbankpl.R;

public class NoPairedProfileActivity extends StartActivity {

    public DrawerNavigationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.no_paired_profile_activity);

        // Joins the welcome string and the app name with one space between them.
        binding.titleView.setText(String.format("%s %s", getResources().getString(R.string.no_paired_profile_welcome),
                getResources().getString(R.string.app_name)));

        // The toolbar must be assigned first, because setupNavigationDrawer passes this field to
        // its drawer toggle.
        toolbar = binding.toolbarBinding.toolbar;
        setSupportActionBar(toolbar);

        if (toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Both toolbar buttons (back and logout) are hidden before showBackArrow puts the arrow
        // on the action bar. The back button has no field in ToolbarBinding.
        binding.toolbarBinding.getRoot().findViewById(R.id.back_button).setVisibility(View.GONE);
        binding.toolbarBinding.navigationButton.setVisibility(View.GONE);

        showBackArrow();

        binding.actionButton.setOnClickListener(new ProfileActionClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        // Must come after setSupportActionBar, because setupNavigationDrawer calls
        // getSupportActionBar.
        setupNavigationDrawer(binding.drawerLayout, binding.navigationView);
    }
}
