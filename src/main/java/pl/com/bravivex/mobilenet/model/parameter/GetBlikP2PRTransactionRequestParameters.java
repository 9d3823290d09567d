/*
 * Carries a single UUID, p2prId, alongside the BaseParameters data. builder() returns the Impl,
 * and p2prId() and the base setters store values and return self(). build() hands the builder to
 * the constructor, which copies the base fields through super(builder) and then the UUID. Because
 * the field is typed as UUID, callers must already hold a parsed value, and an unset id stays
 * null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import java.util.UUID;

public class GetBlikP2PRTransactionRequestParameters extends BaseParameters {

    private final UUID p2prId;

    public GetBlikP2PRTransactionRequestParameters(GetBlikP2PRTransactionRequestParametersBuilder<?, ?> builder) {
        super(builder);
        this.p2prId = builder.p2prId;
    }

    public static GetBlikP2PRTransactionRequestParametersBuilder<?, ?> builder() {
        return new GetBlikP2PRTransactionRequestParametersBuilderImpl();
    }

    public UUID getP2prId() {
        return p2prId;
    }

    public static abstract class GetBlikP2PRTransactionRequestParametersBuilder<C extends GetBlikP2PRTransactionRequestParameters, B extends GetBlikP2PRTransactionRequestParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {

        private UUID p2prId;

        public abstract C build();

        /**
         * Accepts null without complaint, in which case getP2prId() on the built object returns
         * null.
         */
        public B p2prId(final UUID p2prId) {
            this.p2prId = p2prId;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "GetBlikP2PRTransactionRequestParameters.GetBlikP2PRTransactionRequestParametersBuilder(super=" + super.toString() + ", p2prId=" + this.p2prId + ")";
        }
    }

    /**
     * The sole concrete builder binds C to the parameters class and B to itself, so chained
     * setters return this exact type.
     */
    public static final class GetBlikP2PRTransactionRequestParametersBuilderImpl extends GetBlikP2PRTransactionRequestParametersBuilder<GetBlikP2PRTransactionRequestParameters, GetBlikP2PRTransactionRequestParametersBuilderImpl> {
        private GetBlikP2PRTransactionRequestParametersBuilderImpl() {
        }

        @Override
        public GetBlikP2PRTransactionRequestParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetBlikP2PRTransactionRequestParameters build() {
            return new GetBlikP2PRTransactionRequestParameters(this);
        }
    }
}
