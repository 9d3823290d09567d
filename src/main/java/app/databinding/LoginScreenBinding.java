/*
 * Binds the login screen, a drawer layout, to its views and to two included bindings: a toolbar
 * and a pin pad. The public constructor maps the tree into a 36-slot array, passes the typed views
 * to the LoginActivityBindings base, registers both children and invalidates everything. Lifecycle
 * owner, invalidation, pending checks and execution are forwarded to the toolbar first and then
 * the pin pad. One long of dirty bits is shared: bit value 1 for pin pad changes, 2 for toolbar
 * changes and 4 for a full invalidation, all cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import pl.com.bravivex.mobilenet.view.component.LoginShortcutsView;
import pl.com.bravivex.mobilenet.view.list.ProfileListView;
import pl.psbank.psbankpl.R;

public final class LoginScreenBinding extends LoginActivityBindings {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(36);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all bits, so the binding counts as pending before its first rebind.
     */
    public long mDirtyFlags = -1L;
    public LoginScreenBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The array size 36 must cover the highest index used, which is 35 for the navigation
        // view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each cast index must match the static tables: 8 is the toolbar binding, 9 the pin pad, 0
        // the drawer root and 35 the navigation view.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[15], (LinearLayout) bindings[11], (ConstraintLayout) bindings[2], (DrawerLayout) bindings[0], (Guideline) bindings[33], (Guideline) bindings[32], (Guideline) bindings[26], (ImageButton) bindings[27], (Button) bindings[29], (LoginShortcutsView) bindings[4], (SwipeRefreshLayout) bindings[10], (NavigationView) bindings[35], (PinPadBinding) bindings[9], (ImageView) bindings[13], (View) bindings[7], (RelativeLayout) bindings[3], (ProfileListView) bindings[12], (ConstraintLayout) bindings[1], (LinearLayout) bindings[28], (Toolbar2LayoutBinding) bindings[8]);
        this.mDirtyFlags = -1L;
        // Clears the layout markers left on the tagged views now that they are mapped.
        this.loginContentLayout.setTag((Object) null);
        this.drawerLayout.setTag((Object) null);
        this.shortcutsView.setTag((Object) null);
        // Makes the pin pad a child binding of this one; the toolbar is registered the same way
        // below.
        setContainedBinding(this.pinPad);
        this.profileChooserLayout.setTag((Object) null);
        this.toolbarContainer.setTag((Object) null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Sets the invalidation bit (4) and requests a rebind so the first frame executes
        // bindings.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.pinPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set here, so after clearing the flags the only work is running
            // the two child bindings.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.pinPad);
    }

    static {
        // The first argument is the index of the containing view, then the include's layout name,
        // its array index and its layout resource.
        sIncludes.setIncludes(1, new String[]{"toolbar2"}, new int[]{8}, new int[]{R.layout.toolbar2});
        sIncludes.setIncludes(4, new String[]{"pin_pad"}, new int[]{9}, new int[]{R.layout.pin_pad});
        sViewsWithIds = new SparseIntArray();
        // The indexes 5 to 7 and 10 onward fill the gaps left by the tagged views and the two
        // includes at 8 and 9.
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.profile_chooser_add_profile_footer_layout, 6);
        sViewsWithIds.put(R.id.profile_chooser_empty_view_layout, 7);
        sViewsWithIds.put(R.id.login_swipe_refresh, 10);
        sViewsWithIds.put(R.id.background_fade, 11);
        sViewsWithIds.put(R.id.profile_chooser_list, 12);
        sViewsWithIds.put(R.id.profile_chooser_dropdown_icon, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.available_funds, 15);
        sViewsWithIds.put(R.id.available_funds_text_view, 16);
        sViewsWithIds.put(R.id.available_funds_circle_view, 17);
        sViewsWithIds.put(R.id.funds_circle, 18);
        sViewsWithIds.put(R.id.funds_percent_not_set_layout, 19);
        sViewsWithIds.put(R.id.funds_not_set_text_view, 20);
        sViewsWithIds.put(R.id.funds_percent_set_layout, 21);
        sViewsWithIds.put(R.id.funds_number_text_view, 22);
        sViewsWithIds.put(R.id.funds_number_text_view1, 23);
        sViewsWithIds.put(R.id.funds_number_text_view2, 24);
        sViewsWithIds.put(R.id.funds_percent_sign_text_view, 25);
        sViewsWithIds.put(R.id.guideline_shortcuts, 26);
        sViewsWithIds.put(R.id.hide_icon, 27);
        sViewsWithIds.put(R.id.shortcuts_container, 28);
        sViewsWithIds.put(R.id.login_button, 29);
        sViewsWithIds.put(R.id.guideline_shortcuts_left, 30);
        sViewsWithIds.put(R.id.guideline_shortcuts_right, 31);
        sViewsWithIds.put(R.id.guideline_login_button_top, 32);
        sViewsWithIds.put(R.id.guideline_login_button_bottom, 33);
        sViewsWithIds.put(R.id.guideline_login_screen, 34);
        sViewsWithIds.put(R.id.nav_view, 35);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any change bits with 4; any non-zero value still reads as pending.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.pinPad.invalidateAll();
        // Both children are invalidated before the rebind request so they rebind in the same pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings are checked only after this binding's own flags are 0, and either one
        // alone makes the result true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the pin pad and local field 1 as the toolbar; every other id
        // returns false.
        if (localFieldId == 0) {
            PinPadBinding pinPadBinding = (PinPadBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            Toolbar2LayoutBinding toolbarBinding = (Toolbar2LayoutBinding) object;
            return onChangeToolbar(fieldId);
        }
    }

    /**
     * Sets bit value 2 only for field id 0 and reports whether the change was taken.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
}
