package taxform;

import android.view.View;
import android.widget.AdapterView;

import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

/**
 * Follows the identifier type spinner of the tax transfer form. Position 0 is the placeholder, so
 * hasTaxIdentifier tells whether a real type is chosen. The identifier rules depend on the type,
 * so a typed identifier is checked again, with its error shown, and the submit button follows the
 * whole form.
 */
public final class IdentifierTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TransferTaxActivity activity;

    public IdentifierTypeSelectedListener(TransferTaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TransferTaxActivity activity = this.activity;
        activity.hasTaxIdentifier = position > 0;

        // A type chosen after the error was shown clears that error.
        if (activity.hasTaxIdentifier) {
            activity.binding.identifierTypeError.setText("");
            activity.binding.identifierTypeError.setVisibility(View.GONE);
        }

        CharSequence identifier = activity.binding.taxIdentifierEditText.getText();
        if (identifier != null && identifier.length() > 0) {
            activity.formValidator.validateTaxIdentifier(true);
        } else {
            activity.binding.taxIdentifierError.setVisibility(View.GONE);
        }

        ViewUtils.setButtonEnabled(activity.binding.submitButton, activity.formValidator.validate(activity.formCode, false));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        activity.hasTaxIdentifier = false;
        ViewUtils.setButtonEnabled(activity.binding.submitButton, false);
    }
}
