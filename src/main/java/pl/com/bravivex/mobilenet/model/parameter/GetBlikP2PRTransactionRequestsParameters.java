/*
 * Combines a PageRequestInfo and a P2PRTransactionType with the BaseParameters data. Callers get
 * the concrete builder from builder() and chain pageInfo(), type() and the base setters in any
 * order, since each stores its value and returns self(). They then call build(), which passes the
 * builder to the constructor. The constructor copies the base fields through super(builder) and
 * then pageInfo and type; either of these can be left null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetBlikP2PRTransactionRequestsParameters extends BaseParameters {

    @Getter
    private final PageRequestInfo pageInfo;

    @Getter
    private final P2PRTransactionType type;

    /**
     * Both fields are final and read from the builder at this point, so setting them on the
     * builder after build() does not affect an object that is already built.
     */
    public GetBlikP2PRTransactionRequestsParameters(GetBlikP2PRTransactionRequestsParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
        this.type = builder.type;
    }

    public static GetBlikP2PRTransactionRequestsParametersBuilder<?, ?> builder() {
        return new GetBlikP2PRTransactionRequestsParametersBuilderImpl();
    }

    public static abstract class GetBlikP2PRTransactionRequestsParametersBuilder<C extends GetBlikP2PRTransactionRequestsParameters, B extends GetBlikP2PRTransactionRequestsParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private PageRequestInfo pageInfo;
        private P2PRTransactionType type;

        public abstract C build();

        public B pageInfo(PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract B self();

        /**
         * The base builder's own text comes first through super.toString(), followed by pageInfo
         * and then type.
         */
        public String toString() {
            return "GetBlikP2PRTransactionRequestsParameters.GetBlikP2PRTransactionRequestsParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ", type=" + this.type + ")";
        }

        /**
         * Although declared after toString, this behaves like pageInfo(): it stores the value and
         * returns self() for chaining, as in builder().type(t).pageInfo(p).build().
         */
        public B type(P2PRTransactionType type) {
            this.type = type;
            return self();
        }
    }

    public static final class GetBlikP2PRTransactionRequestsParametersBuilderImpl extends GetBlikP2PRTransactionRequestsParametersBuilder<GetBlikP2PRTransactionRequestsParameters, GetBlikP2PRTransactionRequestsParametersBuilderImpl> {
        private GetBlikP2PRTransactionRequestsParametersBuilderImpl() {
        }

        @Override
        public GetBlikP2PRTransactionRequestsParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetBlikP2PRTransactionRequestsParameters build() {
            return new GetBlikP2PRTransactionRequestsParameters(this);
        }
    }
}
