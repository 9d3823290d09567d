/*
 * Pairs an account number string with the BaseParameters data. builder() returns the concrete
 * Impl, and accountNumber() and the inherited base setters record values on it and return self().
 * build() passes that builder to the constructor, which reads accountNumber after super(builder)
 * has taken the base fields. The value is kept as given with no format check, and it is null when
 * never set.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class GetAccountParameters extends BaseParameters {

    private final String accountNumber;

    public GetAccountParameters(GetAccountParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
    }

    public static GetAccountParametersBuilder<?, ?> builder() {
        return new GetAccountParametersBuilderImpl();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * C is the product type and B is the builder's own type, so setters defined here return the
     * caller's concrete builder instead of this abstract one.
     */
    public static abstract class GetAccountParametersBuilder<C extends GetAccountParameters, B extends GetAccountParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private String accountNumber;

        public abstract C build();

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "GetAccountParameters.GetAccountParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ")";
        }
    }

    public static final class GetAccountParametersBuilderImpl extends GetAccountParametersBuilder<GetAccountParameters, GetAccountParametersBuilderImpl> {
        private GetAccountParametersBuilderImpl() {
        }

        @Override
        public GetAccountParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetAccountParameters build() {
            return new GetAccountParameters(this);
        }
    }
}
