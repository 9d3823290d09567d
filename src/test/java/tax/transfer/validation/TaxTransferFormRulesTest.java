/*
 * Builds the form's rules one at a time and checks each on a value it takes and one it rejects.
 * The int given to a rule class chooses which rule it applies. For example, PeselValidator(0)
 * rejects blank text, while PeselValidator(1) checks a PESEL.
 */
package tax.transfer.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.repeat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import taxrule.PassportRule;
import taxrule.PersonalIdRule;
import validation.DateFormats;
import validation.IbanValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.RegonValidator;
import validation.rules.DateRule;

/**
 * The rules of the tax transfer form, built as TaxTransferFormValidator builds them, each on a
 * value it accepts and one it rejects.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxTransferFormRulesTest {

    @Before
    public void setUp() {
        // The static context must be set before each test. The spinner test reads its placeholder
        // text through it.
        BSMobileNet.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void requiredFieldRejectsBlankText() {
        PeselValidator required = new PeselValidator(0);
        assertTrue(required.validate("Urząd Skarbowy"));
        // Text made only of spaces counts as blank.
        assertFalse(required.validate("   "));
    }

    @Test
    public void operationDateMustBeADateAndNotInTheFuture() {
        DateRule format = new DateRule(1);
        MultiModeValidator notFuture = new MultiModeValidator(2);
        String today = LocalDate.now().format(DateFormats.polishDateFormat);
        assertTrue(format.validate(today));
        // This date is rejected for its layout, not its value, because today is written with
        // polishDateFormat.
        assertFalse(format.validate("2026-12-17"));
        assertTrue(notFuture.validate(today));
        // A date one year ahead always lies in the future, whatever day the test runs.
        assertFalse(notFuture.validate(LocalDate.now().plusYears(1).format(DateFormats.polishDateFormat)));
    }

    @Test
    public void recipientAccountMustBeAPolishIbanWithAValidChecksum() {
        IbanValidator account = new IbanValidator(false, false);
        assertTrue(account.validate("61 1090 1014 0000 0712 1981 2874"));
        // The two numbers differ only in the last digit, which breaks the IBAN mod-97 check.
        assertFalse(account.validate("61 1090 1014 0000 0712 1981 2875"));
    }

    @Test
    public void namesAndObligationIdAllowOnlyPermittedCharactersAndLength() {
        MultiModeValidator allowedChars = new MultiModeValidator(0);
        MaxLengthValidator maxNameLength = new MaxLengthValidator(140);
        assertTrue(allowedChars.validate("Faktura 12/2026, VAT-7"));
        assertFalse(allowedChars.validate("<b>Faktura</b>"));
        assertTrue(maxNameLength.validate(repeat('a', 140)));
        // 140 characters is the largest length accepted; 141 is one too many.
        assertFalse(maxNameLength.validate(repeat('a', 141)));
    }

    @Test
    public void spinnersMustHaveAChosenValue() {
        RegonValidator selection = new RegonValidator(0);
        assertTrue(selection.validate("N - NIP"));
        // The spinner's placeholder string counts as no choice.
        assertFalse(selection.validate(BSMobileNet.context.getString(R.string.tax_identifier_type_select)));
    }

    @Test
    public void nipPeselAndRegonIdentifiersMustHaveValidCheckDigits() {
        MultiModeValidator nip = new MultiModeValidator(1);
        PeselValidator pesel = new PeselValidator(1);
        RegonValidator regon = new RegonValidator(1);
        // With the NIP weights 6,5,7,2,3,4,5,6,7 on 123456321 the sum is 118, and 118 mod 11 = 8
        // gives the last digit. Each rejected value changes only that check digit.
        assertTrue(nip.validate("1234563218"));
        assertFalse(nip.validate("1234563219"));
        assertTrue(pesel.validate("44051401359"));
        assertFalse(pesel.validate("44051401358"));
        assertTrue(regon.validate("123456785"));
        assertFalse(regon.validate("123456786"));
    }

    @Test
    public void identityDocumentNumbersFollowTheirFormats() {
        PersonalIdRule personalId = new PersonalIdRule();
        PassportRule passport = new PassportRule();
        DateRule otherDocument = new DateRule(0);
        // With A=10 and B=11 and weights 7,3,1 on ABA, the sum is 70+33+10 = 113. Since 113 mod 10
        // = 3, the fourth character must be 3, and ABA4 fails.
        assertTrue(personalId.validate("ABA300000"));
        assertFalse(personalId.validate("ABA400000"));
        assertTrue(passport.validate("AB1234567"));
        assertFalse(passport.validate("A12345678"));
        assertTrue(otherDocument.validate("XYZ123"));
        // This rule allows letters and digits but not the hyphen.
        assertFalse(otherDocument.validate("XYZ-123"));
    }
}
