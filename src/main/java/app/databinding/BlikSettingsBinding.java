/*
 * Concrete binding for the same settings layout. The public constructor walks the inflated view
 * tree once with mapBindings into a 15-slot array, and the private constructor casts those slots
 * into the base-class fields. The remaining methods only keep a dirty-flag word in step with
 * ViewDataBinding's rebind cycle. With no variables or observable fields, executeBindings writes
 * nothing to views and only clears the flags. The static block runs at class initialisation,
 * before any constructor, and fills viewIds, the id-to-slot table that mapBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.psbank.psbankpl.R;

public final class BlikSettingsBinding extends BlikSettingsBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending bindings until the
     * first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public BlikSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Example: R.id.blik_account maps to 4 in viewIds, so mapBindings puts that view in
        // bindings[4], which the private constructor casts to LinearLayout and passes as
        // blikAccountLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private BlikSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4],
            (TextView) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6],
            (TextView) bindings[7], (View) bindings[8], (LinearLayout) bindings[10],
            (TextView) bindings[11], (View) bindings[12], (LinearLayout) bindings[14],
            (LinearLayout) bindings[3], (ScrollView) bindings[0], (LinearLayout) bindings[13]);
        View view0 = (View) bindings[2];
        // Slots 0 and 1 have no viewIds entry; clearing their tags and then calling setRootTag
        // leaves root pointing at this binding.
        this.scrollView.setTag(null);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[1];
        constraintLayout0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id by returning true while storing nothing, since the class has
        // no variable fields.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_layout, 2);
        viewIds.put(R.id.blik_settings_components_container, 3);
        viewIds.put(R.id.blik_account, 4);
        viewIds.put(R.id.blik_account_description_text_view, 5);
        viewIds.put(R.id.blik_p2p_settings, 6);
        viewIds.put(R.id.blik_p2p_settings_description, 7);
        viewIds.put(R.id.blik_p2p_settings_separator, 8);
        viewIds.put(R.id.blik_limits, 9);
        viewIds.put(R.id.blik_p2pr_requests, 10);
        viewIds.put(R.id.blik_p2pr_settings_description, 11);
        viewIds.put(R.id.blik_p2pr_settings_separator, 12);
        viewIds.put(R.id.blik_turn_off, 13);
        viewIds.put(R.id.blik_registration_loading_background, 14);
    }

}
