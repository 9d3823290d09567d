/*
 * Carries a page request for a list fetch. The setter stores pageInfo and returns self(), so it
 * can be chained with other builder calls before build(). build() hands the builder to the
 * constructor, which lets the base class read it and then copies pageInfo. The object keeps the
 * same PageRequestInfo reference the caller passed in.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Getter
public class GetInvestmentsParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    public GetInvestmentsParameters(GetInvestmentsParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetInvestmentsParametersBuilder<?, ?> builder() {
        return new GetInvestmentsParametersBuilderImpl();
    }

    public static abstract class GetInvestmentsParametersBuilder<C extends GetInvestmentsParameters, B extends GetInvestmentsParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {
        private PageRequestInfo pageInfo;

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        public abstract B self();

        public String toString() {
            return "GetInvestmentsParameters.GetInvestmentsParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetInvestmentsParametersBuilderImpl extends GetInvestmentsParametersBuilder<GetInvestmentsParameters, GetInvestmentsParametersBuilderImpl> {
        private GetInvestmentsParametersBuilderImpl() {
        }

        public GetInvestmentsParametersBuilderImpl self() {
            return this;
        }

        /**
         * Creates a new instance on each call without resetting the builder, so a second build()
         * repeats the same values.
         */
        public GetInvestmentsParameters build() {
            return new GetInvestmentsParameters(this);
        }
    }
}
