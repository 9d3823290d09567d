/*
 * Bundles a ValidateP2PTransferRequest with the inherited BaseParameters values behind a builder.
 * A caller starts from builder(), sets the request and any inherited values, then calls build().
 * The constructor reads the request from that builder after the superclass constructor has run.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.ValidateP2PTransferRequest;

@Getter
public class ValidateP2PTransferParameters extends BaseParameters {

    /**
     * Set only by the constructor in this file, so a request left unset on the builder arrives
     * here as null.
     */
    ValidateP2PTransferRequest validateP2PTransferRequest;

    public ValidateP2PTransferParameters(ValidateP2PTransferParametersBuilder<?, ?> builder) {
        super(builder);
        this.validateP2PTransferRequest = builder.validateP2PTransferRequest;
    }

    public static ValidateP2PTransferParametersBuilder<?, ?> builder() {
        return new ValidateP2PTransferParametersBuilderImpl();
    }

    /**
     * B stands for the concrete builder, so self() and every setter can return it and a chain of
     * calls keeps its full type.
     */
    @ToString(callSuper = true)
    public static abstract class ValidateP2PTransferParametersBuilder<C extends ValidateP2PTransferParameters, B extends ValidateP2PTransferParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateP2PTransferRequest validateP2PTransferRequest;

        public abstract C build();

        public abstract B self();

        public B validateP2PTransferRequest(ValidateP2PTransferRequest validateP2PTransferRequest) {
            this.validateP2PTransferRequest = validateP2PTransferRequest;
            return self();
        }
    }

    public static final class ValidateP2PTransferParametersBuilderImpl extends ValidateP2PTransferParametersBuilder<ValidateP2PTransferParameters, ValidateP2PTransferParametersBuilderImpl> {
        private ValidateP2PTransferParametersBuilderImpl() {
        }

        @Override
        public ValidateP2PTransferParameters build() {
            return new ValidateP2PTransferParameters(this);
        }

        @Override
        public ValidateP2PTransferParametersBuilderImpl self() {
            return this;
        }
    }

}
