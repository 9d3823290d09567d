/*
 * Holds a ValidateOwnTransferRequest beside the inherited BaseParameters values in an object
 * assembled by a builder. Values go into the builder through chained setters and reach the object
 * only when build() calls the constructor. Changing the builder afterwards does not affect objects
 * already built.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.ValidateOwnTransferRequest;

@Getter
public class ValidateTransferOwnParameters extends BaseParameters {

    /**
     * Final and set once in the constructor, so the getter always returns what the builder held at
     * build time.
     */
    private final ValidateOwnTransferRequest validateOwnTransferRequest;

    public ValidateTransferOwnParameters(ValidateTransferOwnParametersBuilder<?, ?> builder) {
        super(builder);
        this.validateOwnTransferRequest = builder.validateOwnTransferRequest;
    }

    public static ValidateTransferOwnParametersBuilder<?, ?> builder() {
        return new ValidateTransferOwnParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateTransferOwnParametersBuilder<C extends ValidateTransferOwnParameters, B extends ValidateTransferOwnParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateOwnTransferRequest validateOwnTransferRequest;

        public abstract C build();

        public abstract B self();

        /**
         * Calling this again replaces the earlier request, and null is accepted and stored as is.
         */
        public B validateOwnTransferRequest(ValidateOwnTransferRequest validateOwnTransferRequest) {
            this.validateOwnTransferRequest = validateOwnTransferRequest;
            return self();
        }
    }

    public static final class ValidateTransferOwnParametersBuilderImpl extends ValidateTransferOwnParametersBuilder<ValidateTransferOwnParameters, ValidateTransferOwnParametersBuilderImpl> {
        private ValidateTransferOwnParametersBuilderImpl() {
        }

        @Override
        public ValidateTransferOwnParameters build() {
            return new ValidateTransferOwnParameters(this);
        }

        @Override
        public ValidateTransferOwnParametersBuilderImpl self() {
            return this;
        }
    }

}
