/*
 * Concrete binding that finds 14 views in one mapBindings pass, casting seven into the base-class
 * fields and the rest into constructor locals. No variables, observables or included bindings are
 * handled, so the rebind cycle only sets and clears dirtyFlags: -1 at creation, 0x1 on
 * invalidateAll, 0 after executeBindings. hasPendingBindings reports whether that word is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

public final class PointsOfInterestBinding extends PointsOfInterestBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public PointsOfInterestBinding(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Example: R.id.atms_switcher maps to 6, so its view arrives in bindings[6] and becomes
        // atmsSwitcher; the 14 slots cover ids 1 to 13 plus slot 0.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private PointsOfInterestBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base-class order is not slot order: slots 6, 8, 11, 12, 3, 13 and 10. Each cast
        // throws ClassCastException if the layout's view at that id has a different type.
        super(bindingComponent, root, (SwitchColored) bindings[6],
            (SwitchColored) bindings[8], (LinearLayout) bindings[11],
            (ImageButton) bindings[12], (LinearLayout) bindings[3], (LinearLayout) bindings[13],
            (SwitchColored) bindings[10]);
        TextView atmsSwitcherText = (TextView) bindings[5];
        TextView branchesSwitcherText = (TextView) bindings[7];
        LinearLayout filtersLayout = (LinearLayout) bindings[4];
        View include = (View) bindings[2];
        TextView satelliteSwitcherText = (TextView) bindings[9];
        View toolbar = (View) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Slot 0 has no viewIds entry; its tag is cleared before setRootTag leaves root pointing
        // at this binding.
        constraintLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted, and nothing is stored.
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
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.include, 2);
        viewIds.put(R.id.filters_wrapper, 3);
        viewIds.put(R.id.filters_layout, 4);
        viewIds.put(R.id.atms_switcher_text, 5);
        viewIds.put(R.id.atms_switcher, 6);
        viewIds.put(R.id.branches_switcher_text, 7);
        viewIds.put(R.id.branches_switcher, 8);
        viewIds.put(R.id.satellite_switcher_text, 9);
        viewIds.put(R.id.satellite_switcher, 10);
        viewIds.put(R.id.filter_button_layout, 11);
        viewIds.put(R.id.filter_image_button, 12);
        viewIds.put(R.id.points_of_interest_loading_background, 13);
    }

}
