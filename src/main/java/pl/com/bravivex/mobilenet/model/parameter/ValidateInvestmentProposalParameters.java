/*
 * Packages a ValidateInvestmentProposalRequest with the shared BaseParameters values into an
 * object whose request field is fixed once it is built. The static builder() hands out a fresh
 * builder, its setters fill in values in any order, and build() passes that builder to the
 * constructor, which reads the stored request.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.investment.ValidateInvestmentProposalRequest;

@Getter
public class ValidateInvestmentProposalParameters extends BaseParameters {

    private final ValidateInvestmentProposalRequest validateInvestmentProposalRequest;

    public ValidateInvestmentProposalParameters(ValidateInvestmentProposalParametersBuilder<?, ?> builder) {
        // Java requires the superclass constructor to run first, and it receives the same builder,
        // so one builder object serves both levels of the class.
        super(builder);
        this.validateInvestmentProposalRequest = builder.validateInvestmentProposalRequest;
    }

    public static ValidateInvestmentProposalParametersBuilder<?, ?> builder() {
        return new ValidateInvestmentProposalParametersBuilderImpl();
    }

    /**
     * The generated toString includes the superclass builder's output as well as this builder's
     * request field.
     */
    @ToString(callSuper = true)
    public static abstract class ValidateInvestmentProposalParametersBuilder<C extends ValidateInvestmentProposalParameters, B extends ValidateInvestmentProposalParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private ValidateInvestmentProposalRequest validateInvestmentProposalRequest;

        public abstract C build();

        public abstract B self();

        public B validateInvestmentProposalRequest(ValidateInvestmentProposalRequest validateInvestmentProposalRequest) {
            this.validateInvestmentProposalRequest = validateInvestmentProposalRequest;
            return self();
        }
    }

    public static final class ValidateInvestmentProposalParametersBuilderImpl extends ValidateInvestmentProposalParametersBuilder<ValidateInvestmentProposalParameters, ValidateInvestmentProposalParametersBuilderImpl> {
        private ValidateInvestmentProposalParametersBuilderImpl() {
        }

        @Override
        public ValidateInvestmentProposalParameters build() {
            return new ValidateInvestmentProposalParameters(this);
        }

        @Override
        public ValidateInvestmentProposalParametersBuilderImpl self() {
            return this;
        }
    }

}
