/*
 * Binds a settings screen layout to its views and keeps an embedded pin pad binding in step with
 * it. The constructor asks mapBindings for 23 view slots from the inflated tree. sViewsWithIds
 * gives the id-to-slot lookup and sIncludes places the pin pad binding. The constructor then hands
 * chosen slots to the parent constructor in its parameter order. mDirtyFlags, changed only while
 * synchronized on this, records pending work: invalidateAll and pin pad changes set bits, and
 * executeBindings clears them. Invalidation, pending checks, lifecycle owner and binding execution
 * are each passed on to pinPad as well.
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

public final class BlikP2pSettingsBindingImpl2 extends BlikP2pSettingsBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the LinearLayout, hosts the include, and the pin_pad layout's binding lands in
        // slot 3. The count 23 matches the number of slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        // Maps each view id to its slot in the bindings array; e.g. blik_account_balance_view goes
        // to slot 15, which becomes argument 0 of the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.blik_p2p_settings_scroll, 4);
        sViewsWithIds.put(R.id.disable_p2p_layout, 5);
        sViewsWithIds.put(R.id.disable_p2p, 6);
        sViewsWithIds.put(R.id.disable_p2p_and_p2pr, 7);
        sViewsWithIds.put(R.id.disable_p2p_required_text_view, 8);
        sViewsWithIds.put(R.id.disable_p2p_and_p2pr_required_text_view, 9);
        sViewsWithIds.put(R.id.enable_p2p_layout, 10);
        sViewsWithIds.put(R.id.blik_account_caption_view, 11);
        sViewsWithIds.put(R.id.blik_account_name_view, 12);
        sViewsWithIds.put(R.id.blik_account_number_view, 13);
        sViewsWithIds.put(R.id.blik_account_balance_info_view, 14);
        sViewsWithIds.put(R.id.blik_account_balance_view, 15);
        sViewsWithIds.put(R.id.blik_phone_number_caption_view, 16);
        sViewsWithIds.put(R.id.blik_p2pr_phone_number_caption_view, 17);
        sViewsWithIds.put(R.id.blik_phone_number_view, 18);
        sViewsWithIds.put(R.id.p2p_registration_required_text_view, 19);
        sViewsWithIds.put(R.id.blik_p2p_settings_next_button, 20);
        sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 21);
        sViewsWithIds.put(R.id.blik_p2p_settings_confirm_button, 22);
    }

    /**
     * Starts with all bits set so the binding counts as dirty before the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 marks a pin pad change.
     */
    public long mDirtyFlags = -1L;

    public BlikP2pSettingsBindingImpl2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns an Object[23] holding the views and the included
        // binding by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BlikP2pSettingsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              // 0
              (TextView) bindings[15],
              // 1
              (TextView) bindings[12],
              // 2
              (TextView) bindings[13],
              // 3
              (Button) bindings[22],
              // 4
              (Button) bindings[20],
              // 5
              (ScrollView) bindings[4],
              // 6
              (TextView) bindings[17],
              // 7
              (TextView) bindings[16],
              // 8
              (TextView) bindings[18],
              // 9
              (TextView) bindings[6],
              // 10
              (TextView) bindings[7],
              // 11
              (TextView) bindings[9],
              // 12
              (LinearLayout) bindings[5],
              // 13
              (TextView) bindings[8],
              // 14
              (LinearLayout) bindings[10],
              // 15
              (View) bindings[21],
              // 16
              (TextView) bindings[19],
              // 17
              (PinPadBinding) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the pin pad's container, so rebind requests raised by the pin pad are
        // routed through this binding.
        setContainedBinding(this.pinPad);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first pass; pinPad must already be
        // assigned, which the parent constructor does.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; assignment replaces any pending bits rather than
            // ORing into them.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind so the pin pad's own work is already queued when this
        // binding's rebind runs.
        pinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included pin pad can have work pending even when this binding's flags are 0, so it
        // is checked too.
        if (pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for every id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included pin pad the same lifecycle owner as this binding.
        pinPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the pin pad; any other id yields false, meaning no rebind is
                // needed.
                return onChangePinPad((PinPadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePinPad(PinPadBinding pinPad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only field id 0 of the pin pad sets bit 0x1; e.g. flags 0x2 become 0x3, and
                // returning true requests a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the pin pad pass, so a change reported during that
            // pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its only work is running the pin pad's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(pinPad);
    }
}
