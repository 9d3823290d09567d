/*
 * Immutable parameter object pairing an authorization id with a State value, plus the extended
 * profile from BaseParameters. A caller chains authId, state and extendedProfile on the builder
 * from builder() in any order, then build() constructs the object by copying each stored value.
 * Fields never set remain null. The generic parameters let extendedProfile, declared on the base
 * builder, still return this subclass's builder type.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.enums.State;

@Getter
public class AuthDescriptionParameters extends BaseParameters {

    private final String authId;
    private final State state;

    /**
     * super(b) runs first, so the inherited profile is set before the subclass fields.
     */
    public AuthDescriptionParameters(AuthDescriptionParametersBuilder<?, ?> b) {
        super(b);
        authId = b.authId;
        state = b.state;
    }

    public static AuthDescriptionParametersBuilder<?, ?> builder() {
        return new AuthDescriptionParametersBuilderImpl();
    }

    public abstract static class AuthDescriptionParametersBuilder<C extends AuthDescriptionParameters, B extends AuthDescriptionParameters.AuthDescriptionParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private String authId;
        private State state;

        public B authId(final String authId) {
            this.authId = authId;
            return self();
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();

        public B state(final State state) {
            this.state = state;
            return self();
        }

        @Override
        public String toString() {
            return "AuthDescriptionParameters.AuthDescriptionParametersBuilder(super="
                    + super.toString()
                    + ", authId="
                    + authId
                    + ", state=" + state + ")";
        }
    }

    public static final class AuthDescriptionParametersBuilderImpl
            extends AuthDescriptionParametersBuilder<AuthDescriptionParameters, AuthDescriptionParametersBuilderImpl> {

        /**
         * Reachable only through builder(), keeping construction on one path.
         */
        private AuthDescriptionParametersBuilderImpl() {
        }

        @Override
        public AuthDescriptionParameters build() {
            return new AuthDescriptionParameters(this);
        }

        @Override
        public AuthDescriptionParametersBuilderImpl self() {
            return this;
        }
    }
}
