/*
 * Resolves views from an inflated root through a nine-slot id map and passes five of them to the
 * abstract parent. It has no variables or observables, so its only state is a dirty-flag word that
 * invalidation sets to 1 and executeBindings clears. No view is written during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

public final class BlikP2prSettingsBindingImpl extends BlikP2prSettingsBinding  {
    /**
     * Id-to-slot map for mapBindings. Slot 0 is the root ConstraintLayout cast in the constructor,
     * so ids start at 1, and the top slot, 8, gives the array size 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar_layout, 1);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.content_layout, 2);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.p2pr_settings_heading, 3);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.blik_enable_p2pr_switcher, 4);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.p2pr_receiving_info, 5);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.p2pr_receiving_info_button, 6);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.p2pr_blocked_requesters, 7);
        BlikP2prSettingsBindingImpl.sViewsWithIds.put(R.id.blik_p2pr_settings_loading_background, 8);
    }

    public long mDirtyFlags;

    public BlikP2prSettingsBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (IncludedLayouts)null, BlikP2prSettingsBindingImpl.sViewsWithIds));
    }

    private BlikP2prSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Casts pick slots by the numbers in the map, so 4 is the switch, 8 the loading background
        // and 3 the heading. Changing a number in the map without changing these casts binds the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, (SwitchColored)mapBindings[4], (LinearLayout)mapBindings[8], (LinearLayout)mapBindings[5], (Button)mapBindings[6], (LinearLayout)mapBindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and schedules a rebind, and that rebind only clears the
        // flags.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
