/*
 * Immutable parameter object carrying an account number, a card number and a PIN on top of the
 * extended profile inherited from BaseParameters. Values are collected in a mutable builder whose
 * self-typed generics let inherited setters such as extendedProfile return the concrete builder,
 * so calls chain in any order. build() on the concrete implementation passes the builder to the
 * constructor, which copies the base field via super(b) and then its own. Fields never set stay
 * null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class ActivateOrRestrictCardParameters extends BaseParameters {

    private final String accountNumber;
    private final String cardNumber;
    private final String pin;

    /**
     * Values are copied at construction, so builder changes made afterwards do not affect an
     * instance already built.
     */
    public ActivateOrRestrictCardParameters(
            ActivateOrRestrictCardParametersBuilder<?, ?> b) {
        super(b);
        accountNumber = b.accountNumber;
        cardNumber = b.cardNumber;
        pin = b.pin;
    }

    /**
     * Returns a fresh builder on each call; one builder can build several instances, each
     * reflecting the values set so far.
     */
    public static ActivateOrRestrictCardParametersBuilder<?, ?> builder() {

        return new ActivateOrRestrictCardParametersBuilderImpl();
    }

    public abstract static class ActivateOrRestrictCardParametersBuilder<C extends ActivateOrRestrictCardParameters, B extends ActivateOrRestrictCardParameters.ActivateOrRestrictCardParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private String accountNumber;
        private String cardNumber;
        private String pin;

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        @Override
        public abstract C build();

        public B cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public abstract B self();

        @Override
        public String toString() {
            return "ActivateOrRestrictCardParameters.ActivateOrRestrictCardParametersBuilder(super="
                    + super.toString()
                    + ", accountNumber="
                    + accountNumber
                    + ", cardNumber="
                    + cardNumber
                    + ", pin=" + pin + ")";
        }
    }

    /**
     * Closes the generic recursion: C and B become this pair of concrete types.
     */
    public static final class ActivateOrRestrictCardParametersBuilderImpl
            extends
            ActivateOrRestrictCardParametersBuilder<ActivateOrRestrictCardParameters, ActivateOrRestrictCardParametersBuilderImpl> {

        private ActivateOrRestrictCardParametersBuilderImpl() {
        }

        @Override
        public ActivateOrRestrictCardParameters build() {
            return new ActivateOrRestrictCardParameters(this);
        }

        @Override
        public ActivateOrRestrictCardParametersBuilderImpl self() {
            return this;
        }
    }
}
