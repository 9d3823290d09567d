/*
 * Wraps one account data validation request in an immutable object that extends BaseParameters,
 * created through a fluent builder. Control runs from builder(), which returns the final Impl,
 * through the chained validateBlikAccountDataRequest(...) setter to build(), which passes the
 * builder to the constructor; the constructor runs the base constructor with that builder and then
 * copies the stored reference. The field and getter are named after the request type, not after
 * the class.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikAccountDataRequest;

public class ValidateBlikPhoneNumberAliasRegistrationParameters extends BaseParameters {

    private final ValidateBlikAccountDataRequest validateBlikAccountDataRequest;

    @SuppressWarnings("unchecked")
    public ValidateBlikPhoneNumberAliasRegistrationParameters(final ValidateBlikPhoneNumberAliasRegistrationParametersBuilder<?,?> b) {
        super(b);
        // No null check: without a setter call this field is null, and with one it points to the
        // same request object the builder holds.
        this.validateBlikAccountDataRequest = b.validateBlikAccountDataRequest;
    }

    public static ValidateBlikPhoneNumberAliasRegistrationParametersBuilder<?,?> builder() {
        return new ValidateBlikPhoneNumberAliasRegistrationParametersBuilderImpl();
    }

    public ValidateBlikAccountDataRequest getValidateBlikAccountDataRequest() {
        return this.validateBlikAccountDataRequest;
    }

    public static final class ValidateBlikPhoneNumberAliasRegistrationParametersBuilderImpl
            extends ValidateBlikPhoneNumberAliasRegistrationParametersBuilder<ValidateBlikPhoneNumberAliasRegistrationParameters,
                    ValidateBlikPhoneNumberAliasRegistrationParametersBuilderImpl> {

        private ValidateBlikPhoneNumberAliasRegistrationParametersBuilderImpl() {
        }

        @Override
        public ValidateBlikPhoneNumberAliasRegistrationParametersBuilderImpl self() {
            return this;
        }

        @Override
        public ValidateBlikPhoneNumberAliasRegistrationParameters build() {
            return new ValidateBlikPhoneNumberAliasRegistrationParameters(this);
        }

    }

    /**
     * C is the product and B the concrete builder, so the setter returns B via self() and the
     * chain needs no cast.
     */
    public static abstract class ValidateBlikPhoneNumberAliasRegistrationParametersBuilder<C extends ValidateBlikPhoneNumberAliasRegistrationParameters, B extends ValidateBlikPhoneNumberAliasRegistrationParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private ValidateBlikAccountDataRequest validateBlikAccountDataRequest;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B validateBlikAccountDataRequest(final ValidateBlikAccountDataRequest validateBlikAccountDataRequest) {
            this.validateBlikAccountDataRequest = validateBlikAccountDataRequest;
            return self();
        }

        @Override
        public String toString() {
            // Base builder text goes under super=, then the request's string form.
            return "ValidateBlikPhoneNumberAliasRegistrationParameters.ValidateBlikPhoneNumberAliasRegistrationParametersBuilder(super=" +
                    super.toString() + ", validateBlikAccountDataRequest=" + this.validateBlikAccountDataRequest + ")";
        }

    }

}
