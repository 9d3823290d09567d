/*
 * Carries a ValidateEvneLinRequest alongside the inherited BaseParameters values, and is built
 * only through a fluent builder. Callers get a builder from builder(), chain the request setter
 * with any inherited setters, and finish with build(), which passes the builder into the
 * constructor.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.ValidateEvneLinRequest;

@Getter
public class ValidateEvneLinParameters extends BaseParameters {

    private final ValidateEvneLinRequest validateEvneLinRequest;

    public ValidateEvneLinParameters(ValidateEvneLinParametersBuilder<?, ?> builder) {
        super(builder);
        // Copies the reference the builder holds at build time, so a builder whose request setter
        // was never called yields a null request.
        this.validateEvneLinRequest = builder.validateEvneLinRequest;
    }

    public static ValidateEvneLinParametersBuilder<?, ?> builder() {
        return new ValidateEvneLinParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateEvneLinParametersBuilder<C extends ValidateEvneLinParameters, B extends ValidateEvneLinParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateEvneLinRequest validateEvneLinRequest;

        public abstract C build();

        public abstract B self();

        /**
         * Returns self() rather than this, so the chain keeps the concrete builder type B.
         */
        public B validateEvneLinRequest(ValidateEvneLinRequest validateEvneLinRequest) {
            this.validateEvneLinRequest = validateEvneLinRequest;
            return self();
        }
    }

    public static final class ValidateEvneLinParametersBuilderImpl extends ValidateEvneLinParametersBuilder<ValidateEvneLinParameters, ValidateEvneLinParametersBuilderImpl> {
        private ValidateEvneLinParametersBuilderImpl() {
        }

        @Override
        public ValidateEvneLinParameters build() {
            return new ValidateEvneLinParameters(this);
        }

        @Override
        public ValidateEvneLinParametersBuilderImpl self() {
            return this;
        }
    }

}
