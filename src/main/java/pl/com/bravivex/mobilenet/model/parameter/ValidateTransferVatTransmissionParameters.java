/*
 * Bundles a ValidateVatTransmissionTransferRequest with the inherited BaseParameters values into
 * an object built step by step. A caller takes a fresh builder from builder(), sets the request
 * and any inherited values in whatever order, and ends with build(). That runs the superclass
 * constructor and then copies the request. Nothing here checks the request, so an unset or null
 * request passes through build() unchanged.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.ValidateVatTransmissionTransferRequest;

@Getter
public class ValidateTransferVatTransmissionParameters extends BaseParameters {

    private final ValidateVatTransmissionTransferRequest validateVatTransmissionTransferRequest;

    public ValidateTransferVatTransmissionParameters(ValidateTransferVatTransmissionParametersBuilder<?, ?> builder) {
        super(builder);
        this.validateVatTransmissionTransferRequest = builder.validateVatTransmissionTransferRequest;
    }

    public static ValidateTransferVatTransmissionParametersBuilder<?, ?> builder() {
        return new ValidateTransferVatTransmissionParametersBuilderImpl();
    }

    /**
     * Through callSuper, the generated toString prints the superclass builder's fields as well as
     * this builder's request field.
     */
    @ToString(callSuper = true)
    public static abstract class ValidateTransferVatTransmissionParametersBuilder<C extends ValidateTransferVatTransmissionParameters, B extends ValidateTransferVatTransmissionParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateVatTransmissionTransferRequest validateVatTransmissionTransferRequest;

        public abstract C build();

        public abstract B self();

        public B validateVatTransmissionTransferRequest(ValidateVatTransmissionTransferRequest validateVatTransmissionTransferRequest) {
            this.validateVatTransmissionTransferRequest = validateVatTransmissionTransferRequest;
            return self();
        }
    }

    /**
     * Final, with a private constructor, so it is the one concrete builder and is reached only
     * through builder().
     */
    public static final class ValidateTransferVatTransmissionParametersBuilderImpl extends ValidateTransferVatTransmissionParametersBuilder<ValidateTransferVatTransmissionParameters, ValidateTransferVatTransmissionParametersBuilderImpl> {
        private ValidateTransferVatTransmissionParametersBuilderImpl() {
        }

        @Override
        public ValidateTransferVatTransmissionParameters build() {
            return new ValidateTransferVatTransmissionParameters(this);
        }

        @Override
        public ValidateTransferVatTransmissionParametersBuilderImpl self() {
            return this;
        }
    }

}
