package taxform;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.login.support.ViewUtils;

import java.time.LocalDate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

/**
 * Follows the billing cycle spinner of the tax transfer form. Beside the spinner sits one field
 * per cycle (day, month decade, month, quarter, half year, year) and an empty one for no cycle;
 * the field of the chosen cycle is shown and the others hidden. The chosen cycle starts at the
 * period of today, so the field's picker opens on a valid value and the transfer always carries a
 * whole period. Position 0 is the placeholder and means no period (BillingCycle.NONE).
 */
public final class TaxPeriodSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TransferTaxActivity activity;

    public TaxPeriodSelectedListener(TransferTaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TransferTaxActivity activity = this.activity;
        Object item = parent.getItemAtPosition(position);
        BillingCycle billingCycle = position == 0 || item == null ? BillingCycle.NONE : cycleOf(item.toString());

        EditText shown = fieldOf(billingCycle);
        for (EditText field : new EditText[]{activity.binding.taxPeriodNone, activity.binding.taxPeriodEditText,
                activity.binding.taxPeriodEditText2, activity.binding.taxPeriodEditText3, activity.binding.taxPeriodEditText4,
                activity.binding.taxPeriodEditText5, activity.binding.taxPeriodEditText6}) {
            field.setVisibility(field == shown ? View.VISIBLE : View.GONE);
        }

        activity.formValidator.clearBillingCycle();

        // setTaxPeriod validates the form and sets the submit button.
        LocalDate today = LocalDate.now();
        int month = today.getMonthValue();
        switch (billingCycle) {
            case DAY:
                activity.setTaxPeriod(billingCycle, today.getDayOfMonth(), month, today.getYear());
                break;
            case MONTH_DECADE:
                // days 1-10 are decade 1, 11-20 decade 2, the rest decade 3
                activity.setTaxPeriod(billingCycle, Math.min((today.getDayOfMonth() - 1) / 10 + 1, 3), month, today.getYear());
                break;
            case MONTH:
                activity.setTaxPeriod(billingCycle, null, month, today.getYear());
                break;
            case QUARTER:
                activity.setTaxPeriod(billingCycle, (month - 1) / 3 + 1, null, today.getYear());
                break;
            case SIX_MONTHS:
                activity.setTaxPeriod(billingCycle, month <= 6 ? 1 : 2, null, today.getYear());
                break;
            case YEAR:
                activity.setTaxPeriod(billingCycle, null, null, today.getYear());
                break;
            default:
                activity.setTaxPeriod(BillingCycle.NONE, null, null, null);
                break;
        }
        shown.setText(activity.taxPeriod.toTaxPeriodText());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        ViewUtils.setButtonEnabled(activity.binding.submitButton, false);
    }

    /**
     * The spinner lists the cycles' descriptions, so the label is matched back by description.
     */
    public static BillingCycle cycleOf(String description) {
        for (BillingCycle billingCycle : BillingCycle.values()) {
            if (billingCycle.getDescription().equals(description)) {
                return billingCycle;
            }
        }
        return BillingCycle.NONE;
    }

    public final EditText fieldOf(BillingCycle billingCycle) {
        switch (billingCycle) {
            case DAY:
                return activity.binding.taxPeriodEditText;
            case MONTH_DECADE:
                return activity.binding.taxPeriodEditText2;
            case MONTH:
                return activity.binding.taxPeriodEditText3;
            case QUARTER:
                return activity.binding.taxPeriodEditText4;
            case SIX_MONTHS:
                return activity.binding.taxPeriodEditText5;
            case YEAR:
                return activity.binding.taxPeriodEditText6;
            default:
                return activity.binding.taxPeriodNone;
        }
    }
}
