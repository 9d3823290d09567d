/*
 * Carries a PageRequestInfo together with the BaseParameters data, built with the same two-level
 * builder as the other parameter types. builder() returns the Impl, and pageInfo() and the base
 * setters chain through self(). build() hands the builder to the constructor, which copies the
 * base fields first and pageInfo second.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class GetCardsParameters extends BaseParameters {

    @Getter
    private final PageRequestInfo pageInfo;

    public GetCardsParameters(GetCardsParametersBuilder<?, ?> builder) {
        super(builder);
        this.pageInfo = builder.pageInfo;
    }

    public static GetCardsParametersBuilder<?, ?> builder() {
        return new GetCardsParametersBuilderImpl();
    }

    /**
     * Names BaseParametersBuilder by its simple name, which resolves through the nested type
     * inherited from BaseParameters, so it is the same base builder that the other classes name in
     * full.
     */
    public static abstract class GetCardsParametersBuilder<C extends GetCardsParameters, B extends GetCardsParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

        private PageRequestInfo pageInfo;

        public abstract C build();

        public B pageInfo(final PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "GetCardsParameters.GetCardsParametersBuilder(super=" + super.toString() + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    /**
     * The class is final with a private constructor, so builder() is the only way shown to get
     * one.
     */
    public static final class GetCardsParametersBuilderImpl extends GetCardsParametersBuilder<GetCardsParameters, GetCardsParametersBuilderImpl> {
        private GetCardsParametersBuilderImpl() {
        }

        @Override
        public GetCardsParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetCardsParameters build() {
            return new GetCardsParameters(this);
        }
    }
}
