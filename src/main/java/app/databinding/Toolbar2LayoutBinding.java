/*
 * Binds a toolbar layout whose root is the Toolbar itself. Five child views are placed by id in
 * slots 1 to 5, and the bank logo, logout button, notice badge and root toolbar are passed to the
 * superclass. With no variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.psbank.psbankpl.R;

import ru.nikartm.support.ImageBadgeView;

public final class Toolbar2LayoutBinding extends ToolbarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root Toolbar, so the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logout_button, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.bank_logo, 3);
        sViewsWithIds.put(R.id.activity_header, 4);
        sViewsWithIds.put(R.id.notice_button, 5);
    }

    public Toolbar2LayoutBinding(@NonNull View rootElement, @Nullable DataBindingComponent bindingComponent) {
        // 6 is the highest slot (5) plus one.
        this(rootElement, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootElement, 6, null, sViewsWithIds));
    }

    private Toolbar2LayoutBinding(View rootElement, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass order: slot 3 (logo), slot 1 (logout), slot 5 (badge)
        // and then the root; back_button and activity_header are mapped but not passed.
        super(bindingComponent, rootElement
                , (ImageView) bindings[3]
                , (ImageButton) bindings[1]
                , (ImageBadgeView) bindings[5]
                , (Toolbar) bindings[0]
        );
        // Clears the layout tag on the toolbar field once the views have been mapped.
        this.toolbar.setTag(null);
        setRootTag(rootElement);
        // Sets the flags to 0x1 so hasPendingBindings reports true until the scheduled rebind
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind because this layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
