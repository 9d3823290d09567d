/*
 * Opens the recipient picker that fits the current form code's recipient mode. An offices mode
 * opens the tax office list with the form code, date and current office. An individual mode opens
 * the individual tax account list with no extras. Any other mode, including null, opens the form
 * code list with only the execution date. Each branch picks both the intent and the activity
 * launcher whose callback gets the result, and one launch call at the end starts it.
 */
package app.tax.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import intents.IntentBuilder;
import app.util.DebouncedClickListener;

import java.time.LocalDate;

import java.util.ArrayList;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.RecipientMode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class RecipientModeClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public RecipientModeClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Enum values are compared by identity. activity.formCode must be non-null here, or
        // getRecipientMode throws NullPointerException.
        RecipientMode recipientMode = RecipientMode.OFFICES;
        TransferTaxActivity activity = this.activity;
        Intent intent;
        ActivityResultLauncher<Intent> launcher;

        if (recipientMode == activity.formCode.getRecipientMode()) {
            FormCode formCode = activity.formCode;
            LocalDate date = activity.selectedDate;
            TaxOffice taxOffice = activity.taxOffice;
            // The office list gets the form code, the execution date and the currently selected
            // office. Flags come from IntentBuilder.prepare instead of the manual mask used in
            // the other branches.
            IntentBuilder intentWrapper = new IntentBuilder(activity, TaxOfficesActivity.class);
            intentWrapper.putExtra("selected_tax_form_code_key", formCode);
            intentWrapper.putExtra("tax_transfer_execution_date", date);
            intentWrapper.putExtra("tax_office_to_check", taxOffice);
            intentWrapper.prepare();
            Intent builtIntent = intentWrapper.build();
            // A copy of the built intent is launched, so later changes to intentWrapper do not
            // affect it.
            intent = new Intent(builtIntent);
            launcher = activity.taxOfficeLauncher;
        } else {
            RecipientMode individual = RecipientMode.INDIVIDUAL;
            RecipientMode currentMode = activity.formCode.getRecipientMode();
            // Declared outside both inner branches but only filled inside one. Each branch ORs a
            // single-element list, so the mask is just FLAG_ACTIVITY_NO_ANIMATION.
            int combinedFlags = 0;
            if (individual == currentMode) {
                // No form code, date or office is passed, so the individual account list opens
                // without any preselection.
                Intent accountsIntent = new Intent(activity, IndividualTaxAccountsActivity.class);
                ArrayList flags = new ArrayList<>();
                flags.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                if (!flags.isEmpty()) {
                    for (Integer flag : (ArrayList<Integer>) flags) {
                        combinedFlags |= flag.intValue();
                    }
                    accountsIntent.setFlags(combinedFlags);
                }
                intent = new Intent(accountsIntent);
                launcher = activity.individualAccountLauncher;
            } else {
                LocalDate date = activity.selectedDate;
                Intent formCodesIntent = new Intent(activity, TaxFormCodesActivity.class);
                ArrayList flags = new ArrayList<>();
                // Unlike FormCodesClickListener, no form code to check is sent, so the list opens
                // with nothing marked.
                formCodesIntent.putExtra("tax_transfer_execution_date", date);
                flags.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                if (!flags.isEmpty()) {
                    for (Integer flag : (ArrayList<Integer>) flags) {
                        combinedFlags |= flag.intValue();
                    }
                    formCodesIntent.setFlags(combinedFlags);
                }
                intent = new Intent(formCodesIntent);
                launcher = activity.formCodeLauncher;
            }
        }

        // Each branch sets both intent and launcher, so this single call covers all three cases.
        launcher.launch(intent);
    }
}
