/*
 * Carries a single String id alongside the BaseParameters data. The builder's setters store values
 * and return self(), and build() hands the whole builder to the public constructor, which copies
 * id after the base class has copied its own fields. Nothing checks id, so a null or empty id
 * passes through unchanged.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class DeleteP2PRBlockedRequesterParameters extends BaseParameters {

    private final String id;

    public DeleteP2PRBlockedRequesterParameters(DeleteP2PRBlockedRequesterParametersBuilder<?, ?> builder) {
        super(builder);
        this.id = builder.id;
    }

    /**
     * Each call gives a fresh builder, and the Impl's private constructor makes this the only way
     * shown to get one. Reusing one builder for two build() calls yields two objects with the same
     * id.
     */
    public static DeleteP2PRBlockedRequesterParametersBuilder<?, ?> builder() {
        return new DeleteP2PRBlockedRequesterParametersBuilderImpl();
    }

    public String getId() {
        return id;
    }

    public static abstract class DeleteP2PRBlockedRequesterParametersBuilder<C extends DeleteP2PRBlockedRequesterParameters, B extends DeleteP2PRBlockedRequesterParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private String id;

        public abstract C build();

        public B id(final String id) {
            this.id = id;
            return self();
        }

        public abstract B self();

        /**
         * Prints the base builder's text through super.toString(), then id.
         */
        public String toString() {
            return "DeleteP2PRBlockedRequesterParameters.DeleteP2PRBlockedRequesterParametersBuilder(super=" + super.toString() + ", id=" + this.id + ")";
        }
    }

    public static final class DeleteP2PRBlockedRequesterParametersBuilderImpl extends DeleteP2PRBlockedRequesterParametersBuilder<DeleteP2PRBlockedRequesterParameters, DeleteP2PRBlockedRequesterParametersBuilderImpl> {
        private DeleteP2PRBlockedRequesterParametersBuilderImpl() {
        }

        @Override
        public DeleteP2PRBlockedRequesterParametersBuilderImpl self() {
            return this;
        }

        @Override
        public DeleteP2PRBlockedRequesterParameters build() {
            return new DeleteP2PRBlockedRequesterParameters(this);
        }
    }
}
