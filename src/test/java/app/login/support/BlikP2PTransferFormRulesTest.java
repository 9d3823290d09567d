/*
 * Runs each TransferFormValidation builder for the BLIK phone transfer against a binding inflated
 * from its layout. Results are read back as the message left in each field's error view. No
 * activity is created: ViewUtils.addInputLengthWatcher is attached directly to check the title's
 * line cap.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.check;
import static app.login.support.FormRules.message;
import static app.login.support.FormRules.repeat;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.PhoneTransferBinding;
import pl.psbank.psbankpl.R;

/**
 * The rules of the BLIK transfer to a phone number (BlikP2PTransferActivity), field by field as
 * TransferFormValidation builds them over the form's own layout binding: each on a value the form
 * accepts and one it rejects, with the message the form shows; and the title's line limit, with
 * the watcher the form's onCreate puts on it (ViewUtils.addInputLengthWatcher). (The phone number's
 * rule is in PhoneTransferFormRulesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class BlikP2PTransferFormRulesTest {

    private PhoneTransferBinding form;

    @Before
    public void setUp() {
        form = bind(R.layout.blik_p2p_transfer_activity);
    }

    @Test
    public void recipientNameIsRequiredAtMost70BankCharacters() {
        // This form caps the recipient name at 70, and 70 exactly passes.
        form.recipientNameEditText.setText(repeat('a', 70));
        assertEquals("", check(TransferFormValidation.createRecipientNameValidation(form, true), form.recipientNameError));
        form.recipientNameEditText.setText("");
        assertEquals(message(R.string.error_field_required), check(TransferFormValidation.createRecipientNameValidation(form, true), form.recipientNameError));
        // 71 characters is one past the limit.
        form.recipientNameEditText.setText(repeat('a', 71));
        assertEquals(message(R.string.string_length_invalid), check(TransferFormValidation.createRecipientNameValidation(form, true), form.recipientNameError));
        // Angle brackets trip the character rule.
        form.recipientNameEditText.setText("Anna <Nowak>");
        assertEquals(message(R.string.disallowed_chars), check(TransferFormValidation.createRecipientNameValidation(form, true), form.recipientNameError));
    }

    @Test
    public void titleIsRequiredAtMost105BankCharacters() {
        form.titleEditText.setText(repeat('a', 105));
        assertEquals("", check(TransferFormValidation.createTransferTitleValidation(form, true), form.titleError));
        // A lone space counts as missing, so blank text fails the required rule.
        form.titleEditText.setText(" ");
        assertEquals(message(R.string.error_field_required), check(TransferFormValidation.createTransferTitleValidation(form, true), form.titleError));
        form.titleEditText.setText(repeat('a', 106));
        assertEquals(message(R.string.string_length_invalid), check(TransferFormValidation.createTransferTitleValidation(form, true), form.titleError));
        // The braces make this title fail with the disallowed-characters message.
        form.titleEditText.setText("Za pizzę {piątek}");
        assertEquals(message(R.string.disallowed_chars), check(TransferFormValidation.createTransferTitleValidation(form, true), form.titleError));
    }

    @Test
    public void amountIsRequiredPositiveWithAtMostTwoDecimals() {
        form.amountEditText.setText("25,50");
        assertEquals("", check(TransferFormValidation.createTransferAmountValidation(form, true), form.amountError));
        form.amountEditText.setText("");
        assertEquals(message(R.string.error_field_required), check(TransferFormValidation.createTransferAmountValidation(form, true), form.amountError));
        // 25,505 has a third decimal, so it fails the format rule while 25,50 passes.
        form.amountEditText.setText("25,505");
        assertEquals(message(R.string.amount_invalid_format), check(TransferFormValidation.createTransferAmountValidation(form, true), form.amountError));
    }

    @Test
    public void titleTakesNoFourthLine() {
        // The watcher allows the title at most three lines.
        ViewUtils.addInputLengthWatcher(form.titleEditText, 3);
        form.titleEditText.setText("Za pizzę\npiątek");
        // Appending a third line is kept.
        form.titleEditText.append("\nbilety");
        assertEquals("Za pizzę\npiątek\nbilety", form.titleEditText.getText().toString());
        // A fourth line is dropped whole, leaving the text exactly as it was before the append.
        form.titleEditText.append("\nkino");
        assertEquals("Za pizzę\npiątek\nbilety", form.titleEditText.getText().toString());
    }
}
