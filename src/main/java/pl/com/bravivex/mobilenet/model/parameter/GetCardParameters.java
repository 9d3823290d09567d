/*
 * Pairs an account number with a card number, both strings, on top of the BaseParameters data. The
 * builder from builder() has a setter for each of these and for the base fields, all returning
 * self(). build() gives the builder to the constructor, which copies the base fields and then both
 * strings. The two values are stored independently, and nothing here checks that either one is
 * set.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class GetCardParameters extends BaseParameters {

    private final String accountNumber;
    private final String cardNumber;

    public GetCardParameters(GetCardParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
        this.cardNumber = builder.cardNumber;
    }

    public static GetCardParametersBuilder<?, ?> builder() {
        return new GetCardParametersBuilderImpl();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public static abstract class GetCardParametersBuilder<C extends GetCardParameters, B extends GetCardParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private String accountNumber;
        private String cardNumber;

        public abstract C build();

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        /**
         * Both setters take a String, so passing the values to the wrong setters still compiles,
         * and only the method name ties each value to its field.
         */
        public B cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public abstract B self();

        /**
         * The card number appears in full in the printed builder text.
         */
        public String toString() {
            return "GetCardParameters.GetCardParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ", cardNumber=" + this.cardNumber + ")";
        }
    }

    public static final class GetCardParametersBuilderImpl extends GetCardParametersBuilder<GetCardParameters, GetCardParametersBuilderImpl> {
        private GetCardParametersBuilderImpl() {
        }

        @Override
        public GetCardParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetCardParameters build() {
            return new GetCardParameters(this);
        }
    }
}
