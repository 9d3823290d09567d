/*
 * Couples a ValidateDomesticTransferRequest with the inherited BaseParameters values, and is
 * created only through its builder. Each call to builder() hands out a new builder, so separate
 * callers never share builder state. The request setter and the inherited setters return that same
 * builder for chaining, and build() turns it into an object whose request field is final.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.ValidateDomesticTransferRequest;

@Getter
public class ValidateTransferDomesticParameters extends BaseParameters {

    private final ValidateDomesticTransferRequest validateDomesticTransferRequest;

    /**
     * Takes the abstract builder type with wildcards, so any builder subtype can be passed in, not
     * just the one builder() returns.
     */
    public ValidateTransferDomesticParameters(ValidateTransferDomesticParametersBuilder<?, ?> builder) {
        super(builder);
        this.validateDomesticTransferRequest = builder.validateDomesticTransferRequest;
    }

    public static ValidateTransferDomesticParametersBuilder<?, ?> builder() {
        return new ValidateTransferDomesticParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateTransferDomesticParametersBuilder<C extends ValidateTransferDomesticParameters, B extends ValidateTransferDomesticParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateDomesticTransferRequest validateDomesticTransferRequest;

        public abstract C build();

        public abstract B self();

        public B validateDomesticTransferRequest(ValidateDomesticTransferRequest validateDomesticTransferRequest) {
            this.validateDomesticTransferRequest = validateDomesticTransferRequest;
            return self();
        }
    }

    public static final class ValidateTransferDomesticParametersBuilderImpl extends ValidateTransferDomesticParametersBuilder<ValidateTransferDomesticParameters, ValidateTransferDomesticParametersBuilderImpl> {
        private ValidateTransferDomesticParametersBuilderImpl() {
        }

        @Override
        public ValidateTransferDomesticParameters build() {
            return new ValidateTransferDomesticParameters(this);
        }

        @Override
        public ValidateTransferDomesticParametersBuilderImpl self() {
            return this;
        }
    }

}
