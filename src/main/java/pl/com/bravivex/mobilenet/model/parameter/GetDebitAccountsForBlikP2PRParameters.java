/*
 * Carries one page request and is assembled in two steps. The builder collects pageInfo, then
 * build() calls the public constructor, which first gives the builder to the base class and then
 * copies pageInfo into a final field. Lombok's @Getter generates getPageInfo(); there is no
 * validation, so a missing page stays null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Getter
public class GetDebitAccountsForBlikP2PRParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    public GetDebitAccountsForBlikP2PRParameters(GetDebitAccountsForBlikP2PRParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetDebitAccountsForBlikP2PRParametersBuilder<?, ?> builder() {
        return new GetDebitAccountsForBlikP2PRParametersBuilderImpl();
    }

    public static abstract class GetDebitAccountsForBlikP2PRParametersBuilder<C extends GetDebitAccountsForBlikP2PRParameters, B extends GetDebitAccountsForBlikP2PRParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        /**
         * Mutable until build(); calling pageInfo(...) again overwrites the earlier value, so the
         * last call wins.
         */
        private PageRequestInfo pageInfo;

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        public abstract B self();

        public String toString() {
            return "GetDebitAccountsForBlikP2PRParameters.GetDebitAccountsForBlikP2PRParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetDebitAccountsForBlikP2PRParametersBuilderImpl extends GetDebitAccountsForBlikP2PRParametersBuilder<GetDebitAccountsForBlikP2PRParameters, GetDebitAccountsForBlikP2PRParametersBuilderImpl> {
        private GetDebitAccountsForBlikP2PRParametersBuilderImpl() {}

        /**
         * Returning this with the concrete type closes the generic loop, letting every setter hand
         * back this Impl.
         */
        public GetDebitAccountsForBlikP2PRParametersBuilderImpl self() {
            return this;
        }

        public GetDebitAccountsForBlikP2PRParameters build() {
            return new GetDebitAccountsForBlikP2PRParameters(this);
        }
    }
}
