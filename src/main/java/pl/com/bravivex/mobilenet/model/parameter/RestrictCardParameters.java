/*
 * Collects an account number, a card number and a PIN, each a string, into an immutable parameter
 * object for restricting a card. A caller obtains the concrete builder from builder(), sets any of
 * the three values through chained setters that each return self(), and calls build(), which hands
 * the builder to the constructor. The constructor first runs the base constructor with the same
 * builder and then copies the three strings.
 */
package pl.com.bravivex.mobilenet.model.parameter;

/**
 * Parametry blokady karty.
 */
public class RestrictCardParameters extends BaseParameters {

    private final String accountNumber;

    private final String cardNumber;

    private final String pin;

    @SuppressWarnings("unchecked")
    public RestrictCardParameters(final RestrictCardParametersBuilder<?, ?> b) {
        super(b);
        // No value is checked or required here; any setter not called leaves its field null in the
        // built object.
        this.accountNumber = b.accountNumber;
        this.cardNumber = b.cardNumber;
        this.pin = b.pin;
    }

    public static RestrictCardParametersBuilder<?, ?> builder() {
        return new RestrictCardParametersBuilderImpl();
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getPin() {
        return this.pin;
    }

    public static final class RestrictCardParametersBuilderImpl extends
            RestrictCardParametersBuilder<RestrictCardParameters, RestrictCardParametersBuilderImpl> {

        /**
         * Private constructor: builder() is the only way code outside this class gets an instance.
         */
        private RestrictCardParametersBuilderImpl() {
        }

        @Override
        public RestrictCardParametersBuilderImpl self() {
            return this;
        }

        @Override
        public RestrictCardParameters build() {
            return new RestrictCardParameters(this);
        }
     }

    public static abstract class RestrictCardParametersBuilder<C extends RestrictCardParameters, B extends RestrictCardParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private String accountNumber;

        private String cardNumber;

        private String pin;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public B cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public String toString() {
            // The string starts with the base builder's toString() under super= and then lists the
            // three fields in declaration order.
            return "RestrictCardParameters.RestrictCardParametersBuilder(super=" + super.toString() +
                    ", accountNumber=" + this.accountNumber + ", cardNumber=" + this.cardNumber + ", pin=" + this.pin + ")";
        }

    }

}
