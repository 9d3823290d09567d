/*
 * Concrete binding that looks up 13 views in one mapBindings pass using viewIds, passes nine to
 * VatRecipientsBaseBinding and casts the rest into constructor locals. It declares no variables,
 * observables or includes, so the rebind cycle is only dirtyFlags: -1 at creation, 0x1 after
 * invalidateAll and 0 after executeBindings. hasPendingBindings reports whether the word is
 * nonzero.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.psbank.psbankpl.R;

public final class VatRecipientsBinding extends VatRecipientsBaseBinding {

    /**
     * Ids map to slots 1 to 12; slot 0, cast to ConstraintLayout in the constructor, has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public VatRecipientsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 is the highest slot in viewIds (12) plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private VatRecipientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.vat_transfer_recipients_search_button maps to 7, so bindings[7] is cast to
        // Button and passed first after root; bindingComponent goes last to match the base
        // constructor.
        super(root, (Button) bindings[7], (EditText) bindings[6], (ImageView) bindings[4],
            (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[12],
            (ConstraintLayout) bindings[2], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[10], bindingComponent);
        View view0 = (View) bindings[1];
        TextView textView0 = (TextView) bindings[9];
        LinearLayout linearLayout0 = (LinearLayout) bindings[8];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        // Slot 0 is the only view whose tag is cleared before setRootTag links root to this
        // binding.
        constraintLayout0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping no value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag word is all that executeBindings does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag bit; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.vat_transfer_recipients_root_constraint_layout, 2);
        viewIds.put(R.id.vat_transfer_recipients_filter_captions_layout, 3);
        viewIds.put(R.id.vat_transfer_recipients_filter_arrow, 4);
        viewIds.put(R.id.vat_transfer_recipients_filter_fields_layout, 5);
        viewIds.put(R.id.vat_transfer_recipients_filter_edit_text, 6);
        viewIds.put(R.id.vat_transfer_recipients_search_button, 7);
        viewIds.put(R.id.vat_transfer_recipients_list_layout, 8);
        viewIds.put(R.id.vat_transfer_recipients_accounts_header, 9);
        viewIds.put(R.id.vat_transfer_recipients_accounts_swipe_refresh_layout, 10);
        viewIds.put(R.id.vat_transfer_recipients_accounts_recycler_view, 11);
        viewIds.put(R.id.vat_transfer_recipients_loading_background, 12);
    }

}
