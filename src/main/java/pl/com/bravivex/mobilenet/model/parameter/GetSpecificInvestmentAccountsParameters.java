/*
 * Holds the inputs for an investment-accounts query: a PageRequestInfo and a currency string, on
 * top of the shared BaseParameters data. A caller gets a builder from builder(), sets any fields
 * through chained calls, and build() runs the constructor, which first passes the builder to
 * BaseParameters and then copies both fields into finals. Neither value is checked, so fields left
 * unset are null and the currency keeps whatever text was passed.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetSpecificInvestmentAccountsParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;
    private final String investmentProductCurrency;

    /**
     * super(builder) comes first; pageInfo and investmentProductCurrency are then read from the
     * same builder, and later builder changes leave this object untouched.
     */
    public GetSpecificInvestmentAccountsParameters(GetSpecificInvestmentAccountsParametersBuilder<?, ?> builder) {
        super(builder);
        pageInfo = builder.pageInfo;
        investmentProductCurrency = builder.investmentProductCurrency;
    }

    /**
     * The returned builder is typed by wildcards, but chaining still works because each setter
     * returns self().
     */
    public static GetSpecificInvestmentAccountsParametersBuilder<?, ?> builder() {
        return new GetSpecificInvestmentAccountsParametersBuilderImpl();
    }

    public String getInvestmentProductCurrency() {
        return investmentProductCurrency;
    }

    public PageRequestInfo getPageInfo() {
        return pageInfo;
    }

    public static final class GetSpecificInvestmentAccountsParametersBuilderImpl
            extends GetSpecificInvestmentAccountsParametersBuilder<GetSpecificInvestmentAccountsParameters, GetSpecificInvestmentAccountsParametersBuilderImpl> {
        /**
         * Private, so builder() is the only way to create it.
         */
        private GetSpecificInvestmentAccountsParametersBuilderImpl() {}

        @Override
        public GetSpecificInvestmentAccountsParameters build() {
            return new GetSpecificInvestmentAccountsParameters(this);
        }

        @Override
        public GetSpecificInvestmentAccountsParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * B is bound to this builder type, so setters inherited from the base builder return an object
     * that still offers pageInfo and investmentProductCurrency.
     */
    public abstract static class GetSpecificInvestmentAccountsParametersBuilder<C extends GetSpecificInvestmentAccountsParameters, B extends GetSpecificInvestmentAccountsParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private String investmentProductCurrency;
        private PageRequestInfo pageInfo;

        /**
         * Prints pageInfo before investmentProductCurrency, the reverse of the field order above,
         * after the base builder's text under super=.
         */
        @Override
        public String toString() {
            return "GetSpecificInvestmentAccountsParameters.GetSpecificInvestmentAccountsParametersBuilder(super="
                    + super.toString() + ", pageInfo=" + pageInfo
                    + ", investmentProductCurrency=" + investmentProductCurrency + ")";
        }

        @Override
        public abstract C build();

        /**
         * The currency string is stored unchanged, with no format or case check; null clears an
         * earlier value.
         */
        public B investmentProductCurrency(String investmentProductCurrency) {
            this.investmentProductCurrency = investmentProductCurrency;
            return self();
        }

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        /**
         * Implemented as return this in the concrete builder.
         */
        @Override
        public abstract B self();
    }
}
