/*
 * Wraps one transfer request object in an immutable parameter object created by a self-typed
 * builder. builder() hands out an instance of the final Impl builder class, request(...) stores
 * the object and returns the builder for chaining, and build() passes the builder to the
 * constructor, which copies the stored reference into the final field. Building twice from one
 * builder yields two objects that share the same request reference.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.PerformVatTransmissionTransferRequest;

/**
 * Carries a single request object. Unlike PerformEvneLinParameters, there is no separate PIN
 * field.
 */
public class PerformVatTransmissionTransferParameters extends BaseParameters {

    private final PerformVatTransmissionTransferRequest request;

    @SuppressWarnings("unchecked")
    public PerformVatTransmissionTransferParameters(final PerformVatTransmissionTransferParametersBuilder<?, ?> b) {
        super(b);
        // Assigned after super(b); stays null if request(...) was never called, since the builder
        // field starts at the Java default.
        this.request = b.request;
    }

    public static PerformVatTransmissionTransferParametersBuilder<?, ?> builder() {
        return new PerformVatTransmissionTransferParametersBuilderImpl();
    }

    public PerformVatTransmissionTransferRequest getRequest() {
        return this.request;
    }

    public static final class PerformVatTransmissionTransferParametersBuilderImpl extends
            PerformVatTransmissionTransferParametersBuilder<PerformVatTransmissionTransferParameters,
                    PerformVatTransmissionTransferParametersBuilderImpl> {

        /**
         * Private, so code outside this class reaches a builder only through builder().
         */
        private PerformVatTransmissionTransferParametersBuilderImpl() {
        }

        @Override
        public PerformVatTransmissionTransferParametersBuilderImpl self() {
            return this;
        }

        @Override
        public PerformVatTransmissionTransferParameters build() {
            return new PerformVatTransmissionTransferParameters(this);
        }
    }

    public static abstract class PerformVatTransmissionTransferParametersBuilder<C extends PerformVatTransmissionTransferParameters, B extends PerformVatTransmissionTransferParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private PerformVatTransmissionTransferRequest request;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B request(final PerformVatTransmissionTransferRequest request) {
            this.request = request;
            return self();
        }

        @Override
        public String toString() {
            // The text nests the base builder's own toString() output under super=, followed by
            // the request's string form.
            return "PerformVatTransmissionTransferParameters.PerformVatTransmissionTransferParametersBuilder(super=" + super.toString()
                    + ", request=" + this.request + ")";
        }
    }
}
