/*
 * Opens the tax form code list for a result. It passes the transfer's selected execution date and
 * the current form code so the list can filter and mark entries. The launch goes through the
 * activity's formCodeLauncher, so the chosen code comes back through that launcher's registered
 * callback.
 */
package app.tax.ui;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import java.time.LocalDate;

import java.util.ArrayList;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class FormCodesClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public FormCodesClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        LocalDate executionDate = activity.selectedDate;
        FormCode taxFormCode = activity.formCode;
        Intent intent = new Intent(activity, TaxFormCodesActivity.class);
        // The list only ever holds FLAG_ACTIVITY_NO_ANIMATION. The isEmpty check therefore always
        // passes, and the OR loop yields exactly that flag.
        ArrayList flags = new ArrayList<>();
        intent.putExtra("tax_transfer_execution_date", executionDate);
        flags.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Keys must match what TaxFormCodesActivity reads. A null form code is simply put as a
        // null extra.
        intent.putExtra("tax_form_code_to_check", taxFormCode);
        if (!flags.isEmpty()) {
            int combinedFlags = 0;
            for (Integer flag : (ArrayList<Integer>) flags) {
                combinedFlags |= flag.intValue();
            }
            // setFlags replaces any flags already on the intent instead of adding to them.
            intent.setFlags(combinedFlags);
        }
        Intent launchIntent = new Intent(intent);
        activity.formCodeLauncher.launch(launchIntent);
    }
}
