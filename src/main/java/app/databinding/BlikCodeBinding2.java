/*
 * Binds a BLIK code screen layout by finding its views once and handing them to the
 * BlikCodeBinding superclass, without binding any data to them. The public constructor calls
 * mapBindings to fill an array of 32 view slots, with sViewsWithIds deciding which view lands in
 * which slot. The private constructor then casts chosen slots into the superclass fields. One
 * dirty-flag field is shared by invalidateAll, hasPendingBindings and executeBindings:
 * invalidation sets a bit and schedules a pass, and executing clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pl.com.bravivex.mobilenet.view.component.BlikT6CodeTimerCircle;
import pl.psbank.psbankpl.R;

public final class BlikCodeBinding2 extends BlikCodeBinding {


    /**
     * Maps each view id in the layout to its slot in the bindings array. For example,
     * R.id.timer_circle goes to slot 8, which the private constructor casts to
     * BlikT6CodeTimerCircle; slot 0 is not listed because it holds the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.background_fade, 2);
        sViewsWithIds.put(R.id.details_scroll, 3);
        sViewsWithIds.put(R.id.code_layout, 4);
        sViewsWithIds.put(R.id.blik_logo_top_guideline, 5);
        sViewsWithIds.put(R.id.blik_logo, 6);
        sViewsWithIds.put(R.id.timer_layout, 7);
        sViewsWithIds.put(R.id.timer_circle, 8);
        sViewsWithIds.put(R.id.timer_text_view, 9);
        sViewsWithIds.put(R.id.refresh_code_layout, 10);
        sViewsWithIds.put(R.id.refresh_icon, 11);
        sViewsWithIds.put(R.id.refresh_code_text_view, 12);
        sViewsWithIds.put(R.id.refresh_code_layout_bottom_guideline, 13);
        sViewsWithIds.put(R.id.blik_code_layout, 14);
        sViewsWithIds.put(R.id.blik_code_part_one, 15);
        sViewsWithIds.put(R.id.blik_code_part_two, 16);
        sViewsWithIds.put(R.id.blik_code_expired_info_layout, 17);
        sViewsWithIds.put(R.id.blik_code_expired_info_text_view_top_guideline, 18);
        sViewsWithIds.put(R.id.blik_code_expired_info_text_view, 19);
        sViewsWithIds.put(R.id.blik_copy_code_layout_top_guideline, 20);
        sViewsWithIds.put(R.id.copy_code_layout, 21);
        sViewsWithIds.put(R.id.copy_icon, 22);
        sViewsWithIds.put(R.id.blik_code_info_text_view, 23);
        sViewsWithIds.put(R.id.blik_code_info_text_view_bottom_guideline, 24);
        sViewsWithIds.put(R.id.shortcuts_layout, 25);
        sViewsWithIds.put(R.id.hide_icon, 26);
        sViewsWithIds.put(R.id.guideline_shortcuts_left, 27);
        sViewsWithIds.put(R.id.guideline_shortcuts_right, 28);
        sViewsWithIds.put(R.id.shortcuts_container, 29);
        sViewsWithIds.put(R.id.guideline_shortcuts, 30);
        sViewsWithIds.put(R.id.loading_background, 31);
    }

    /**
     * The 32 passed to mapBindings is the array length, so it must stay one above the largest slot
     * in sViewsWithIds (31); a new view at slot 32 without raising it would overflow the array.
     */
    public BlikCodeBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                rootView,
                mapBindings(bindingComponent, rootView, 32, null, sViewsWithIds)
        );
    }

    private BlikCodeBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments are positional, so they must follow the superclass constructor's parameter
        // order. Each cast must also match the view's class in the layout, or construction fails
        // with a ClassCastException.
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[17],
                (TextView) bindings[23],
                (ConstraintLayout) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[21],
                (LinearLayout) bindings[31],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[12],
                (ImageView) bindings[11],
                (BlikT6CodeTimerCircle) bindings[8],
                (TextView) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        // Leaves bit 0x1 set and schedules a pass, so the first executeBindings runs even though
        // no data changed.
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs the flag; the write is locked because writes to a long are not
        // guaranteed atomic in Java.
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
        // Accepts every variable id and stores nothing, so setting a variable never changes what
        // these views show.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag and updates no view, so hasPendingBindings returns false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
