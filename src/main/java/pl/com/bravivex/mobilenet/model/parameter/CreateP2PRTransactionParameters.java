/*
 * Holds one MobileCreateP2PRTransactionRequest alongside the shared BaseParameters data, built
 * through a two-level builder. Callers start from builder(), which hands back the concrete Impl.
 * They set request and any base fields in any order, then call build(), which passes the builder
 * itself to the constructor so that BaseParameters and this class both copy their fields from it.
 * A request that is never set stays null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileCreateP2PRTransactionRequest;

public class CreateP2PRTransactionParameters extends BaseParameters {

    @Getter
    private MobileCreateP2PRTransactionRequest request;

    /**
     * super(builder) runs first, so the base fields are copied before request, and the new object
     * keeps no link to the builder.
     */
    public CreateP2PRTransactionParameters(CreateP2PRTransactionParametersBuilder<?, ?> builder) {
        super(builder);
        this.request = builder.request;
    }

    public static CreateP2PRTransactionParametersBuilder<?, ?> builder() {
        return new CreateP2PRTransactionParametersBuilderImpl();
    }

    public static abstract class CreateP2PRTransactionParametersBuilder<C extends CreateP2PRTransactionParameters, B extends CreateP2PRTransactionParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {

        private MobileCreateP2PRTransactionRequest request;

        public abstract C build();

        /**
         * Returns self() rather than this so the chain stays typed as B; for example,
         * builder().request(r) can be followed by base setters and still reach build().
         */
        public B request(final MobileCreateP2PRTransactionRequest request) {
            this.request = request;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "CreateP2PRTransactionParameters.CreateP2PRTransactionParametersBuilder(super=" + super.toString() + ", request=" + this.request + ")";
        }
    }

    public static final class CreateP2PRTransactionParametersBuilderImpl extends CreateP2PRTransactionParametersBuilder<CreateP2PRTransactionParameters, CreateP2PRTransactionParametersBuilderImpl> {
        private CreateP2PRTransactionParametersBuilderImpl() {
        }

        @Override
        public CreateP2PRTransactionParametersBuilderImpl self() {
            return this;
        }

        @Override
        public CreateP2PRTransactionParameters build() {
            return new CreateP2PRTransactionParameters(this);
        }
    }
}
