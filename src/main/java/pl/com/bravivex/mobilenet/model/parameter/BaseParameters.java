/*
 * Root of the parameter hierarchy, carrying only an ExtendedProfile. Its abstract builder defines
 * the self-typed generics, C for the product and B for the builder, that each subclass builder
 * here extends, so extendedProfile(...) returns the subclass builder and chains with that
 * builder's own setters. BaseParametersBuilderImpl makes the base type buildable on its own.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;

@Getter
public class BaseParameters {

    private final ExtendedProfile extendedProfile;

    /**
     * Subclass constructors call this first through super(b).
     */
    public BaseParameters(BaseParametersBuilder<?, ?> b) {
        extendedProfile = b.extendedProfile;
    }

    public static BaseParametersBuilder<?, ?> builder() {
        return new BaseParametersBuilderImpl();
    }

    public abstract static class BaseParametersBuilder<C extends BaseParameters, B extends BaseParameters.BaseParametersBuilder<C, B>> {

        private ExtendedProfile extendedProfile;

        public abstract C build();

        public B extendedProfile(final ExtendedProfile extendedProfile) {
            this.extendedProfile = extendedProfile;
            return self();
        }

        /**
         * Protected here, but the subclass builders widen it to public; each concrete builder
         * returns this.
         */
        protected abstract B self();

        @Override
        public String toString() {
            return "BaseParameters.BaseParametersBuilder(extendedProfile="
                    + extendedProfile + ")";
        }
    }

    public static final class BaseParametersBuilderImpl
            extends
            BaseParametersBuilder<BaseParameters, BaseParametersBuilderImpl> {

        private BaseParametersBuilderImpl() {
        }

        @Override
        public BaseParameters build() {
            return new BaseParameters(this);
        }

        @Override
        public BaseParametersBuilderImpl self() {
            return this;
        }
    }
}
