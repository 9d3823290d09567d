/*
 * Inflates the layout for picking a tax billing cycle by decade, month and year. It keeps the root
 * view and its three NumberPickers for the caller to configure and read.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class TaxBillingCycleMonthDecadeHolder {

    public final LinearLayout view;
    public final NumberPicker decadePicker;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    public TaxBillingCycleMonthDecadeHolder(final LayoutInflater layoutInflater, final TransferTaxActivity transferTaxActivity) {
        // Inflating with a null parent returns a detached view, ready to be set as a dialog's
        // content.
        this.view = (LinearLayout)layoutInflater.inflate(R.layout.tax_billing_cycle_month_decade_option_alert_dialog, null);
        this.decadePicker = this.view.findViewById(R.id.tax_billing_cycle_month_decade_option_decade);
        this.monthPicker = this.view.findViewById(R.id.tax_billing_cycle_month_decade_option_month);
        this.yearPicker = this.view.findViewById(R.id.tax_billing_cycle_month_decade_option_year);
    }
}
