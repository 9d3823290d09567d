/*
 * Binds a confirmation screen that shows a requester or payer with a phone number, a validity
 * date, a status, a title, an amount, a decline reason field with its error text, and a switch for
 * blocking. The public constructor maps 27 slots by view id, with the ConstraintLayout root in
 * slot 0, and passes 19 typed views to P2prConfirmationBindingBase. No layouts are included and
 * field changes are ignored. The only state is a dirtyFlags value that invalidateAll sets to 1 and
 * executeBindings resets to 0.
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

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferDeclineReasonEditText;
import pl.psbank.psbankpl.R;

public final class P2prConfirmationBinding extends P2prConfirmationBindingBase {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndices.put(R.id.toolbar_layout, 1);
        viewIdIndices.put(R.id.transfer_phone_confirmation_scroll_view, 2);
        viewIdIndices.put(R.id.requester_or_payer_header, 3);
        viewIdIndices.put(R.id.requester_or_payer_name, 4);
        viewIdIndices.put(R.id.requester_or_payer_phone_number, 5);
        viewIdIndices.put(R.id.requester_in_contacts, 6);
        viewIdIndices.put(R.id.requester_verified, 7);
        viewIdIndices.put(R.id.valid_until_date_horizontal_layout, 8);
        viewIdIndices.put(R.id.p2pr_valid_until_date_header, 9);
        viewIdIndices.put(R.id.p2pr_valid_until_date, 10);
        viewIdIndices.put(R.id.status_horizontal_layout, 11);
        viewIdIndices.put(R.id.p2pr_status_header, 12);
        viewIdIndices.put(R.id.p2pr_status, 13);
        viewIdIndices.put(R.id.title_vertical_layout, 14);
        viewIdIndices.put(R.id.title_horizontal_layout, 15);
        viewIdIndices.put(R.id.p2pr_title_horizontal, 16);
        viewIdIndices.put(R.id.p2pr_title_vertical, 17);
        viewIdIndices.put(R.id.amount_horizontal_layout, 18);
        viewIdIndices.put(R.id.p2pr_amount, 19);
        viewIdIndices.put(R.id.decline_reason_vertical_layout, 20);
        viewIdIndices.put(R.id.decline_reason_text_field, 21);
        viewIdIndices.put(R.id.decline_reason_error, 22);
        viewIdIndices.put(R.id.bottom_button_layout, 23);
        viewIdIndices.put(R.id.block_msisdn_layout, 24);
        viewIdIndices.put(R.id.block_msisdn_switcher, 25);
        viewIdIndices.put(R.id.confirm_p2pr_action_button, 26);
    }

    public P2prConfirmationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 27 is one more than the highest slot in viewIdIndices (26), which leaves slot 0 for the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdIndices));
    }

    // Receives the views already mapped from the layout so they can be handed to the base constructor.
    private P2prConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, starting with slots 24, 25 and 26. Many
        // are TextViews, so a reordering would still compile but would hand a view to the wrong
        // base field.
        super(bindingComponent, root, (LinearLayout) bindings[24], (SwitchColored) bindings[25], (Button) bindings[26], (TextView) bindings[22], (TransferDeclineReasonEditText) bindings[21], (LinearLayout) bindings[20], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[11], (ScrollView) bindings[2], (LinearLayout) bindings[8]);
        // All bits stay set until invalidateAll below resets the value to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use. The value is
     * 1 after construction and 0 after a run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every change, so only invalidateAll can mark this binding dirty.
        return false;
    }

    public void executeBindings() {
        // Only resets the flag; no view value is written here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }
}
