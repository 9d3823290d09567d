/*
 * Immutable parameter object for an authorization step, holding an authorization id, a State, a
 * PIN and an AuthType alongside the inherited extended profile. It repeats the authId and state of
 * AuthDescriptionParameters but extends BaseParameters directly, so neither type is assignable to
 * the other. Construction flows from builder(), through the chained setters, to build() on the
 * Impl, and then to the constructor that copies each field.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.State;

@Getter
public class AuthorizationParameters extends BaseParameters {

    private final String authId;
    private final State state;
    private final String pin;
    private final AuthType authType;

    /**
     * The builder parameter is wildcard-typed, so any subclass builder can feed this constructor.
     */
    public AuthorizationParameters(AuthorizationParametersBuilder<?, ?> b) {
        super(b);
        authId = b.authId;
        state = b.state;
        pin = b.pin;
        authType = b.authType;
    }

    /**
     * Each call yields an independent builder with all five fields, the inherited profile
     * included, still null.
     */
    public static AuthorizationParametersBuilder<?, ?> builder() {
        return new AuthorizationParametersBuilderImpl();
    }

    public abstract static class AuthorizationParametersBuilder<C extends AuthorizationParameters, B extends AuthorizationParameters.AuthorizationParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private String authId;
        private State state;
        private String pin;
        private AuthType authType;

        public B authId(final String authId) {
            this.authId = authId;
            return self();
        }

        public B state(final State state) {
            this.state = state;
            return self();
        }

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        public B authType(final AuthType authType) {
            this.authType = authType;
            return self();
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();

        /**
         * Includes super.toString(), so the inherited extendedProfile appears in the output as
         * well.
         */
        @Override
        public String toString() {
            return "AuthorizationParameters.AuthorizationParametersBuilder(super="
                    + super.toString()
                    + ", authId="
                    + authId
                    + ", state="
                    + state
                    + ", pin="
                    + pin
                    + ", authType=" + authType + ")";
        }
    }

    public static final class AuthorizationParametersBuilderImpl
            extends
            AuthorizationParametersBuilder<AuthorizationParameters, AuthorizationParametersBuilderImpl> {

        private AuthorizationParametersBuilderImpl() {
        }

        @Override
        public AuthorizationParameters build() {
            return new AuthorizationParameters(this);
        }

        @Override
        public AuthorizationParametersBuilderImpl self() {
            return this;
        }
    }
}
