/*
 * Inflates the year-only option layout for a tax billing cycle. It keeps the root view and its
 * single year NumberPicker for the caller to set up and read.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class TaxBillingCycleYearHolder {

    public final LinearLayout view;
    public final NumberPicker yearPicker;

    public TaxBillingCycleYearHolder(final LayoutInflater layoutInflater, final TransferTaxActivity transferTaxActivity) {
        this.view = (LinearLayout)layoutInflater.inflate(R.layout.tax_billing_cycle_year_option_alert_dialog, null);
        this.yearPicker = this.view.findViewById(R.id.tax_billing_cycle_year_option_year);
    }
}
