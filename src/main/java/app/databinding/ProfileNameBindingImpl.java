/*
 * Resolves a seven-slot view array from an inflated root and keeps only two of its views, the name
 * field and the button, for the abstract parent. Guidelines, the info layout and the slot-1 view
 * are mapped but not kept. A dirty-flag word is the only state, and execution clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class ProfileNameBindingImpl extends ProfileNameBinding  {
    /**
     * Slot 0 goes to the root ConstraintLayout and slots 1 to 6 to ids, which gives the size 7
     * passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.wizard, 1);
        ProfileNameBindingImpl.sViewsWithIds.put(R.id.profile_name_field, 2);
        ProfileNameBindingImpl.sViewsWithIds.put(R.id.guideline_vertical_start, 3);
        ProfileNameBindingImpl.sViewsWithIds.put(R.id.guideline_vertical_end, 4);
        ProfileNameBindingImpl.sViewsWithIds.put(R.id.info_layout, 5);
        ProfileNameBindingImpl.sViewsWithIds.put(R.id.profile_name_button, 6);
    }
    
    public long mDirtyFlags;
    
    public ProfileNameBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null, ProfileNameBindingImpl.sViewsWithIds));
    }
    
    private ProfileNameBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot 6 is the button and slot 2 the field. The order must match the parent's parameters,
        // button first.
        super(bindingComponent, root, (Button)mapBindings[6], (EditText)mapBindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to 1 and schedules a rebind that clears them.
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
        // Accepts any id and drops its value. Returning true tells the caller the variable was
        // set.
        return true;
    }
}
