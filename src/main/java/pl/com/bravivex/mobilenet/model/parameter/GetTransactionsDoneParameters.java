/*
 * Collects the inputs for a done-transactions listing: account number, card number, page info and
 * a TransactionFilter, beside the shared BaseParameters data. Callers chain setters on the builder
 * from builder() and call build(); the constructor passes the builder to BaseParameters and then
 * copies all four fields into finals. No rule ties the fields together, so the account and the
 * card number may both be set, one of them, or neither, and every unset field is null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionFilter;

public class GetTransactionsDoneParameters extends BaseParameters {

    private final String accountNumber;
    private final String cardNumber;
    private final PageRequestInfo pageInfo;
    private final TransactionFilter transactionFilter;

    /**
     * super(builder) must come first; the four own fields are then copied in one pass, so the
     * object reflects the builder at the moment build() ran.
     */
    public GetTransactionsDoneParameters(GetTransactionsDoneParametersBuilder<?, ?> builder) {
        super(builder);
        accountNumber = builder.accountNumber;
        cardNumber = builder.cardNumber;
        pageInfo = builder.pageInfo;
        transactionFilter = builder.transactionFilter;
    }

    /**
     * Wildcard-typed, yet chains keep working because each setter returns self().
     */
    public static GetTransactionsDoneParametersBuilder<?, ?> builder() {
        return new GetTransactionsDoneParametersBuilderImpl();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public PageRequestInfo getPageInfo() {
        return pageInfo;
    }

    public TransactionFilter getTransactionFilter() {
        return transactionFilter;
    }

    public static final class GetTransactionsDoneParametersBuilderImpl
            extends GetTransactionsDoneParametersBuilder<GetTransactionsDoneParameters, GetTransactionsDoneParametersBuilderImpl> {
        /**
         * Private, so builder() is the only way to get one.
         */
        private GetTransactionsDoneParametersBuilderImpl() {}

        /**
         * Each call makes a new object; one builder may be reused, and later setter calls affect
         * only objects built afterwards.
         */
        @Override
        public GetTransactionsDoneParameters build() {
            return new GetTransactionsDoneParameters(this);
        }

        @Override
        public GetTransactionsDoneParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Self-typed builder: setters declared here and in the base builder all return B, so they can
     * be chained in any order.
     */
    public abstract static class GetTransactionsDoneParametersBuilder<C extends GetTransactionsDoneParameters, B extends GetTransactionsDoneParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private String accountNumber;
        private String cardNumber;
        private PageRequestInfo pageInfo;
        private TransactionFilter transactionFilter;

        /**
         * Account number is kept as passed, with no format check; null clears it.
         */
        public B accountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        @Override
        public abstract C build();

        /**
         * Stored independently of accountNumber, with no check that the two agree.
         */
        public B cardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Prints the base builder's text under super= and then all four fields, including the full
         * card and account numbers.
         */
        @Override
        public String toString() {
            return "GetTransactionsDoneParameters.GetTransactionsDoneParametersBuilder(super=" + super.toString()
                    + ", accountNumber=" + accountNumber + ", cardNumber=" + cardNumber + ", pageInfo=" + pageInfo
                    + ", transactionFilter=" + transactionFilter + ")";
        }

        /**
         * Last call wins; passing null removes an earlier filter.
         */
        public B transactionFilter(TransactionFilter transactionFilter) {
            this.transactionFilter = transactionFilter;
            return self();
        }
    }
}
