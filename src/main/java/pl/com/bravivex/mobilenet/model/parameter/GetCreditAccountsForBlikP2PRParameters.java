/*
 * Carries one page request for a paged fetch and is created only through a builder. builder()
 * hands out the concrete Impl, each setter stores its value and returns self() so calls chain, and
 * build() passes the finished builder to the constructor. The constructor lets the base class read
 * the same builder first, then copies pageInfo. No value is checked, so a page that was never set
 * reaches getPageInfo() as null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Getter
public class GetCreditAccountsForBlikP2PRParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    public GetCreditAccountsForBlikP2PRParameters(GetCreditAccountsForBlikP2PRParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetCreditAccountsForBlikP2PRParametersBuilder<?, ?> builder() {
        return new GetCreditAccountsForBlikP2PRParametersBuilderImpl();
    }

    /**
     * The self-referencing B bound lets pageInfo(...) return the concrete builder type, so chained
     * calls keep their full type instead of falling back to this abstract class.
     */
    public static abstract class GetCreditAccountsForBlikP2PRParametersBuilder<C extends GetCreditAccountsForBlikP2PRParameters, B extends GetCreditAccountsForBlikP2PRParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private PageRequestInfo pageInfo;

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        public abstract B self();

        public String toString() {
            return "GetCreditAccountsForBlikP2PRParameters.GetCreditAccountsForBlikP2PRParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetCreditAccountsForBlikP2PRParametersBuilderImpl extends GetCreditAccountsForBlikP2PRParametersBuilder<GetCreditAccountsForBlikP2PRParameters, GetCreditAccountsForBlikP2PRParametersBuilderImpl> {
        private GetCreditAccountsForBlikP2PRParametersBuilderImpl() {
        }

        public GetCreditAccountsForBlikP2PRParametersBuilderImpl self() {
            return this;
        }

        public GetCreditAccountsForBlikP2PRParameters build() {
            return new GetCreditAccountsForBlikP2PRParameters(this);
        }
    }
}
