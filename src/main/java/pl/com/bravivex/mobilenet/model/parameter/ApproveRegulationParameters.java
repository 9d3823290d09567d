/*
 * Immutable parameter object carrying a regulation id and a PIN plus the extended profile from
 * BaseParameters. Its builder follows the self-typed pattern of the other parameter builders: each
 * setter stores a value and returns self(), and the concrete Impl's build() hands itself to the
 * constructor, which copies the inherited field first. The regulation id is a boxed Integer, so an
 * unset id stays null rather than zero.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class ApproveRegulationParameters extends BaseParameters {

    private final Integer regulationId;
    private final String pin;

    /**
     * Reads the builder's private fields directly, which the nested class makes possible.
     */
    public ApproveRegulationParameters(ApproveRegulationParametersBuilder<?, ?> b) {
        super(b);
        regulationId = b.regulationId;
        pin = b.pin;
    }

    public static ApproveRegulationParametersBuilder<?, ?> builder() {
        return new ApproveRegulationParametersBuilderImpl();
    }

    public abstract static class ApproveRegulationParametersBuilder<C extends ApproveRegulationParameters, B extends ApproveRegulationParameters.ApproveRegulationParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private String pin;
        private Integer regulationId;

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public abstract C build();

        public B regulationId(final Integer regulationId) {
            this.regulationId = regulationId;
            return self();
        }

        @Override
        public abstract B self();

        @Override
        public String toString() {
            return "ApproveRegulationParameters.ApproveRegulationParametersBuilder(super="
                    + super.toString()
                    + ", regulationId="
                    + regulationId
                    + ", pin=" + pin + ")";
        }
    }

    /**
     * The private constructor makes builder() the only way to obtain an instance of this builder.
     */
    public static final class ApproveRegulationParametersBuilderImpl
            extends
            ApproveRegulationParametersBuilder<ApproveRegulationParameters, ApproveRegulationParametersBuilderImpl> {

        private ApproveRegulationParametersBuilderImpl() {
        }

        @Override
        public ApproveRegulationParameters build() {
            return new ApproveRegulationParameters(this);
        }

        @Override
        public ApproveRegulationParametersBuilderImpl self() {
            return this;
        }
    }
}
