/*
 * Holds a profile id, a bank code and a bank public key as three mutable strings, and unlike the
 * other parameter types here it does not extend BaseParameters. It can be created empty and filled
 * through setters, created in one step with the three-argument constructor, or assembled with its
 * plain builder. The builder's build() passes the three fields to that constructor in order.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.Setter;

public class GetApplicationSettingsParameters {

    @Getter
    @Setter
    private String profileId;

    @Getter
    @Setter
    private String bankCode;

    @Getter
    @Setter
    private String bankPublicKey;

    public GetApplicationSettingsParameters() {
    }

    /**
     * The argument order is profileId, bankCode, bankPublicKey; since all three are Strings,
     * swapping two still compiles without complaint.
     */
    public GetApplicationSettingsParameters(String profileId, String bankCode, String bankPublicKey) {
        this.profileId = profileId;
        this.bankCode = bankCode;
        this.bankPublicKey = bankPublicKey;
    }

    public static GetApplicationSettingsParametersBuilder builder() {
        return new GetApplicationSettingsParametersBuilder();
    }

    /**
     * This builder is neither generic nor self-typed, so each setter returns this builder type
     * directly and build() needs no subclass.
     */
    public static class GetApplicationSettingsParametersBuilder {
        private String profileId;
        private String bankCode;
        private String bankPublicKey;

        public GetApplicationSettingsParameters.GetApplicationSettingsParametersBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetApplicationSettingsParameters.GetApplicationSettingsParametersBuilder bankCode(String bankCode) {
            this.bankCode = bankCode;
            return this;
        }

        public GetApplicationSettingsParameters.GetApplicationSettingsParametersBuilder bankPublicKey(String bankPublicKey) {
            this.bankPublicKey = bankPublicKey;
            return this;
        }

        public GetApplicationSettingsParameters build() {
            return new GetApplicationSettingsParameters(this.profileId, this.bankCode, this.bankPublicKey);
        }

        /**
         * The public key appears in full in the printed builder.
         */
        public String toString() {
            return "GetApplicationSettingsParameters.GetApplicationSettingsParametersBuilder(profileId=" + this.profileId + ", bankCode=" + this.bankCode + ", bankPublicKey=" + this.bankPublicKey + ")";
        }
    }
}
