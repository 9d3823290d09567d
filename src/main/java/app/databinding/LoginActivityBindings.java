/*
 * Keeps final references to the login screen's views and to two nested bindings, pinPad and
 * toolbar, for included layouts. The constructor hands the binding component and the root view to
 * ViewDataBinding with a local field count of two, then stores the twenty arguments in declaration
 * order. Three Guideline fields are among them; they are invisible ConstraintLayout helpers rather
 * than visible controls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.navigation.NavigationView;
import pl.com.bravivex.mobilenet.view.component.LoginShortcutsView;
import pl.com.bravivex.mobilenet.view.list.ProfileListView;

/**
 * Holds the views of the login layout: the navigation drawer, the toolbar and pin pad includes, the profile chooser, the shortcuts panel, the available funds, the login button and the guidelines that place them. Each field is taken from the constructor argument in the same position.
 */
public abstract class LoginActivityBindings extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout availableFunds;
    @NonNull
    public final LinearLayout shortcutsHeader;
    @NonNull
    public final ConstraintLayout loginContentLayout;
    /**
     * drawerLayout is the AndroidX DrawerLayout and navigationView the Material NavigationView;
     * this class holds both but does not connect them, so any drawer behaviour is set up by the
     * code using the binding.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * footerGuideline, loginDataGuideline and shortcutsGuideline are Guideline helpers, lines that
     * other views in a ConstraintLayout are positioned against; changing one's position moves
     * every view constrained to it.
     */
    @NonNull
    public final Guideline footerGuideline;
    @NonNull
    public final Guideline loginDataGuideline;
    @NonNull
    public final Guideline shortcutsGuideline;
    @NonNull
    public final ImageButton hideIcon;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final LoginShortcutsView shortcutsView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final NavigationView navigationView;
    /**
     * PinPadBinding is a different type from the PinPadFieldsBinding held by the BLIK and
     * investment confirmation bindings, so the two pin pad objects are not interchangeable.
     */
    @NonNull
    public final PinPadBinding pinPad;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final View bottomPanel;
    @NonNull
    public final RelativeLayout profileChooserLayout;
    @NonNull
    public final ProfileListView profileList;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final LinearLayout shortcutsContainer;
    @NonNull
    public final Toolbar2LayoutBinding toolbar;

    /**
     * 22 parameters: the binding component, the root view, then twenty views and nested bindings
     * in field order; pinPad is argument 15 and toolbar argument 22.
     */
    public LoginActivityBindings(Object obj, View view, ConstraintLayout availableFunds, LinearLayout shortcutsHeader, ConstraintLayout loginContentLayout, DrawerLayout drawerLayout, Guideline footerGuideline, Guideline loginDataGuideline, Guideline shortcutsGuideline, ImageButton hideIcon, Button loginButton, LoginShortcutsView shortcutsView, SwipeRefreshLayout swipeRefresh, NavigationView navigationView, PinPadBinding pinPad, ImageView profileIcon, View bottomPanel, RelativeLayout profileChooserLayout, ProfileListView profileList, ConstraintLayout toolbarContainer, LinearLayout shortcutsContainer, Toolbar2LayoutBinding toolbar) {
        // 2: the pin pad (0) and the toolbar (1) includes are observed.
        super(obj, view, 2);
        this.availableFunds = availableFunds;
        this.shortcutsHeader = shortcutsHeader;
        this.loginContentLayout = loginContentLayout;
        this.drawerLayout = drawerLayout;
        this.footerGuideline = footerGuideline;
        this.loginDataGuideline = loginDataGuideline;
        this.shortcutsGuideline = shortcutsGuideline;
        this.hideIcon = hideIcon;
        this.loginButton = loginButton;
        this.shortcutsView = shortcutsView;
        this.swipeRefresh = swipeRefresh;
        this.navigationView = navigationView;
        this.pinPad = pinPad;
        this.profileIcon = profileIcon;
        this.bottomPanel = bottomPanel;
        this.profileChooserLayout = profileChooserLayout;
        this.profileList = profileList;
        this.toolbarContainer = toolbarContainer;
        this.shortcutsContainer = shortcutsContainer;
        this.toolbar = toolbar;
    }
}
