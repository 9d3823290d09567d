/*
 * Carries one account number for a single-item lookup, built with
 * builder().accountNumber(...).build(). The builder keeps the value until build(), and the
 * constructor copies it after the base constructor has read the same builder. Calling
 * accountNumber twice keeps only the last value, and skipping it leaves the field null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class GetCreditParameters extends BaseParameters {

    private final String accountNumber;

    /**
     * Public, so any subclass of the builder can construct one; builder() supplies the ready-made
     * Impl.
     */
    public GetCreditParameters(GetCreditParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
    }

    public static GetCreditParametersBuilder<?, ?> builder() {
        return new GetCreditParametersBuilderImpl();
    }

    public static abstract class GetCreditParametersBuilder<C extends GetCreditParameters, B extends GetCreditParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private String accountNumber;

        @Override
        public String toString() {
            return "GetCreditParameters.GetCreditParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ")";
        }

        public B accountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public abstract C build();

        public abstract B self();
    }

    public static final class GetCreditParametersBuilderImpl extends GetCreditParametersBuilder<GetCreditParameters, GetCreditParametersBuilderImpl> {

        private GetCreditParametersBuilderImpl() {
        }

        public GetCreditParametersBuilderImpl self() {
            return this;
        }

        public GetCreditParameters build() {
            return new GetCreditParameters(this);
        }
    }
}
