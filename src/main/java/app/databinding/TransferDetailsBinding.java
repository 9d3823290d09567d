/*
 * Binds a transfer details layout covering sender and recipient accounts, transfer type, tax and
 * invoice identifiers, date, amount and additional info, with a confirm button. Four of those
 * values appear in paired horizontal and vertical layouts, and both text views of each pair go to
 * AbstractTransferDetailsBinding. One tree walk fills thirty-eight slots, and nineteen views go to
 * the superclass in a fixed positional order. The class tracks one dirty bit and evaluates no
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;
import pl.psbank.psbankpl.R;

public final class TransferDetailsBinding extends AbstractTransferDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each paired value takes four consecutive slots: the vertical layout, the horizontal
        // layout, then the horizontal and vertical text views. For example, slots 19 to 22 hold
        // the tax identification number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.transfer_detail_scrollview, 2);
        sViewsWithIds.put(R.id.sender_account_constraint_layout, 3);
        sViewsWithIds.put(R.id.sender_account_caption_text_view, 4);
        sViewsWithIds.put(R.id.sender_account_name_text_view, 5);
        sViewsWithIds.put(R.id.sender_account_number_text_view_with_content, 6);
        sViewsWithIds.put(R.id.sender_account_balance_caption, 7);
        sViewsWithIds.put(R.id.sender_account_balance_text_view, 8);
        sViewsWithIds.put(R.id.recipient_account_constraint_layout, 9);
        sViewsWithIds.put(R.id.recipient_account_caption_text_view, 10);
        sViewsWithIds.put(R.id.recipient_account_number_text_view_with_content, 11);
        sViewsWithIds.put(R.id.recipient_name_text_view_with_content, 12);
        sViewsWithIds.put(R.id.recipient_account_balance_caption, 13);
        sViewsWithIds.put(R.id.recipient_account_balance_text_view, 14);
        sViewsWithIds.put(R.id.transfer_type_vertical_layout, 15);
        sViewsWithIds.put(R.id.transfer_type_horizontal_layout, 16);
        sViewsWithIds.put(R.id.transfer_type_and_delivery_mode_text_horizontal, 17);
        sViewsWithIds.put(R.id.transfer_type_and_delivery_mode_text_vertical, 18);
        sViewsWithIds.put(R.id.tax_identification_number_vertical_layout, 19);
        sViewsWithIds.put(R.id.tax_identification_number_horizontal_layout, 20);
        sViewsWithIds.put(R.id.tax_identification_number_text_view_with_content_horizontal, 21);
        sViewsWithIds.put(R.id.tax_identification_number_text_view_with_content_vertical, 22);
        sViewsWithIds.put(R.id.invoice_identifier_vertical_layout, 23);
        sViewsWithIds.put(R.id.invoice_identifier_horizontal_layout, 24);
        sViewsWithIds.put(R.id.invoice_identifier_text_view_with_content_horizontal, 25);
        sViewsWithIds.put(R.id.invoice_identifier_text_view_with_content_vertical, 26);
        sViewsWithIds.put(R.id.additional_info_vertical_layout, 27);
        sViewsWithIds.put(R.id.additional_info_horizontal_layout, 28);
        sViewsWithIds.put(R.id.additional_info_text_view_with_content_horizontal, 29);
        sViewsWithIds.put(R.id.additional_info_text_view_with_content_vertical, 30);
        sViewsWithIds.put(R.id.transfer_date_text_view, 31);
        sViewsWithIds.put(R.id.transfer_date_text_view_with_content, 32);
        sViewsWithIds.put(R.id.transfer_amount_text_view, 33);
        sViewsWithIds.put(R.id.transfer_amount_text_view_with_content, 34);
        sViewsWithIds.put(R.id.view_above_additional_info_text_view, 35);
        sViewsWithIds.put(R.id.additional_info_text_view, 36);
        sViewsWithIds.put(R.id.confirm_transfer_button, 37);
    }

    public TransferDetailsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirty-eight covers slots 0 to 37, with the confirm button in the last slot; null means
        // there are no includes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private TransferDetailsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Most casts are to TextView and are positional, so a reordered argument still compiles
        // but binds the wrong view; each horizontal text view precedes its vertical twin, as 29
        // then 30. Slot 36 must hold a TransferAdditionalInfoTextView, or the cast fails during
        // construction.
        super(bindingComponent, root
              , (TransferAdditionalInfoTextView) bindings[36]
              , (TextView) bindings[29]
              , (TextView) bindings[30]
              , (Button) bindings[37]
              , (TextView) bindings[25]
              , (TextView) bindings[26]
              , (TextView) bindings[14]
              , (TextView) bindings[11]
              , (TextView) bindings[12]
              , (TextView) bindings[8]
              , (TextView) bindings[5]
              , (TextView) bindings[6]
              , (TextView) bindings[21]
              , (TextView) bindings[22]
              , (TextView) bindings[34]
              , (TextView) bindings[32]
              , (TextView) bindings[17]
              , (TextView) bindings[18]
              , (View) bindings[35]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Placed last so that the all-ones initializer, which runs after super returns, is reset
        // to 1L before the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bit is checked, because no child bindings are contained.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because no variables or fields feed expressions here.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed; every notification is declined without requesting a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a pass only marks the binding clean until the
            // next invalidateAll.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
