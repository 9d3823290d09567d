/*
 * Wraps a TaxTransferRequest and the inherited BaseParameters values in an object built by a
 * fluent builder. The builder collects the request through its setter, and build() passes the
 * builder itself to the constructor, which copies the request reference into a final field.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferRequest;

@Getter
public class ValidateTaxTransferParameters extends BaseParameters {

    private final TaxTransferRequest taxTransferRequest;

    public ValidateTaxTransferParameters(ValidateTaxTransferParametersBuilder<?, ?> builder) {
        super(builder);
        // The request object itself is not copied, so later changes to that object are seen
        // through the getter.
        this.taxTransferRequest = builder.taxTransferRequest;
    }

    public static ValidateTaxTransferParametersBuilder<?, ?> builder() {
        return new ValidateTaxTransferParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateTaxTransferParametersBuilder<C extends ValidateTaxTransferParameters, B extends ValidateTaxTransferParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private TaxTransferRequest taxTransferRequest;

        public abstract C build();

        public abstract B self();

        public B taxTransferRequest(TaxTransferRequest taxTransferRequest) {
            this.taxTransferRequest = taxTransferRequest;
            return self();
        }
    }

    public static final class ValidateTaxTransferParametersBuilderImpl extends ValidateTaxTransferParametersBuilder<ValidateTaxTransferParameters, ValidateTaxTransferParametersBuilderImpl> {
        private ValidateTaxTransferParametersBuilderImpl() {
        }

        @Override
        public ValidateTaxTransferParameters build() {
            return new ValidateTaxTransferParameters(this);
        }

        /**
         * Returning this, typed as the concrete builder, is what lets the abstract setters return
         * B without a cast.
         */
        @Override
        public ValidateTaxTransferParametersBuilderImpl self() {
            return this;
        }
    }

}
