/*
 * Attaches a date-of-birth layout to its base binding: the public constructor has mapBindings scan
 * the root view once for three id'd views, and the private constructor passes the date field and
 * the confirm button to the superclass. The only state kept here is a dirty-flag word guarded by
 * the instance lock. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.psbank.psbankpl.R;

public final class DateOfBirthBinding extends ExecutionDateBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the array slot named here and slot 0 is left for the root, so the size of 4
        // passed to mapBindings must exceed the largest slot, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wizard, 1);
        sViewsWithIds.put(R.id.date_of_birth, 2);
        sViewsWithIds.put(R.id.confirm_date_of_birth_button, 3);
    }

    public DateOfBirthBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Hands the views mapped from the layout to the base binding
    private DateOfBirthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[3] holds confirm_date_of_birth_button and bindings[2] holds date_of_birth;
        // wizard in slot 1 is found but not passed on, and a view of another type under either id
        // throws ClassCastException here.
        super(bindingComponent, root,
            (Button) bindings[3],
            (TransferExecutionDateEditText) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
