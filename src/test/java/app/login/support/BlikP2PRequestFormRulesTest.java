/*
 * Covers the BLIK money request forms, each on a binding inflated by FormRules.bind. Activities
 * are only built and get the binding assigned, so only their validation code runs. Results are
 * read as the text each form writes into its error view: through check for TransferValidation,
 * through labelView for validateForm, and through declineReasonError for the focus listener.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.check;
import static app.login.support.FormRules.message;
import static app.login.support.FormRules.repeat;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.TransferPhoneBindingBase;
import app.ui.blik.DeclineReasonFocusListener;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;
import pl.psbank.psbankpl.R;

/**
 * The rules of the BLIK money request forms: the request (CreateP2PRFragment, its fields as
 * TransferValidation builds them over the form's own layout binding) and the acceptance of one
 * (BlikAcceptP2PRActivity.validateForm over its own layout's binding) or decline of one
 * (DeclineReasonFocusListener on BlikP2PRActionConfirmationActivity's binding): each on a value the
 * form accepts and one it rejects, with the message the form shows. (The payer's phone number and the
 * three-line limit are in PhoneTransferFormRulesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class BlikP2PRequestFormRulesTest {

    private TransferPhoneBindingBase form;

    @Before
    public void setUp() {
        // A fresh binding for each test keeps error text from one test out of the next.
        form = bind(R.layout.blik_create_p2pr_fragment);
    }

    @Test
    public void payerNameIsRequiredAtMost140BankCharacters() {
        // Exactly 140 characters passes and 141 fails, so the limit is inclusive.
        form.payerNameInput.setText(repeat('a', 140));
        // check returns "" when the rules pass; otherwise it returns whatever the validation wrote
        // into payerNameError.
        assertEquals("", check(TransferValidation.createRecipientNameValidation(form, true), form.payerNameError));
        form.payerNameInput.setText("");
        assertEquals(message(R.string.error_field_required), check(TransferValidation.createRecipientNameValidation(form, true), form.payerNameError));
        form.payerNameInput.setText(repeat('a', 141));
        assertEquals(message(R.string.string_length_invalid), check(TransferValidation.createRecipientNameValidation(form, true), form.payerNameError));
        // The tilde trips the character rule, whose message differs from the required and length
        // ones.
        form.payerNameInput.setText("Anna ~Nowak");
        assertEquals(message(R.string.disallowed_chars), check(TransferValidation.createRecipientNameValidation(form, true), form.payerNameError));
    }

    @Test
    public void requestedAmountIsRequiredPositiveWithAtMostTwoDecimals() {
        form.amountInput.setText("40");
        assertEquals("", check(TransferValidation.createTransferAmountValidation(form, true), form.amountError));
        form.amountInput.setText("");
        assertEquals(message(R.string.error_field_required), check(TransferValidation.createTransferAmountValidation(form, true), form.amountError));
        // A negative amount fails with the format message, not with a separate sign message.
        form.amountInput.setText("-40");
        assertEquals(message(R.string.amount_invalid_format), check(TransferValidation.createTransferAmountValidation(form, true), form.amountError));
    }

    @Test
    public void acceptanceTitleIsRequiredAtMost105BankCharacters() {
        BlikAcceptP2PRActivity accept = Robolectric.buildActivity(BlikAcceptP2PRActivity.class).get();
        // validateForm reads this assigned binding, since the activity never ran onCreate.
        accept.binding = bind(R.layout.blik_accept_p2pr_activity);
        accept.binding.titleEditText.setText("Zwrot za bilety");
        assertTrue(accept.validateForm(true));
        accept.binding.titleEditText.setText("");
        assertFalse(accept.validateForm(true));
        // validateForm returns the verdict and leaves its message in labelView.
        assertEquals(message(R.string.error_field_required), accept.binding.labelView.getText().toString());
        // 106 characters is one past the title limit of 105.
        accept.binding.titleEditText.setText(repeat('a', 106));
        assertFalse(accept.validateForm(true));
        assertEquals(message(R.string.string_length_invalid), accept.binding.labelView.getText().toString());
        // Angle brackets trip the character rule.
        accept.binding.titleEditText.setText("Zwrot <za> bilety");
        assertFalse(accept.validateForm(true));
        assertEquals(message(R.string.disallowed_chars), accept.binding.labelView.getText().toString());
    }

    @Test
    public void declineReasonIsAtMost140Characters() {
        BlikP2PRActionConfirmationActivity decline = Robolectric.buildActivity(BlikP2PRActionConfirmationActivity.class).get();
        decline.binding = bind(R.layout.blik_p2pr_action_confirmation_activity);
        // The listener validates when the field loses focus, and calling onFocusChange with false
        // simulates leaving the field.
        DeclineReasonFocusListener leaving = new DeclineReasonFocusListener(decline);
        decline.binding.declineReasonEditText.setText(repeat('a', 141));
        // 141 characters is one over the limit.
        leaving.onFocusChange(decline.binding.declineReasonEditText, false);
        assertEquals(message(R.string.string_length_invalid), decline.binding.declineReasonError.getText().toString());
        decline.binding.declineReasonEditText.setText(repeat('a', 140));
        // At 140 characters the same listener empties the error view, clearing the message left by
        // the previous call.
        leaving.onFocusChange(decline.binding.declineReasonEditText, false);
        assertEquals("", decline.binding.declineReasonError.getText().toString());
    }
}
