/*
 * Binds a small info window whose LinearLayout root holds a title, a snippet and a navigate row.
 * It maps five slots by view id, tracks one dirty value, ignores field changes and accepts any
 * variable. executeBindings only resets the flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

public final class MarkerInfoWindowBinding extends AbstractViewBinding {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndices.put(R.id.marker_title, 1);
        viewIdIndices.put(R.id.marker_snippet, 2);
        viewIdIndices.put(R.id.marker_navigate, 3);
        viewIdIndices.put(R.id.navigate_text, 4);
    }

    public MarkerInfoWindowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No includes are passed, so the five-slot array holds the root in slot 0 and the four
        // views listed in viewIdIndices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    // Receives the views already mapped from the layout.
    private MarkerInfoWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Starts with all bits set and is replaced by 1 straight away through invalidateAll.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single value 1 stands for any pending work, because this binding contains no other
            // binding.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every field change, so only invalidateAll can set the flag.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
