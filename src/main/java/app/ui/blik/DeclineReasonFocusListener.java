/*
 * Focus listener for the decline reason input of BlikP2PRActionConfirmationActivity. When a
 * watched view loses focus it hides the keyboard. If that view is the decline reason field, it
 * also validates it in full mode against maxLength140Rule and shows any error in
 * declineReasonError. Gaining focus does nothing.
 */
package app.ui.blik;

import android.view.View;

import java.util.Arrays;

import validation.FieldValidator;
import app.login.support.TransferValidation;
import app.login.support.ViewUtils;
import validation.ValidationData;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;

public final class DeclineReasonFocusListener implements View.OnFocusChangeListener {

    public final BlikP2PRActionConfirmationActivity activity;

    public DeclineReasonFocusListener(BlikP2PRActionConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Validation runs only when focus leaves, so errors appear after the user moves on.
        if (!hasFocus) {
            ViewUtils.hideKeyboard(activity, v);
            if (v.getId() == activity.binding.declineReasonEditText.getId()) {
                FieldValidator.validate(new ValidationData(
                        activity.binding.declineReasonEditText,
                        activity.binding.declineReasonError,
                        null,
                        null,
                        true,
                        Arrays.asList(
                                TransferValidation.maxLength140Rule
                        ),
                        null
                ));
            }
        }
    }
}
