/*
 * Carries one account number for fetching a single item, built with
 * builder().accountNumber(...).build(). The builder holds the value until build(), which hands it
 * to the constructor. The constructor gives the builder to the base class and then copies
 * accountNumber. Nothing checks the number, so an unset or blank value reaches getAccountNumber()
 * unchanged.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class GetInvestmentParameters extends BaseParameters {

    private final String accountNumber;

    public GetInvestmentParameters(GetInvestmentParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
    }

    public static GetInvestmentParametersBuilder<?, ?> builder() {
        return new GetInvestmentParametersBuilderImpl();
    }

    public static abstract class GetInvestmentParametersBuilder<C extends GetInvestmentParameters, B extends GetInvestmentParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private String accountNumber;

        @Override
        public String toString() {
            return "GetInvestmentParameters.GetInvestmentParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ")";
        }

        public B accountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public abstract C build();

        public abstract B self();
    }

    /**
     * Fixes C to the outer class and B to itself, so the inherited setters return this Impl and
     * build() returns a GetInvestmentParameters.
     */
    public static final class GetInvestmentParametersBuilderImpl extends GetInvestmentParametersBuilder<GetInvestmentParameters, GetInvestmentParametersBuilderImpl> {
        private GetInvestmentParametersBuilderImpl() {
        }

        public GetInvestmentParametersBuilderImpl self() {
            return this;
        }

        public GetInvestmentParameters build() {
            return new GetInvestmentParameters(this);
        }
    }
}
