/*
 * Carries paging input for a blocked-requesters listing on top of the shared BaseParameters data.
 * builder() yields a self-typed builder whose pageInfo setter and inherited setters chain in any
 * order; build() passes that builder to the constructor, which first lets BaseParameters read its
 * part through super(builder) and then copies pageInfo. A pageInfo that was never set is left
 * null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetP2PRBlockedRequestersParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    /**
     * Java requires super(builder) to come first; the base constructor receives this same builder,
     * so both levels read from one object.
     */
    public GetP2PRBlockedRequestersParameters(GetP2PRBlockedRequestersParametersBuilder<?, ?> builder) {
        super(builder);
        pageInfo = builder.pageInfo;
    }

    public static GetP2PRBlockedRequestersParametersBuilder<?, ?> builder() {
        return new GetP2PRBlockedRequestersParametersBuilderImpl();
    }

    public PageRequestInfo getPageInfo() {
        return pageInfo;
    }

    public static final class GetP2PRBlockedRequestersParametersBuilderImpl
            extends GetP2PRBlockedRequestersParametersBuilder<GetP2PRBlockedRequestersParameters, GetP2PRBlockedRequestersParametersBuilderImpl> {
        /**
         * Private, so instances come only from builder().
         */
        private GetP2PRBlockedRequestersParametersBuilderImpl() {}

        @Override
        public GetP2PRBlockedRequestersParameters build() {
            return new GetP2PRBlockedRequestersParameters(this);
        }

        @Override
        public GetP2PRBlockedRequestersParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Binds the base builder's B to this builder's B, so base setters return a type that still
     * offers pageInfo and a chain can mix both in any order.
     */
    public abstract static class GetP2PRBlockedRequestersParametersBuilder<C extends GetP2PRBlockedRequestersParameters, B extends GetP2PRBlockedRequestersParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private PageRequestInfo pageInfo;

        @Override
        public abstract C build();

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Puts the base builder's own text under super= ahead of pageInfo, so the output shows
         * both levels.
         */
        @Override
        public String toString() {
            return "GetP2PRBlockedRequestersParameters.GetP2PRBlockedRequestersParametersBuilder(super="
                    + super.toString() + ", pageInfo=" + pageInfo + ")";
        }
    }
}
