/*
 * Bundles a PageRequestInfo for an accounts query with the shared BaseParameters data. builder()
 * supplies a self-typed builder; after chained setters, build() calls the constructor, which hands
 * the builder to BaseParameters first and then copies pageInfo into a final field. An unset
 * pageInfo becomes null in the built object.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetSpecificAccountsParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    /**
     * super(builder) runs before the page info is copied, as Java requires, and gives the base
     * class the same builder.
     */
    public GetSpecificAccountsParameters(GetSpecificAccountsParametersBuilder<?, ?> builder) {
        super(builder);
        pageInfo = builder.pageInfo;
    }

    public static GetSpecificAccountsParametersBuilder<?, ?> builder() {
        return new GetSpecificAccountsParametersBuilderImpl();
    }

    public PageRequestInfo getPageInfo() {
        return pageInfo;
    }

    public static final class GetSpecificAccountsParametersBuilderImpl
            extends GetSpecificAccountsParametersBuilder<GetSpecificAccountsParameters, GetSpecificAccountsParametersBuilderImpl> {
        /**
         * Private, so new builders come only from builder().
         */
        private GetSpecificAccountsParametersBuilderImpl() {}

        @Override
        public GetSpecificAccountsParameters build() {
            return new GetSpecificAccountsParameters(this);
        }

        @Override
        public GetSpecificAccountsParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * The recursive bound on B makes base setters return this builder's type, keeping pageInfo
     * available after them.
     */
    public abstract static class GetSpecificAccountsParametersBuilder<C extends GetSpecificAccountsParameters, B extends GetSpecificAccountsParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private PageRequestInfo pageInfo;

        @Override
        public abstract C build();

        /**
         * Stored as given with no check; a repeated call replaces the earlier value.
         */
        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Base builder text appears under super=, then pageInfo.
         */
        @Override
        public String toString() {
            return "GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder(super=" + super.toString()
                    + ", pageInfo=" + pageInfo + ")";
        }
    }
}
