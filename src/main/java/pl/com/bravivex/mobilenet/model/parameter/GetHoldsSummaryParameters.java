/*
 * Carries an account number and a card number for a holds summary, built through the same
 * self-typed builder as the other parameter classes. build() passes the builder to the
 * constructor, which lets the base class read it and then copies both strings. Only accountNumber
 * gets a generated getter. getCardNumber() is hand-written and swaps any value that fails
 * TextUtils2.isNotEmpty for an empty string.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import app.util2.TextUtils2;

@Getter
public class GetHoldsSummaryParameters extends BaseParameters {

    private final String accountNumber;
    private final String cardNumber;

    public GetHoldsSummaryParameters(GetHoldsSummaryParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
        this.cardNumber = builder.cardNumber;
    }

    public static GetHoldsSummaryParametersBuilder<?, ?> builder() {
        return new GetHoldsSummaryParametersBuilderImpl();
    }

    /**
     * Unlike getAccountNumber(), which returns the field as stored, this never passes the raw
     * value through when the check rejects it.
     */
    public String getCardNumber() {
        return TextUtils2.isNotEmpty(this.cardNumber) ? this.cardNumber : "";
    }

    public static abstract class GetHoldsSummaryParametersBuilder<C extends GetHoldsSummaryParameters, B extends GetHoldsSummaryParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        /**
         * Both fields start null and are read only at build(), so the setters may be called in any
         * order.
         */
        private String accountNumber;
        private String cardNumber;

        public B accountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public B cardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public abstract C build();

        public abstract B self();

        public String toString() {
            return "GetHoldsSummaryParameters.GetHoldsSummaryParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ", cardNumber=" + this.cardNumber + ")";
        }
    }

    public static final class GetHoldsSummaryParametersBuilderImpl extends GetHoldsSummaryParametersBuilder<GetHoldsSummaryParameters, GetHoldsSummaryParametersBuilderImpl> {

        private GetHoldsSummaryParametersBuilderImpl() {
        }

        public GetHoldsSummaryParametersBuilderImpl self() {
            return this;
        }

        public GetHoldsSummaryParameters build() {
            return new GetHoldsSummaryParameters(this);
        }
    }
}
