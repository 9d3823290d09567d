/*
 * Carries a single page request and is built like the other parameter classes. builder() returns
 * the private Impl, pageInfo(...) stores the value and returns self() for chaining, and build()
 * hands the builder to the constructor. The constructor passes the builder to the base class
 * before copying pageInfo, so base fields and its own field come from one builder state, read at
 * build time.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Getter
public class GetDebitAccountsForBlikP2PParameters extends BaseParameters {

    private final PageRequestInfo pageInfo;

    public GetDebitAccountsForBlikP2PParameters(GetDebitAccountsForBlikP2PParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetDebitAccountsForBlikP2PParametersBuilder<?, ?> builder() {
        return new GetDebitAccountsForBlikP2PParametersBuilderImpl();
    }

    public static abstract class GetDebitAccountsForBlikP2PParametersBuilder<C extends GetDebitAccountsForBlikP2PParameters, B extends GetDebitAccountsForBlikP2PParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private PageRequestInfo pageInfo;

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        /**
         * Implemented by the Impl as return this; setters rely on it to return the concrete
         * builder instead of the abstract type.
         */
        public abstract B self();

        public String toString() {
            return "GetDebitAccountsForBlikP2PParameters.GetDebitAccountsForBlikP2PParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetDebitAccountsForBlikP2PParametersBuilderImpl extends GetDebitAccountsForBlikP2PParametersBuilder<GetDebitAccountsForBlikP2PParameters, GetDebitAccountsForBlikP2PParametersBuilderImpl> {
        private GetDebitAccountsForBlikP2PParametersBuilderImpl() {}

        public GetDebitAccountsForBlikP2PParametersBuilderImpl self() {
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public GetDebitAccountsForBlikP2PParameters build() {
            return new GetDebitAccountsForBlikP2PParameters(this);
        }
    }
}
