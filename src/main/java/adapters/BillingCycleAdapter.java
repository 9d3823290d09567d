package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import pl.psbank.psbankpl.R;

/**
 * Items of the tax period (billing cycle) spinner. The shown item carries the id TaxTransferFormValidator looks the chosen text up by.
 */
public final class BillingCycleAdapter extends ArrayAdapter<String> {

    public BillingCycleAdapter(Context context, List<String> values) {
        super(context, android.R.layout.simple_spinner_item, values);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setId(R.id.tax_billing_cycle_spinner_text_view);
        return view;
    }
}
