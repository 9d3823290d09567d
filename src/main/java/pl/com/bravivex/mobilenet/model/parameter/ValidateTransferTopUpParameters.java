/*
 * Carries a ValidateTopUpTransferRequest along with the inherited BaseParameters values, and is
 * built through a two-level builder. The abstract builder keeps the request and its setter. The
 * final nested implementation fixes the type parameters to this class and supplies build() and
 * self(), and builder() returns that implementation behind the abstract type.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.ValidateTopUpTransferRequest;

@Getter
public class ValidateTransferTopUpParameters extends BaseParameters {

    private final ValidateTopUpTransferRequest validateTopUpTransferRequest;

    public ValidateTransferTopUpParameters(ValidateTransferTopUpParametersBuilder<?, ?> builder) {
        super(builder);
        this.validateTopUpTransferRequest = builder.validateTopUpTransferRequest;
    }

    /**
     * Callers see only the abstract builder type with wildcards, yet chained setters still work
     * and build() still yields a ValidateTransferTopUpParameters.
     */
    public static ValidateTransferTopUpParametersBuilder<?, ?> builder() {
        return new ValidateTransferTopUpParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateTransferTopUpParametersBuilder<C extends ValidateTransferTopUpParameters, B extends ValidateTransferTopUpParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateTopUpTransferRequest validateTopUpTransferRequest;

        public abstract C build();

        public abstract B self();

        public B validateTopUpTransferRequest(ValidateTopUpTransferRequest validateTopUpTransferRequest) {
            this.validateTopUpTransferRequest = validateTopUpTransferRequest;
            return self();
        }
    }

    public static final class ValidateTransferTopUpParametersBuilderImpl extends ValidateTransferTopUpParametersBuilder<ValidateTransferTopUpParameters, ValidateTransferTopUpParametersBuilderImpl> {
        private ValidateTransferTopUpParametersBuilderImpl() {
        }

        @Override
        public ValidateTransferTopUpParameters build() {
            return new ValidateTransferTopUpParameters(this);
        }

        @Override
        public ValidateTransferTopUpParametersBuilderImpl self() {
            return this;
        }
    }

}
