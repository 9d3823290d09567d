/*
 * Parameter object holding a bank code and a public key. Unlike the other parameter classes it
 * stands alone: it does not extend BaseParameters, so it carries no extended profile and its
 * builder has no extendedProfile setter. A builder from builder() collects both values, and
 * build() on the Impl copies them into a new instance. Values never set stay null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class CheckVersionParameters {

    private String bankCode;
    private String publicKey;

    public CheckVersionParameters(CheckVersionParametersBuilder<?, ?> b) {
        bankCode = b.bankCode;
        publicKey = b.publicKey;
    }

    public static CheckVersionParametersBuilder<?, ?> builder() {
        return new CheckVersionParametersBuilderImpl();
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * The self-typed generics mirror the other builders, leaving room for subclass builders even
     * though this one has no base builder above it.
     */
    public abstract static class CheckVersionParametersBuilder<C extends CheckVersionParameters, B extends CheckVersionParameters.CheckVersionParametersBuilder<C, B>> {

        private String bankCode;
        private String publicKey;

        public B bankCode(final String bankCode) {
            this.bankCode = bankCode;
            return self();
        }

        public abstract C build();

        public B publicKey(final String publicKey) {
            this.publicKey = publicKey;
            return self();
        }

        public abstract B self();

        @Override
        public String toString() {
            return "CheckVersionParameters.CheckVersionParametersBuilder(bankCode="
                    + bankCode + ", publicKey=" + publicKey + ")";
        }
    }

    /**
     * Concrete builder whose private constructor routes creation through builder().
     */
    public static final class CheckVersionParametersBuilderImpl
            extends
            CheckVersionParametersBuilder<CheckVersionParameters, CheckVersionParametersBuilderImpl> {

        private CheckVersionParametersBuilderImpl() {
        }

        @Override
        public CheckVersionParameters build() {
            return new CheckVersionParameters(this);
        }

        @Override
        public CheckVersionParametersBuilderImpl self() {
            return this;
        }
    }
}
