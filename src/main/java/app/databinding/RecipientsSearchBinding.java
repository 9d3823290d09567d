/*
 * Binds a recipients search layout, with a filter row, a recipient list, a contacts-permission
 * notice and a loading overlay, to its base binding. The public constructor finds seventeen id'd
 * views in one mapBindings pass over the root, and the private constructor casts twelve of them
 * and passes them to the superclass. A single dirty-flag word under the instance lock records
 * whether a rebind is pending. invalidateAll sets it, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.psbank.psbankpl.R;

public final class RecipientsSearchBinding extends TopUpBlikLimitsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every id takes its own slot from 1 to 17 and slot 0 stays with the root, so the array
        // size given to mapBindings must be at least 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.root_constraint_layout, 2);
        sViewsWithIds.put(R.id.filter_captions_layout, 3);
        sViewsWithIds.put(R.id.filter_arrow, 4);
        sViewsWithIds.put(R.id.filter_fields_layout, 5);
        sViewsWithIds.put(R.id.filter_edit_text, 6);
        sViewsWithIds.put(R.id.search_button, 7);
        sViewsWithIds.put(R.id.recipients_list_layout, 8);
        sViewsWithIds.put(R.id.recipients_accounts_header, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.contacts_access_not_allowed_layout, 11);
        sViewsWithIds.put(R.id.contacts_access_not_allowed_top_guideline, 12);
        sViewsWithIds.put(R.id.contacts_access_not_allowed_image, 13);
        sViewsWithIds.put(R.id.contacts_access_not_allowed_text, 14);
        sViewsWithIds.put(R.id.app_permission_settings_button, 15);
        sViewsWithIds.put(R.id.contacts_access_not_allowed_bottom_guideline, 16);
        sViewsWithIds.put(R.id.loading_background, 17);
    }

    public RecipientsSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    // Hands the views mapped from the layout to the base binding
    private RecipientsSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Only twelve slots are passed on: toolbar_layout (1), the two guidelines (12, 16) and the
        // notice image and text (13, 14) are found but not kept. The arguments are picked by slot
        // rather than in slot order; for example bindings[15], app_permission_settings_button,
        // goes first as a Button, and bindings[7], search_button, goes last.
        super(bindingComponent, root,
            (Button) bindings[15],
            (ConstraintLayout) bindings[11],
            (ImageView) bindings[4],
            (LinearLayout) bindings[3],
            (EditText) bindings[6],
            (LinearLayout) bindings[5],
            (LinearLayout) bindings[17],
            (TextView) bindings[9],
            (LinearLayout) bindings[8],
            (RecyclerView) bindings[10],
            (ConstraintLayout) bindings[2],
            (Button) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has set mDirtyFlags to all ones before this runs; invalidateAll
        // narrows it to 1 and requests the first rebind.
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
        // Any id and value are accepted, nothing is stored, and the caller always gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered by this binding, so no field change can arrive, and false
        // asks for no rebind.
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
