/*
 * Inflates the quarter-and-year option layout for a tax billing cycle dialog. It keeps the root
 * view and its quarter and year NumberPickers for the caller to set up and read.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class TaxBillingCycleQuarterDialogHolder {

    public final LinearLayout view;
    public final NumberPicker quarterPicker;
    public final NumberPicker yearPicker;

    public TaxBillingCycleQuarterDialogHolder(final LayoutInflater layoutInflater, final TransferTaxActivity transferTaxActivity) {
        this.view = (LinearLayout)layoutInflater.inflate(R.layout.tax_billing_cycle_quarter_option_alert_dialog, null);
        this.quarterPicker = this.view.findViewById(R.id.tax_billing_cycle_quarter_option_quarter);
        this.yearPicker = this.view.findViewById(R.id.tax_billing_cycle_quarter_option_year);
    }
}
