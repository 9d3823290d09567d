/*
 * Holds direct references to the views of a navigation drawer screen: an action button, the drawer
 * container, its navigation view, a title label and the nested toolbar binding. Subclasses supply
 * the binding logic; this class only stores what its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerNavigationBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Passes one as the local field count to ViewDataBinding, reserving a single observable slot.
     * Callers must pass arguments in this parameter order, which puts toolbarBinding before
     * titleView, unlike the field order.
     */
    public DrawerNavigationBinding(Object _bindingComponent, View _root, Button actionButton, DrawerLayout drawerLayout, NavigationView navigationView, ToolbarBinding toolbarBinding, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
    }
}
