/*
 * Drives InvestmentProposalFormActivity.validateForm on an activity that is only built. The
 * binding, the ProductAccount helper and its source account are set by hand in setUp. Each test
 * changes one input, the amount, a regulation checkbox or the account, and reads the verdict and
 * the amount error text.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.message;

import android.widget.CheckBox;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.link.ProductAccount;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.psbank.psbankpl.R;

/**
 * The rules of the investment proposal form (InvestmentProposalFormActivity.validateForm over its
 * own layout's binding, for a product taking 1 000 to 50 000): each on a value the form accepts
 * and one it rejects, with the message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentProposalFormRulesTest {

    private InvestmentProposalFormActivity form;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        form = Robolectric.buildActivity(InvestmentProposalFormActivity.class).get();
        form.binding = bind(R.layout.activity_investment_proposal_form);
        // The helper carries a product with limits 1000 and 50000, and the range errors below
        // follow these limits.
        form.formHelper = new ProductAccount(form.binding, InvestmentProduct.builder()
                .minAmount(new BigDecimal("1000")).maxAmount(new BigDecimal("50000")).build());
        // A source account is chosen up front, so only the input under test can fail.
        form.formHelper.account = AccountWithVat.builder()
                .commonAccount(AccountBaseInfo.builder().accountNumber("61109010140000071219812874").build()).build();
    }

    @Test
    public void amountIsRequiredAndWithinTheProductsLimits() {
        // The minimum 1 000,00 itself passes, so the lower bound is inclusive.
        form.binding.amountInput.setText("1 000,00");
        assertTrue(form.validateForm(true));
        form.binding.amountInput.setText("");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_required), form.binding.amountErrorText.getText().toString());
        // A third decimal gives the format message, not the range one.
        form.binding.amountInput.setText("1000,001");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.amount_invalid_format), form.binding.amountErrorText.getText().toString());
        // 0,01 above the 50 000 maximum is out of range.
        form.binding.amountInput.setText("50 000,01");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_amount_not_in_range), form.binding.amountErrorText.getText().toString());
    }

    @Test
    public void aSourceAccountAndEveryRegulationAreRequired() {
        form.binding.amountInput.setText("5000");
        // A single unchecked checkbox registered under key 1 is enough to make the form fail.
        CheckBox regulation = new CheckBox(form);
        form.regulationCheckBoxes.put(1, regulation);
        assertFalse(form.validateForm(true));
        // Checking it makes the form pass with the same amount.
        regulation.setChecked(true);
        assertTrue(form.validateForm(true));
        // Clearing the source account fails the form even though the amount and the regulation are
        // both valid.
        form.formHelper.account = null;
        assertFalse(form.validateForm(true));
    }
}
