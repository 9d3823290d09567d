/*
 * Inflates the same quarter-and-year layout, with the same picker ids, as
 * TaxBillingCycleQuarterDialogHolder. It keeps the root view and its quarter and year
 * NumberPickers for the caller.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class TaxBillingCycleQuarterHolder {

    public final LinearLayout view;
    public final NumberPicker quarterPicker;
    public final NumberPicker yearPicker;

    public TaxBillingCycleQuarterHolder(final LayoutInflater layoutInflater, final TransferTaxActivity transferTaxActivity) {
        this.view = (LinearLayout)layoutInflater.inflate(R.layout.tax_billing_cycle_quarter_option_alert_dialog, null);
        this.quarterPicker = this.view.findViewById(R.id.tax_billing_cycle_quarter_option_quarter);
        this.yearPicker = this.view.findViewById(R.id.tax_billing_cycle_quarter_option_year);
    }
}
