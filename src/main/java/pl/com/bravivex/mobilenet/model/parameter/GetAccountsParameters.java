/*
 * Carries a PageRequestInfo alongside the BaseParameters data, filled through a self-typed
 * builder. builder() returns the concrete Impl, and pageInfo() and the base setters store values
 * and return self(). build() passes the builder to the constructor, which copies the base fields
 * first and pageInfo second. An unset pageInfo is stored as null, and nothing here supplies a
 * default.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetAccountsParameters extends BaseParameters {

    @Getter
    private final PageRequestInfo pageInfo;

    public GetAccountsParameters(GetAccountsParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetAccountsParametersBuilder<?, ?> builder() {
        return new GetAccountsParametersBuilderImpl();
    }

    public static abstract class GetAccountsParametersBuilder<C extends GetAccountsParameters, B extends GetAccountsParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private PageRequestInfo pageInfo;

        public abstract C build();

        /**
         * Stores the reference as given, so every instance built from this builder may share the
         * same PageRequestInfo object.
         */
        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "GetAccountsParameters.GetAccountsParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetAccountsParametersBuilderImpl extends GetAccountsParametersBuilder<GetAccountsParameters, GetAccountsParametersBuilderImpl> {
        private GetAccountsParametersBuilderImpl() {
        }

        @Override
        public GetAccountsParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetAccountsParameters build() {
            return new GetAccountsParameters(this);
        }
    }
}
