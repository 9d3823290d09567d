/*
 * Holds the inputs for a novelties request as an immutable value: a GetNoveltiesRequest plus bank
 * code, bank public key and profile id strings. Callers start from builder(), chain setters in any
 * order and finish with build(), which hands the builder to the constructor so each final field is
 * copied once from the builder's matching field. Unlike the other parameter classes here it does
 * not extend BaseParameters, so its builder declares the bank and profile fields itself. No setter
 * or constructor checks its input, so any field never set stays null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.novelty.GetNoveltiesRequest;

public class GetNoveltiesParameters {

    private final GetNoveltiesRequest getNoveltiesRequest;
    private final String bankCode;
    private final String bankPublicKey;
    private final String profileId;

    /**
     * Reads the builder's private fields directly, which Java allows because both classes are
     * nested in the same top-level class. Setting builder fields after this runs does not change
     * an object already built.
     */
    public GetNoveltiesParameters(GetNoveltiesParametersBuilder<?, ?> builder) {
        getNoveltiesRequest = builder.getNoveltiesRequest;
        bankCode = builder.bankCode;
        bankPublicKey = builder.bankPublicKey;
        profileId = builder.profileId;
    }

    /**
     * Returns the wildcard-typed base builder, yet calls still chain, because each setter returns
     * self() and the concrete subclass answers that with itself.
     */
    public static GetNoveltiesParametersBuilder<?, ?> builder() {
        return new GetNoveltiesParametersBuilderImpl();
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankPublicKey() {
        return bankPublicKey;
    }

    public GetNoveltiesRequest getGetNoveltiesRequest() {
        return getNoveltiesRequest;
    }

    public String getProfileId() {
        return profileId;
    }

    public static final class GetNoveltiesParametersBuilderImpl
            extends GetNoveltiesParametersBuilder<GetNoveltiesParameters, GetNoveltiesParametersBuilderImpl> {
        /**
         * Private, so builder() is the only way to obtain this builder.
         */
        private GetNoveltiesParametersBuilderImpl() {}

        /**
         * Each call makes a new instance from the builder's current state, so one builder can
         * produce several objects, and a later setter call affects only objects built after it.
         */
        @Override
        public GetNoveltiesParameters build() {
            return new GetNoveltiesParameters(this);
        }

        @Override
        public GetNoveltiesParametersBuilderImpl self() {
            return this;
        }
    }

    /**
     * Self-typed builder: C is the product type and B the concrete builder, so setters declared
     * here return B instead of this abstract type.
     */
    public abstract static class GetNoveltiesParametersBuilder<C extends GetNoveltiesParameters, B extends GetNoveltiesParametersBuilder<C, B>> {
        private String bankCode;
        private String bankPublicKey;
        private GetNoveltiesRequest getNoveltiesRequest;
        private String profileId;

        /**
         * Lists all four fields, getNoveltiesRequest first, using whatever each value's own
         * toString gives, or null when unset.
         */
        @Override
        public String toString() {
            return "GetNoveltiesParameters.GetNoveltiesParametersBuilder(getNoveltiesRequest=" + getNoveltiesRequest
                    + ", bankCode=" + bankCode + ", bankPublicKey=" + bankPublicKey + ", profileId=" + profileId + ")";
        }

        /**
         * Calling a setter twice keeps the last value; passing null clears an earlier one.
         */
        public B bankCode(String bankCode) {
            this.bankCode = bankCode;
            return self();
        }

        public B bankPublicKey(String bankPublicKey) {
            this.bankPublicKey = bankPublicKey;
            return self();
        }

        public abstract C build();

        public B getNoveltiesRequest(GetNoveltiesRequest getNoveltiesRequest) {
            this.getNoveltiesRequest = getNoveltiesRequest;
            return self();
        }

        public B profileId(String profileId) {
            this.profileId = profileId;
            return self();
        }

        /**
         * Subclasses return this, which lets every setter hand back the concrete builder type
         * without an unchecked cast.
         */
        public abstract B self();
    }
}
