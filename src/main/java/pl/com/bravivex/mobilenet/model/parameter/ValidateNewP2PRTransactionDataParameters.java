/*
 * Holds a MobileValidateNewP2PRTransactionDataRequest together with the inherited BaseParameters
 * values, assembled by a builder. Each call to builder() returns a new builder. The request setter
 * and the inherited setters chain in any order, and build() creates the object from whatever the
 * builder holds at that moment. Calling build() again on the same builder gives a separate object
 * that points at the same request.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateNewP2PRTransactionDataRequest;

@Getter
public class ValidateNewP2PRTransactionDataParameters extends BaseParameters {

    MobileValidateNewP2PRTransactionDataRequest mobileValidateNewP2PRTransactionDataRequest;

    public ValidateNewP2PRTransactionDataParameters(ValidateNewP2PRTransactionDataParametersBuilder<?, ?> builder) {
        super(builder);
        // Takes the request straight from the builder with no check, so a missing value stays null
        // here.
        this.mobileValidateNewP2PRTransactionDataRequest = builder.mobileValidateNewP2PRTransactionDataRequest;
    }

    public static ValidateNewP2PRTransactionDataParametersBuilder<?, ?> builder() {
        return new ValidateNewP2PRTransactionDataParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class ValidateNewP2PRTransactionDataParametersBuilder<C extends ValidateNewP2PRTransactionDataParameters, B extends ValidateNewP2PRTransactionDataParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private MobileValidateNewP2PRTransactionDataRequest mobileValidateNewP2PRTransactionDataRequest;

        public abstract C build();

        public B mobileValidateNewP2PRTransactionDataRequest(MobileValidateNewP2PRTransactionDataRequest mobileValidateNewP2PRTransactionDataRequest) {
            this.mobileValidateNewP2PRTransactionDataRequest = mobileValidateNewP2PRTransactionDataRequest;
            return self();
        }

        public abstract B self();
    }

    /**
     * The private constructor means that, outside this class, a builder can only be had through
     * builder(), which fixes C and B to this concrete class and builder.
     */
    public static final class ValidateNewP2PRTransactionDataParametersBuilderImpl extends ValidateNewP2PRTransactionDataParametersBuilder<ValidateNewP2PRTransactionDataParameters, ValidateNewP2PRTransactionDataParametersBuilderImpl> {
        private ValidateNewP2PRTransactionDataParametersBuilderImpl() {
        }

        @Override
        public ValidateNewP2PRTransactionDataParameters build() {
            return new ValidateNewP2PRTransactionDataParameters(this);
        }

        @Override
        public ValidateNewP2PRTransactionDataParametersBuilderImpl self() {
            return this;
        }
    }

}
