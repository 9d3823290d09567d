/*
 * Carries a bank code and a bank public key string in an immutable object built through a
 * self-typed builder. Neither the class nor its builder extends BaseParameters, so the constructor
 * calls no base constructor and the builder's toString() prints only these two fields.
 */
package pl.com.bravivex.mobilenet.model.parameter;

/**
 * Parametry dla punktów POI.
 */
public class PointsOfInterestParameters {

    private final String bankCode;

    private final String bankPublicKey;

    @SuppressWarnings("unchecked")
    public PointsOfInterestParameters(final PointsOfInterestParametersBuilder<?, ?> b) {
        // Both values are taken as the builder holds them at build time; a field never set stays
        // null.
        this.bankCode = b.bankCode;
        this.bankPublicKey = b.bankPublicKey;
    }

    public static PointsOfInterestParametersBuilder<?, ?> builder() {
        return new PointsOfInterestParametersBuilderImpl();
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankPublicKey() {
        return this.bankPublicKey;
    }

    public static final class PointsOfInterestParametersBuilderImpl extends
            PointsOfInterestParametersBuilder<PointsOfInterestParameters, PointsOfInterestParametersBuilderImpl> {

        private PointsOfInterestParametersBuilderImpl() {
        }

        @Override
        public PointsOfInterestParametersBuilderImpl self() {
            return this;
        }

        @Override
        public PointsOfInterestParameters build() {
            return new PointsOfInterestParameters(this);
        }
     }

    /**
     * B names the concrete builder so bankCode(...) and bankPublicKey(...) return it and can be
     * chained in any order before build().
     */
    public static abstract class PointsOfInterestParametersBuilder<C extends PointsOfInterestParameters, B extends PointsOfInterestParametersBuilder<C, B>> {

        private String bankCode;

        private String bankPublicKey;

        public abstract B self();

        public abstract C build();

        public B bankCode(final String bankCode) {
            this.bankCode = bankCode;
            return self();
        }

        public B bankPublicKey(final String bankPublicKey) {
            this.bankPublicKey = bankPublicKey;
            return self();
        }

        @Override
        public String toString() {
            return "PointsOfInterestParameters.PointsOfInterestParametersBuilder(bankCode=" + this.bankCode +
                    ", bankPublicKey=" + this.bankPublicKey + ")";
        }

    }

}
