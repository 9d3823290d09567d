/*
 * Pairs an investment binding with an investment product and an optional linked account whose
 * number can be checked. account starts null and is set from outside, while source and product are
 * fixed at construction.
 */
package app.account.link;

import java.util.Objects;

import validation.AmountFormatValidator;
import validation.PeselValidator;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;

import app.databinding.InvestmentBindingBase;

public final class ProductAccount {

    public static final PeselValidator DEFAULT_REQUEST = new PeselValidator(0);
    public static final AmountFormatValidator DISABLED_MODE = new AmountFormatValidator(false);

    public final InvestmentBindingBase source;
    public final InvestmentProduct product;
    public AccountWithVat account;

    public ProductAccount(final InvestmentBindingBase source, final InvestmentProduct product) {
        this.source = source;
        this.product = product;
    }

    /**
     * Checks each link in turn, so an unset account or a common account without a number gives
     * false instead of a NullPointerException.
     */
    public final boolean hasAccountNumber() {
        return Objects.nonNull(account) && Objects.nonNull(account.getCommonAccount()) &&
                Objects.nonNull(account.getCommonAccount().getAccountNumber());
    }
}
