/*
 * Concrete binding for a layout of 22 mapped views. Eight TextViews and one Button go to
 * P2prRequestBaseBinding, and the rest are cast into constructor locals. mapBindings fills the
 * array once using viewIds; the private constructor then casts each slot, clears the tag on slot 0
 * and ties the binding to root. With no variables, observables or includes, the rebind cycle is a
 * single dirty-flag word: set at construction and by invalidateAll, cleared by executeBindings,
 * and read by hasPendingBindings.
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

import pl.psbank.psbankpl.R;

public final class P2prRequestBinding extends P2prRequestBaseBinding {

    /**
     * Slots 1 to 21 come from the table in the static block; slot 0 has no entry and is cast to
     * ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so a new binding has pending bindings until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public P2prRequestBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 22 is one more than the highest slot in viewIds (21), because slot 0 is counted as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    private P2prRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, bindings[20]
        // (R.id.amount_text_view) goes first and bindings[21], the only Button, goes last. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, (TextView) bindings[20],
            (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[14],
            (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[7],
            (TextView) bindings[8], (Button) bindings[21]);
        LinearLayout linearLayout0 = (LinearLayout) bindings[19];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[3];
        LinearLayout linearLayout1 = (LinearLayout) bindings[16];
        LinearLayout linearLayout2 = (LinearLayout) bindings[15];
        TextView textView0 = (TextView) bindings[6];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[5];
        LinearLayout linearLayout3 = (LinearLayout) bindings[4];
        TextView textView1 = (TextView) bindings[9];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[11];
        TextView textView2 = (TextView) bindings[12];
        View view0 = (View) bindings[1];
        ScrollView scrollView0 = (ScrollView) bindings[2];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[0];
        // Only slot 0 has its tag cleared; slots 1 to 21 were found by R.id.
        constraintLayout3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flags is what ends the pending state.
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
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.transfer_detail_scroll, 2);
        viewIds.put(R.id.auth_detail, 3);
        viewIds.put(R.id.p2pr_transaction_data_linear_layout, 4);
        viewIds.put(R.id.from_account_constraint_layout, 5);
        viewIds.put(R.id.from_account_caption_view, 6);
        viewIds.put(R.id.requester_account_name_text_view, 7);
        viewIds.put(R.id.requester_account_number_text_view, 8);
        viewIds.put(R.id.requester_account_balance_info_view, 9);
        viewIds.put(R.id.requester_account_balance_text_view, 10);
        viewIds.put(R.id.to_account_constraint_layout, 11);
        viewIds.put(R.id.to_phone_number_caption_view, 12);
        viewIds.put(R.id.payer_phone_number_text_view, 13);
        viewIds.put(R.id.payer_name_text_view, 14);
        viewIds.put(R.id.description_vertical_layout, 15);
        viewIds.put(R.id.description_horizontal_layout, 16);
        viewIds.put(R.id.description_text_view, 17);
        viewIds.put(R.id.description_text_view_with_content_vertical, 18);
        viewIds.put(R.id.amount_layout, 19);
        viewIds.put(R.id.amount_text_view, 20);
        viewIds.put(R.id.send_p2pr_request_button, 21);
    }

}
