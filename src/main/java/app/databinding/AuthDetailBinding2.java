/*
 * Binds the authorization detail screen to its inflated views and to an included pin pad binding.
 * The public constructor maps the view tree into a 24-slot array, hands the typed entries to the
 * AuthDetailBinding base, and marks everything dirty. Lifecycle owner, invalidation, pending
 * checks and execution are each forwarded to the pin pad, so the two bindings move together. A
 * single long of dirty bits is the shared state: pin pad changes and invalidateAll set bits, and
 * executeBindings clears them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.com.bravivex.mobilenet.view.component.AuthDetailsTimerCircle;
import pl.psbank.psbankpl.R;

public final class AuthDetailBinding2 extends AuthDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a pin pad field change and bit value 2 a full invalidation; -1 has every
     * bit set, so a new binding counts as pending.
     */
    public long mDirtyFlags = -1L;
    public AuthDetailBinding2(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and fills a 24-entry array using the two static
        // tables, so this constructor depends on the static block having run.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private AuthDetailBinding2(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The cast order must match the indexes in sViewsWithIds and the include table: index 3 is
        // the pin pad binding, 4 the scroll view and 23 the bottom guideline.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (Button) bindings[20], (Button) bindings[21], (LinearLayout) bindings[13], (LinearLayout) bindings[5], (Button) bindings[17], (ScrollView) bindings[4], (TextView) bindings[18], (AuthDetailsTimerCircle) bindings[7], (TextView) bindings[10], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (Guideline) bindings[23], (View) bindings[14], (PinPadBinding) bindings[3], (Button) bindings[15]);
        this.mDirtyFlags = -1L;
        // Clears the tags on the root layout and the view at index 1, which carried layout markers
        // during mapping.
        this.rootLayout.setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // Registers the pin pad as a child binding of this one.
        setContainedBinding(this.pinPad);
        setRootTag(view);
        // Raises the invalidation bit and requests a rebind, so executeBindings runs for the first
        // frame.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included pin pad gets the same owner so both bindings follow one lifecycle.
        this.pinPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are reset under the same lock their writers use; this binding sets no view
            // values itself, so its only other work is the pin pad.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.pinPad);
    }

    static {
        sIncludes.setIncludes(1, new String[]{"pin_pad"}, new int[]{3}, new int[]{R.layout.pin_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.auth_detail_scroll_view, 4);
        sViewsWithIds.put(R.id.auth_detail_header, 5);
        sViewsWithIds.put(R.id.auth_timer_layout, 6);
        sViewsWithIds.put(R.id.auth_timer_circle, 7);
        sViewsWithIds.put(R.id.auth_timer_minutes_first_digit_text_view, 8);
        sViewsWithIds.put(R.id.auth_timer_minutes_second_digit_text_view, 9);
        sViewsWithIds.put(R.id.auth_timer_colon_text_view, 10);
        sViewsWithIds.put(R.id.auth_timer_seconds_first_digit_text_view, 11);
        sViewsWithIds.put(R.id.auth_timer_seconds_second_digit_text_view, 12);
        sViewsWithIds.put(R.id.auth_detail_content, 13);
        sViewsWithIds.put(R.id.line_above_pin_pad_confirmation_view, 14);
        sViewsWithIds.put(R.id.pin_pad_confirm_button, 15);
        sViewsWithIds.put(R.id.bottom_buttons_layout, 16);
        sViewsWithIds.put(R.id.auth_detail_scroll_down_button, 17);
        sViewsWithIds.put(R.id.auth_detail_time_expiration_text_view, 18);
        sViewsWithIds.put(R.id.guideline_auth_detail_cancel, 19);
        sViewsWithIds.put(R.id.auth_detail_cancel_button, 20);
        sViewsWithIds.put(R.id.auth_detail_confirm_button, 21);
        sViewsWithIds.put(R.id.guideline_auth_detail_confirm, 22);
        sViewsWithIds.put(R.id.guideline_auth_detail_bottom, 23);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending pin pad bit (1) is replaced by 2; the result
            // is still non-zero and therefore dirty.
            this.mDirtyFlags = 2;
        }
        this.pinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the pin pad also counts, even when this binding's own flags are 0.
        if (this.pinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled, and its object is treated as the pin pad binding;
        // any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        PinPadBinding pinPadBinding = (PinPadBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: after invalidateAll the flags are 2; a pin pad change makes them 3;
            // executeBindings brings them back to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
