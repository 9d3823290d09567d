/*
 * Wraps one registration validation request in an immutable object that extends BaseParameters,
 * built through a self-typed builder. builder() returns the final Impl builder,
 * validateBlikRegistrationRequest(...) stores the request and returns self(), and build() hands
 * the builder to the constructor, which runs the base constructor and then copies the stored
 * reference.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikRegistrationRequest;

public class ValidateBlikRegistrationParameters extends BaseParameters {

    private final ValidateBlikRegistrationRequest validateBlikRegistrationRequest;

    @SuppressWarnings("unchecked")
    public ValidateBlikRegistrationParameters(final ValidateBlikRegistrationParametersBuilder<?, ?> b) {
        super(b);
        // Assigned after super(b); the reference is shared with the builder, and it is null if the
        // setter was never called.
        this.validateBlikRegistrationRequest = b.validateBlikRegistrationRequest;
    }

    public static ValidateBlikRegistrationParametersBuilder<?, ?> builder() {
        return new ValidateBlikRegistrationParametersBuilderImpl();
    }

    public ValidateBlikRegistrationRequest getValidateBlikRegistrationRequest() {
        return this.validateBlikRegistrationRequest;
    }

    public static final class ValidateBlikRegistrationParametersBuilderImpl
            extends ValidateBlikRegistrationParametersBuilder<ValidateBlikRegistrationParameters, ValidateBlikRegistrationParametersBuilderImpl> {

        /**
         * Private, so builder() is the only way outside code gets this builder.
         */
        private ValidateBlikRegistrationParametersBuilderImpl() {
        }

        @Override
        public ValidateBlikRegistrationParametersBuilderImpl self() {
            return this;
        }

        @Override
        public ValidateBlikRegistrationParameters build() {
            return new ValidateBlikRegistrationParameters(this);
        }

    }

    public static abstract class ValidateBlikRegistrationParametersBuilder<C extends ValidateBlikRegistrationParameters, B extends ValidateBlikRegistrationParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private ValidateBlikRegistrationRequest validateBlikRegistrationRequest;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        /**
         * Each call replaces the previous request; only the value held when build() runs reaches
         * the built object.
         */
        public B validateBlikRegistrationRequest(final ValidateBlikRegistrationRequest validateBlikRegistrationRequest) {
            this.validateBlikRegistrationRequest = validateBlikRegistrationRequest;
            return self();
        }

        @Override
        public String toString() {
            // Nests the base builder's text under super= and adds the request's string form.
            return "ValidateBlikRegistrationParameters.ValidateBlikRegistrationParametersBuilder(super=" +
                    super.toString() + ", validateBlikRegistrationRequest=" + this.validateBlikRegistrationRequest + ")";
        }

    }

}
