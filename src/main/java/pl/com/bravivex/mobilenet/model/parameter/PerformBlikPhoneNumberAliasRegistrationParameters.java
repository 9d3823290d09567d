/*
 * Holds the inputs for registering a phone-number alias: a
 * PerformBlikPhoneNumberAliasRegistrationRequest kept in the field
 * performBlikAccountDataUpdateRequest, and a PIN string, next to the shared BaseParameters data. A
 * caller obtains a builder from builder(), sets both values and any base fields with chained
 * calls, and build() runs the constructor, which passes the builder to BaseParameters before
 * copying the two fields into finals. Nothing is validated, so a value never set is null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikPhoneNumberAliasRegistrationRequest;

public class PerformBlikPhoneNumberAliasRegistrationParameters extends BaseParameters {

    private final PerformBlikPhoneNumberAliasRegistrationRequest performBlikAccountDataUpdateRequest;
    private final String pin;

    /**
     * super(builder) must come first; the request and PIN are then read from the same builder, so
     * later builder changes do not reach this object.
     */
    public PerformBlikPhoneNumberAliasRegistrationParameters(
            PerformBlikPhoneNumberAliasRegistrationParametersBuilder<?, ?> builder) {
        super(builder);
        performBlikAccountDataUpdateRequest = builder.performBlikAccountDataUpdateRequest;
        pin = builder.pin;
    }

    /**
     * Wildcard-typed, yet setters still chain because each returns self().
     */
    public static PerformBlikPhoneNumberAliasRegistrationParametersBuilder<?, ?> builder() {
        return new PerformBlikPhoneNumberAliasRegistrationParametersBuilderImpl();
    }

    public PerformBlikPhoneNumberAliasRegistrationRequest getPerformBlikAccountDataUpdateRequest() {
        return performBlikAccountDataUpdateRequest;
    }

    /**
     * Returns the PIN exactly as it was set.
     */
    public String getPin() {
        return pin;
    }

    public static final class PerformBlikPhoneNumberAliasRegistrationParametersBuilderImpl
            extends PerformBlikPhoneNumberAliasRegistrationParametersBuilder<PerformBlikPhoneNumberAliasRegistrationParameters, PerformBlikPhoneNumberAliasRegistrationParametersBuilderImpl> {
        /**
         * Private, so only builder() creates it.
         */
        private PerformBlikPhoneNumberAliasRegistrationParametersBuilderImpl() {}

        /**
         * Each call builds a new object from the builder's current values; one builder can produce
         * several.
         */
        @Override
        public PerformBlikPhoneNumberAliasRegistrationParameters build() {
            return new PerformBlikPhoneNumberAliasRegistrationParameters(this);
        }

        @Override
        public PerformBlikPhoneNumberAliasRegistrationParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Recursive bound on B makes inherited setters return this builder type, so the request and
     * PIN setters can follow them in one chain.
     */
    public abstract static class PerformBlikPhoneNumberAliasRegistrationParametersBuilder<C extends PerformBlikPhoneNumberAliasRegistrationParameters, B extends PerformBlikPhoneNumberAliasRegistrationParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private PerformBlikPhoneNumberAliasRegistrationRequest performBlikAccountDataUpdateRequest;
        private String pin;

        /**
         * Shows the base builder's text under super=, then the request and the pin field.
         */
        @Override
        public String toString() {
            return "PerformBlikPhoneNumberAliasRegistrationParameters.PerformBlikPhoneNumberAliasRegistrationParametersBuilder(super="
                    + super.toString() + ", performBlikAccountDataUpdateRequest=" + performBlikAccountDataUpdateRequest
                    + ", pin=" + pin + ")";
        }

        @Override
        public abstract C build();

        /**
         * Setter name matches the field, not the request type; a second call replaces the first
         * value.
         */
        public B performBlikAccountDataUpdateRequest(PerformBlikPhoneNumberAliasRegistrationRequest performBlikAccountDataUpdateRequest) {
            this.performBlikAccountDataUpdateRequest = performBlikAccountDataUpdateRequest;
            return self();
        }

        /**
         * Stored as given; null clears an earlier PIN.
         */
        public B pin(String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public abstract B self();
    }
}
