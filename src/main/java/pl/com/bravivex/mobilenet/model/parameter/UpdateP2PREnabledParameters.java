/*
 * Holds one boolean flag in an immutable object that extends BaseParameters, built through a
 * self-typed builder. build() passes the builder to the constructor, which runs the base
 * constructor and then copies the flag.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class UpdateP2PREnabledParameters  extends BaseParameters {

    /**
     * A primitive, so it is never null: when p2prEnabled(...) is not called the builder field
     * keeps Java's default false and the built object reports false.
     */
    private final boolean p2prEnabled;

    @SuppressWarnings("unchecked")
    public UpdateP2PREnabledParameters(final UpdateP2PREnabledParametersBuilder<?, ?> b) {
        super(b);
        // Read after super(b); for example builder().p2prEnabled(true).build() gives
        // isP2prEnabled() true.
        this.p2prEnabled = b.p2prEnabled;
    }

    public static UpdateP2PREnabledParametersBuilder<?, ?> builder() {
        return new UpdateP2PREnabledParametersBuilderImpl();
    }

    public boolean isP2prEnabled() {
        return this.p2prEnabled;
    }

    public static final class UpdateP2PREnabledParametersBuilderImpl extends
            UpdateP2PREnabledParametersBuilder<UpdateP2PREnabledParameters, UpdateP2PREnabledParametersBuilderImpl> {

        private UpdateP2PREnabledParametersBuilderImpl() {
        }

        @Override
        public UpdateP2PREnabledParametersBuilderImpl self() {
            return this;
        }

        @Override
        public UpdateP2PREnabledParameters build() {
            return new UpdateP2PREnabledParameters(this);
        }

    }

    public static abstract class UpdateP2PREnabledParametersBuilder<C extends UpdateP2PREnabledParameters, B extends UpdateP2PREnabledParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private boolean p2prEnabled;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B p2prEnabled(final boolean p2prEnabled) {
            this.p2prEnabled = p2prEnabled;
            return self();
        }

        @Override
        public String toString() {
            // The flag prints as true or false after the base builder's text under super=.
            return "UpdateP2PREnabledParameters.UpdateP2PREnabledParametersBuilder(super=" + super.toString() + ", p2prEnabled=" + this.p2prEnabled + ")";
        }

    }

}
