/*
 * Carries a page request for a list fetch and uses the same builder chain as the other parameter
 * classes here. Setters return self(), build() calls the constructor, and the constructor copies
 * pageInfo after the base constructor has consumed the builder. The stored PageRequestInfo is the
 * very object passed to pageInfo(...), not a copy.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Getter
public class GetCreditsParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    public GetCreditsParameters(GetCreditsParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetCreditsParametersBuilder<?, ?> builder() {
        return new GetCreditsParametersBuilderImpl();
    }

    public static abstract class GetCreditsParametersBuilder<C extends GetCreditsParameters, B extends GetCreditsParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private PageRequestInfo pageInfo;

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        public abstract B self();

        /**
         * Prints the base builder's text first via super.toString(), then pageInfo, which shows as
         * null when it was never set.
         */
        public String toString() {
            return "GetCreditsParameters.GetCreditsParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetCreditsParametersBuilderImpl extends GetCreditsParametersBuilder<GetCreditsParameters, GetCreditsParametersBuilderImpl> {
        private GetCreditsParametersBuilderImpl() {
        }

        public GetCreditsParametersBuilderImpl self() {
            return this;
        }

        public GetCreditsParameters build() {
            return new GetCreditsParameters(this);
        }
    }
}
