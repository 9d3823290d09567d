/*
 * Binds the drawer screen shown when no profile is paired, together with an included toolbar
 * layout. mapBindings fills nine slots: the DrawerLayout root at 0, a ConstraintLayout at 1, the
 * included toolbar's own binding at 2 through sIncludes, and six views found by id at 3 to 8. The
 * outer binding passes invalidation, pending-binding checks, execution and the lifecycle owner on
 * to the toolbar binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import pl.psbank.psbankpl.R;

public final class NoPairedProfileBinding extends DrawerNavigationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has the same size as the bindings array (9). setIncludes says the view
        // in slot 1 holds an include named "toolbar2", whose binding, inflated from
        // R.layout.toolbar2, goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"toolbar2"}
            , new int[] {2}
            , new int[] {R.layout.toolbar2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_no_paired_profile_logo, 3);
        sViewsWithIds.put(R.id.no_paired_profile_logo, 4);
        sViewsWithIds.put(R.id.welcome_header, 5);
        sViewsWithIds.put(R.id.welcome_text, 6);
        sViewsWithIds.put(R.id.add_profile, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public NoPairedProfileBinding(@NonNull View rootElement, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the screens without includes, sIncludes is passed here so slot 2 receives a
        // binding object instead of a plain view.
        this(rootElement, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootElement, 9, sIncludes, sViewsWithIds));
    }

    private NoPairedProfileBinding(View rootElement, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootElement
                , (Button) bindings[7]
                , (DrawerLayout) bindings[0]
                , (NavigationView) bindings[8]
                , (ToolbarBinding) bindings[2]
                , (TextView) bindings[5]
        );
        // Clears the layout tags on the drawer root and the slot-1 ConstraintLayout now that the
        // array has been built.
        this.drawerLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the toolbar binding as contained in this one, so rebind requests for it go
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(rootElement);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 (full invalidation) and also invalidates the toolbar, so the next
                // executeBindingsOn re-runs it.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the included toolbar still have work to do.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 without clearing other bits; returning true asks ViewDataBinding
                    // to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the toolbar runs its own pending bindings, so a 0x1
        // change is handled entirely by the toolbar.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // 0x1: the included toolbar changed, 0x2: everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
