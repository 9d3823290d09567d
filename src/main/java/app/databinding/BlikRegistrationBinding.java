/*
 * Binds a BLIK registration layout that embeds a pin pad, wiring its views and the included pin
 * pad binding into the BlikRegistrationBindingBase fields without binding data to them. sIncludes
 * tells mapBindings to bind the pin_pad layout found inside slot 1 and to store its binding in
 * slot 3. setContainedBinding then makes that child part of this binding. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to the pin pad after this binding
 * handles its own flags, so one rebind pass covers both.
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

public final class BlikRegistrationBinding extends BlikRegistrationBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 records a change inside the pin pad and bit 0x2 is set by invalidateAll; -1 marks
     * everything dirty until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 20 matches the bindings array length. setIncludes states that the view in slot 1
        // holds one include tagged pin_pad, bound from R.layout.pin_pad into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"pin_pad"}, new int[] {3}, new int[] {R.layout.pin_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.blik_registration_detail_scroll, 4);
        sViewsWithIds.put(R.id.from_account_constraint_layout, 5);
        sViewsWithIds.put(R.id.blik_account_caption_view, 6);
        sViewsWithIds.put(R.id.blik_account_name_view, 7);
        sViewsWithIds.put(R.id.blik_account_number_view, 8);
        sViewsWithIds.put(R.id.blik_account_balance_info_view, 9);
        sViewsWithIds.put(R.id.blik_account_balance_view, 10);
        sViewsWithIds.put(R.id.blik_phone_number_caption_separator, 11);
        sViewsWithIds.put(R.id.blik_phone_number_caption_view, 12);
        sViewsWithIds.put(R.id.blik_phone_number_text_view, 13);
        sViewsWithIds.put(R.id.blik_phone_number_not_chosen_caption_view, 14);
        sViewsWithIds.put(R.id.blik_phone_number_text_view_with_content, 15);
        sViewsWithIds.put(R.id.p2p_registration_required_text_view, 16);
        sViewsWithIds.put(R.id.blik_registration_next_button, 17);
        sViewsWithIds.put(R.id.line_above_pin_pad_action_confirmation_view, 18);
        sViewsWithIds.put(R.id.confirm_blik_registration_button, 19);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included pin pad, so host and child share one lifecycle
        // owner.
        pinPadBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings fills 20 slots: the root goes in slot 0, listed views go at their ids' slots,
     * and the pin pad binding goes in slot 3. The count must stay one above the largest slot (19).
     */
    public BlikRegistrationBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                rootView,
                mapBindings(bindingComponent, rootView, 20, sIncludes, sViewsWithIds)
        );
    }

    private BlikRegistrationBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 3 holds a binding object rather than a view, so it is cast to PinPadFieldsBinding.
        // The other casts must match the view classes in the layout and the superclass parameter
        // order.
        super(
                bindingComponent,
                root,
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[15],
                (ScrollView) bindings[4],
                (Button) bindings[17],
                (Button) bindings[19],
                (View) bindings[18],
                (TextView) bindings[16],
                (PinPadFieldsBinding) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Links the pin pad as a child, so its rebind requests go through this binding instead of
        // scheduling a separate pass.
        setContainedBinding(this.pinPadBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending pin pad bit instead of adding to it. The pin pad is
            // invalidated before requestRebind, so the scheduled pass finds both dirty.
            mDirtyFlags = 0x2L;
        }
        pinPadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean host still reports pending work when only the pin pad is dirty.
        if (pinPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, so no rebind is requested for
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangePinPadBinding((PinPadFieldsBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included pin pad as changed when any of its fields changes
    private boolean onChangePinPadBinding(PinPadFieldsBinding PinPadBinding, int fieldId) {
        // For example, a change with field id 0 sets bit 0x1 and returns true, which makes the
        // framework request a rebind. Any other field id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the pin pad's pending bindings, since
        // setContainedBinding routed the pin pad's rebinds here.
        executeBindingsOn(pinPadBinding);
    }
}
