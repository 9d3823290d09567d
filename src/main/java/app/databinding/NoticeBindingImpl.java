/*
 * Resolves the notice views from an inflated root through a six-slot id map and hands them to the
 * abstract parent. There are no variables or observables, so the only state is a dirty-flag word.
 * Invalidation sets it to 1 and execution clears it, and execution writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class NoticeBindingImpl extends NoticeBinding  {
    /**
     * Slot 0 is the root ConstraintLayout cast at construction, and ids fill slots 1 to 5, so the
     * array size passed to mapBindings is 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar_layout, 1);
        NoticeBindingImpl.sViewsWithIds.put(R.id.notice_title, 2);
        NoticeBindingImpl.sViewsWithIds.put(R.id.notice_underline, 3);
        NoticeBindingImpl.sViewsWithIds.put(R.id.notice_message, 4);
        NoticeBindingImpl.sViewsWithIds.put(R.id.loading_background, 5);
    }

    public long mDirtyFlags;

    public NoticeBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (IncludedLayouts)null, NoticeBindingImpl.sViewsWithIds));
    }

    private NoticeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Arguments follow the parent's parameter order, not slot order: 5 is the background, 4
        // the message, 2 the title and 3 the underline.
        super(bindingComponent, root, (LinearLayout)mapBindings[5], (TextView)mapBindings[4], (TextView)mapBindings[2], (View)mapBindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and schedules a rebind.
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
