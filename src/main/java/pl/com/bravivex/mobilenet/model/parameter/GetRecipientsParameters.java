/*
 * Packages one GetRecipientsRequest with the shared BaseParameters data as an immutable object.
 * Code obtains a builder from builder(), sets the request and any base fields through chained
 * calls, then build() creates the object via the constructor, which passes the builder to
 * BaseParameters before copying the request. Nothing is validated, so an unset request stays null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.GetRecipientsRequest;

public class GetRecipientsParameters extends BaseParameters {

    private final GetRecipientsRequest getRecipientsRequest;

    /**
     * The base part is read from the same builder first, because super(builder) must precede other
     * statements.
     */
    public GetRecipientsParameters(GetRecipientsParametersBuilder<?, ?> builder) {
        super(builder);
        getRecipientsRequest = builder.getRecipientsRequest;
    }

    public static GetRecipientsParametersBuilder<?, ?> builder() {
        return new GetRecipientsParametersBuilderImpl();
    }

    public GetRecipientsRequest getGetRecipientsRequest() {
        return getRecipientsRequest;
    }

    public static final class GetRecipientsParametersBuilderImpl
            extends GetRecipientsParametersBuilder<GetRecipientsParameters, GetRecipientsParametersBuilderImpl> {
        /**
         * Private constructor: builder() is the only entry point.
         */
        private GetRecipientsParametersBuilderImpl() {}

        /**
         * Every call returns a fresh object built from the builder's present values.
         */
        @Override
        public GetRecipientsParameters build() {
            return new GetRecipientsParameters(this);
        }

        @Override
        public GetRecipientsParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Self-typed so that setters inherited from BaseParametersBuilder return B and
     * getRecipientsRequest can still follow them in the same chain.
     */
    public abstract static class GetRecipientsParametersBuilder<C extends GetRecipientsParameters, B extends GetRecipientsParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private GetRecipientsRequest getRecipientsRequest;

        @Override
        public abstract C build();

        /**
         * Last call wins; null clears a request set before.
         */
        public B getRecipientsRequest(GetRecipientsRequest getRecipientsRequest) {
            this.getRecipientsRequest = getRecipientsRequest;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Shows the base builder's text under super= followed by the request.
         */
        @Override
        public String toString() {
            return "GetRecipientsParameters.GetRecipientsParametersBuilder(super=" + super.toString()
                    + ", getRecipientsRequest=" + getRecipientsRequest + ")";
        }
    }
}
