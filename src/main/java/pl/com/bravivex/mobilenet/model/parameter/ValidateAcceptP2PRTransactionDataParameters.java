/*
 * Wraps one request object in a parameter object that extends BaseParameters and is built through
 * a self-typed builder. builder() returns the final Impl builder, request(...) stores the object
 * and returns self(), and build() hands the builder to the constructor, which runs the base
 * constructor and then copies the reference.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateAcceptP2PRTransactionDataRequest;

public class ValidateAcceptP2PRTransactionDataParameters extends BaseParameters {

    /**
     * Package-private and not final, so the value set by the constructor can still be replaced by
     * code in this package.
     */
    MobileValidateAcceptP2PRTransactionDataRequest request;

    @SuppressWarnings("unchecked")
    public ValidateAcceptP2PRTransactionDataParameters(final ValidateAcceptP2PRTransactionDataParametersBuilder<?, ?> b) {
        super(b);
        // Copies the builder's reference, so the request instance is shared; it is null if
        // request(...) was never called.
        this.request = b.request;
    }

    public static ValidateAcceptP2PRTransactionDataParametersBuilder<?,?> builder() {
        return new ValidateAcceptP2PRTransactionDataParametersBuilderImpl();
    }

    public MobileValidateAcceptP2PRTransactionDataRequest getRequest() {
        return this.request;
    }

    public static final class ValidateAcceptP2PRTransactionDataParametersBuilderImpl extends
            ValidateAcceptP2PRTransactionDataParametersBuilder<ValidateAcceptP2PRTransactionDataParameters, ValidateAcceptP2PRTransactionDataParametersBuilderImpl> {

        /**
         * Private, so outside this class an instance comes only from builder().
         */
        private ValidateAcceptP2PRTransactionDataParametersBuilderImpl() {
        }

        @Override
        public ValidateAcceptP2PRTransactionDataParametersBuilderImpl self() {
            return this;
        }

        @Override
        public ValidateAcceptP2PRTransactionDataParameters build() {
            return new ValidateAcceptP2PRTransactionDataParameters(this);
        }

    }

    public static abstract class ValidateAcceptP2PRTransactionDataParametersBuilder<C extends ValidateAcceptP2PRTransactionDataParameters, B extends ValidateAcceptP2PRTransactionDataParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private MobileValidateAcceptP2PRTransactionDataRequest request;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B request(final MobileValidateAcceptP2PRTransactionDataRequest request) {
            this.request = request;
            return self();
        }

        @Override
        public String toString() {
            // Builds the text from the base builder's toString() and the request's string form.
            return "ValidateAcceptP2PRTransactionDataParameters.ValidateAcceptP2PRTransactionDataParametersBuilder(super=" + super.toString() + ", request=" + this.request + ")";
        }

    }

}
