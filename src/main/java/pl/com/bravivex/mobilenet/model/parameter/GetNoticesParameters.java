/*
 * Carries an integer offset and is built the same way as the other parameter classes. The builder
 * stores offset, build() passes the builder to the constructor, and the constructor copies the
 * value after the base constructor has read the builder. The Impl is declared before the abstract
 * builder it extends, which Java allows for nested classes.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class GetNoticesParameters extends BaseParameters {

    private final int offset;

    public GetNoticesParameters(GetNoticesParametersBuilder<?, ?> builder) {
        super(builder);
        this.offset = builder.offset;
    }

    public static GetNoticesParametersBuilder<?, ?> builder() {
        return new GetNoticesParametersBuilderImpl();
    }

    public static final class GetNoticesParametersBuilderImpl extends GetNoticesParametersBuilder<GetNoticesParameters, GetNoticesParametersBuilderImpl> {
        private GetNoticesParametersBuilderImpl() {}

        public GetNoticesParametersBuilderImpl self() {
            return this;
        }

        public GetNoticesParameters build() {
            return new GetNoticesParameters(this);
        }
    }

    public abstract static class GetNoticesParametersBuilder<C extends GetNoticesParameters, B extends GetNoticesParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {
        /**
         * A primitive, so it is 0 when offset(...) is never called; for example builder().build()
         * yields getOffset() == 0, and negative values pass through unchecked.
         */
        private int offset;

        @Override
        public String toString() {
            return "GetNoticesParameters.GetNoticesParametersBuilder(super=" + super.toString() + ", offset=" + this.offset + ")";
        }

        public B offset(final int offset) {
            this.offset = offset;
            return self();
        }

        public abstract B self();

        public abstract C build();
    }
}
