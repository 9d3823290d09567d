/*
 * Has the same shape as GetAccountParameters but is a separate type, carrying one account number
 * string plus the BaseParameters data. Callers get the Impl from builder(), chain accountNumber()
 * and the base setters, then call build(). build() hands the builder to the constructor, which
 * copies the base fields through super(builder) and then the account number. Because the types
 * differ, an instance of one can't be passed where the other is expected, even though their fields
 * match.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class GetAccountWithVatParameters extends BaseParameters {

    private final String accountNumber;

    public GetAccountWithVatParameters(GetAccountWithVatParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
    }

    public static GetAccountWithVatParametersBuilder<?, ?> builder() {
        return new GetAccountWithVatParametersBuilderImpl();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public static abstract class GetAccountWithVatParametersBuilder<C extends GetAccountWithVatParameters, B extends GetAccountWithVatParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private String accountNumber;

        public abstract C build();

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public abstract B self();

        /**
         * Printing the builder shows accountNumber=null until the setter has been called.
         */
        public String toString() {
            return "GetAccountWithVatParameters.GetAccountWithVatParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ")";
        }
    }

    public static final class GetAccountWithVatParametersBuilderImpl extends GetAccountWithVatParametersBuilder<GetAccountWithVatParameters, GetAccountWithVatParametersBuilderImpl> {
        private GetAccountWithVatParametersBuilderImpl() {
        }

        @Override
        public GetAccountWithVatParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetAccountWithVatParameters build() {
            return new GetAccountWithVatParameters(this);
        }
    }
}
