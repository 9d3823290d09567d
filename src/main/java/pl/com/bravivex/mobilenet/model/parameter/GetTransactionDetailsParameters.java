/*
 * Carries one item id for a transaction-details query alongside the shared BaseParameters data. A
 * builder from builder() takes the id and any base fields through chained calls; build() calls the
 * constructor, which hands the builder to BaseParameters and then copies itemId. The id is neither
 * checked nor trimmed, so it may be null or empty.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class GetTransactionDetailsParameters extends BaseParameters {

    private final String itemId;

    /**
     * super(builder) must run first; itemId is then read from the same builder.
     */
    public GetTransactionDetailsParameters(GetTransactionDetailsParametersBuilder<?, ?> builder) {
        super(builder);
        itemId = builder.itemId;
    }

    public static GetTransactionDetailsParametersBuilder<?, ?> builder() {
        return new GetTransactionDetailsParametersBuilderImpl();
    }

    public String getItemId() {
        return itemId;
    }

    public static final class GetTransactionDetailsParametersBuilderImpl
            extends GetTransactionDetailsParametersBuilder<GetTransactionDetailsParameters, GetTransactionDetailsParametersBuilderImpl> {
        /**
         * Private, so only builder() makes these.
         */
        private GetTransactionDetailsParametersBuilderImpl() {}

        @Override
        public GetTransactionDetailsParameters build() {
            return new GetTransactionDetailsParameters(this);
        }

        @Override
        public GetTransactionDetailsParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * B is self-bound, so inherited setters return this builder type and itemId stays callable
     * after them.
     */
    public abstract static class GetTransactionDetailsParametersBuilder<C extends GetTransactionDetailsParameters, B extends GetTransactionDetailsParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {
        private String itemId;

        /**
         * Shows the base builder's text under super= and then itemId.
         */
        @Override
        public String toString() {
            return "GetTransactionDetailsParameters.GetTransactionDetailsParametersBuilder(super=" + super.toString()
                    + ", itemId=" + itemId + ")";
        }

        @Override
        public abstract C build();

        /**
         * Stored as given; a second call replaces the first.
         */
        public B itemId(String itemId) {
            this.itemId = itemId;
            return self();
        }

        @Override
        public abstract B self();
    }
}
