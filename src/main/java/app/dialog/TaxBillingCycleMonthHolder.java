/*
 * Inflates the layout for picking a tax billing cycle by month and year. It keeps the root view
 * and its month and year NumberPickers so the caller can set ranges and read the choice.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class TaxBillingCycleMonthHolder {

    public final LinearLayout view;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    public TaxBillingCycleMonthHolder(final LayoutInflater layoutInflater, final TransferTaxActivity transferTaxActivity) {
        this.view = (LinearLayout)layoutInflater.inflate(R.layout.tax_billing_cycle_month_option_alert_dialog, null);
        this.monthPicker = this.view.findViewById(R.id.tax_billing_cycle_month_option_month);
        this.yearPicker = this.view.findViewById(R.id.tax_billing_cycle_month_option_year);
    }
}
