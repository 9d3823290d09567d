/*
 * Binds an investment setup screen whose root holds a toolbar, a scrolling detail area and an
 * included pin pad. The public constructor maps the inflated views into a 26-slot array and hands
 * the typed views to InvestmentSetupBindingBase. Its own state is only dirtyFlags. Invalidation,
 * the pending check, execution and the lifecycle owner are each forwarded to the pin pad binding,
 * so the two stay in step. It sets no view values itself: executeBindings only clears the flags
 * and runs the pin pad's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class InvestmentSetupBinding extends InvestmentSetupBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Value 2 marks a full rebind requested by invalidateAll, and value 1 marks a change reported
     * by the pin pad. Zero means nothing is pending.
     */
    public long dirtyFlags;

    static {
        // The layout in slot 1 contains the pin_pad include, whose binding is placed in slot 3 and
        // later cast to PinPadFieldsBinding.
        includes.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        // Maps each layout view id to its slot. Slots 0, 1 and 3 are not listed here: the root and
        // the include's parent are found without an id, and slot 3 comes from the include above.
        viewIdIndices.put(R.id.toolbar_layout, 2);
        viewIdIndices.put(R.id.transfer_detail_scroll, 4);
        viewIdIndices.put(R.id.investment_name_vertical_layout, 5);
        viewIdIndices.put(R.id.investment_name_horizontal_layout, 6);
        viewIdIndices.put(R.id.investment_name_text_horizontal, 7);
        viewIdIndices.put(R.id.investment_name_text_vertical, 8);
        viewIdIndices.put(R.id.percentage_layout, 9);
        viewIdIndices.put(R.id.percentage_text_view, 10);
        viewIdIndices.put(R.id.duration_layout, 11);
        viewIdIndices.put(R.id.duration_text_view, 12);
        viewIdIndices.put(R.id.account_vertical_layout, 13);
        viewIdIndices.put(R.id.account_horizontal_layout, 14);
        viewIdIndices.put(R.id.account_text_horizontal, 15);
        viewIdIndices.put(R.id.account_text_vertical, 16);
        viewIdIndices.put(R.id.renewable_layout, 17);
        viewIdIndices.put(R.id.renewable_text_view, 18);
        viewIdIndices.put(R.id.capitalization_layout, 19);
        viewIdIndices.put(R.id.capitalization_text_view, 20);
        viewIdIndices.put(R.id.amount_layout, 21);
        viewIdIndices.put(R.id.amount_text_view, 22);
        viewIdIndices.put(R.id.line_above_pin_pad_action_confirmation_view, 23);
        viewIdIndices.put(R.id.confirm_button, 24);
        viewIdIndices.put(R.id.set_up_investment_button, 25);
    }

    public InvestmentSetupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIdIndices));
    }

    // Receives the views already mapped from the layout so they can be handed to the base constructor.
    private InvestmentSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 15
        // comes first. Each cast must match the view type in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[20], (Button) bindings[24], (ConstraintLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[23], (TextView) bindings[10], (PinPadFieldsBinding) bindings[3], (TextView) bindings[18], (Button) bindings[25], (ScrollView) bindings[4]);
        // Starts at -1, with all bits set, until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        // Clears the tags of the root and of slot 1's layout, the two views not found through
        // viewIdIndices.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the pin pad's container, so the pin pad's rebind requests go through
        // this binding.
        setContainedBinding(this.pinPad);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Must run after the pin pad is set up, because invalidateAll calls into this.pinPad.
        invalidateAll();
    }

    /**
     * Returns true when this binding's own flags are non-zero; otherwise it asks the pin pad. The
     * lock covers only this object's flags, not the pin pad query.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, so an earlier value 1 from
            // onFieldChange is dropped. The full-rebind value 2 covers it.
            this.dirtyFlags = 2;
        }
        this.pinPad.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    // Field 0 is the included pin pad; any change to it marks this binding dirty.
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0 with fieldId 0 is accepted. For example, (0, 0) turns flags 2 into 3
        // and returns true, while (0, 5) or (1, 0) return false and leave the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
            // Clears every bit before running the pin pad, because this method assigns no view
            // values of its own.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.pinPad);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the pin pad observing the same lifecycle as this binding.
        this.pinPad.setLifecycleOwner(lifecycleOwner);
    }
}
