/*
 * Holds the inputs for a login: a PIN string and an Attestation, next to the shared BaseParameters
 * data. builder() gives a self-typed builder; after chained setters, build() runs the constructor,
 * which first passes the builder to BaseParameters and then copies both fields. Neither value is
 * checked, so unset fields are null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.security.Attestation;

public class LoginParameters extends BaseParameters {

    private final String pin;
    private final Attestation attestation;

    /**
     * super(builder) runs first; pin and attestation are then read from the same builder.
     */
    public LoginParameters(LoginParametersBuilder<?, ?> builder) {
        super(builder);
        pin = builder.pin;
        attestation = builder.attestation;
    }

    public static LoginParametersBuilder<?, ?> builder() {
        return new LoginParametersBuilderImpl();
    }

    public Attestation getAttestation() {
        return attestation;
    }

    /**
     * Returns the PIN exactly as stored; only the builder's toString masks it.
     */
    public String getPin() {
        return pin;
    }

    public static final class LoginParametersBuilderImpl
            extends LoginParametersBuilder<LoginParameters, LoginParametersBuilderImpl> {
        /**
         * Private, so builder() is the sole source of builders.
         */
        private LoginParametersBuilderImpl() {}

        @Override
        public LoginParameters build() {
            return new LoginParameters(this);
        }

        @Override
        public LoginParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * B is bound to this builder type, so base setters return an object that still offers pin and
     * attestation.
     */
    public abstract static class LoginParametersBuilder<C extends LoginParameters, B extends LoginParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private Attestation attestation;
        private String pin;

        public B attestation(Attestation attestation) {
            this.attestation = attestation;
            return self();
        }

        @Override
        public abstract C build();

        public B pin(String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Masks the PIN: with pin "1234" the text shows pin=****, and with no PIN it shows
         * pin=null, so the digits never appear in logs built from this string.
         */
        @Override
        public String toString() {
            return "LoginParameters.LoginParametersBuilder(super=" + super.toString() + ", pin=" + (pin == null ? null : "****")
                    + ", attestation=" + attestation + ")";
        }
    }
}
