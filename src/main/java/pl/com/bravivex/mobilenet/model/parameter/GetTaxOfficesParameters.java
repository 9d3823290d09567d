/*
 * Wraps one GetOfficesRequest for a tax-office lookup with the shared BaseParameters data.
 * builder() returns a self-typed builder; its getOfficesRequest setter and the inherited setters
 * chain freely, and build() constructs the object, whose constructor passes the builder to
 * BaseParameters before copying the request. An unset request stays null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.GetOfficesRequest;

public class GetTaxOfficesParameters extends BaseParameters {

    private final GetOfficesRequest getOfficesRequest;

    /**
     * The base class reads its part from this same builder first, because super(builder) must lead
     * the constructor.
     */
    public GetTaxOfficesParameters(GetTaxOfficesParametersBuilder<?, ?> builder) {
        super(builder);
        getOfficesRequest = builder.getOfficesRequest;
    }

    public static GetTaxOfficesParametersBuilder<?, ?> builder() {
        return new GetTaxOfficesParametersBuilderImpl();
    }

    public GetOfficesRequest getGetOfficesRequest() {
        return getOfficesRequest;
    }

    public static final class GetTaxOfficesParametersBuilderImpl
            extends GetTaxOfficesParametersBuilder<GetTaxOfficesParameters, GetTaxOfficesParametersBuilderImpl> {
        /**
         * Private, so builder() is the only way in.
         */
        private GetTaxOfficesParametersBuilderImpl() {}

        /**
         * Each call yields a new object from the builder's current values.
         */
        @Override
        public GetTaxOfficesParameters build() {
            return new GetTaxOfficesParameters(this);
        }

        @Override
        public GetTaxOfficesParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Recursive generics let base setters return B, so getOfficesRequest can follow them without a
     * cast.
     */
    public abstract static class GetTaxOfficesParametersBuilder<C extends GetTaxOfficesParameters, B extends GetTaxOfficesParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private GetOfficesRequest getOfficesRequest;

        @Override
        public abstract C build();

        /**
         * Last value set wins; null clears it.
         */
        public B getOfficesRequest(GetOfficesRequest getOfficesRequest) {
            this.getOfficesRequest = getOfficesRequest;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Base builder text under super=, followed by the request.
         */
        @Override
        public String toString() {
            return "GetTaxOfficesParameters.GetTaxOfficesParametersBuilder(super=" + super.toString()
                    + ", getOfficesRequest=" + getOfficesRequest + ")";
        }
    }
}
