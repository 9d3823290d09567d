/*
 * Wraps a MsisdnAliasVerificationRequest with the inherited BaseParameters values in an object
 * made through a fluent builder. The request setter stores the value and returns self(), so it can
 * sit anywhere in a chain with the inherited setters. Then build() passes the builder to the
 * constructor, which keeps the request in a final field.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationRequest;

@Getter
public class VerifyPhoneNumberListParameters extends BaseParameters {

    private final MsisdnAliasVerificationRequest msisdnAliasVerificationRequest;

    public VerifyPhoneNumberListParameters(VerifyPhoneNumberListParametersBuilder<?, ?> builder) {
        super(builder);
        // Reads the builder's field directly, which the enclosing class may do even though the
        // field is private.
        this.msisdnAliasVerificationRequest = builder.msisdnAliasVerificationRequest;
    }

    public static VerifyPhoneNumberListParametersBuilder<?, ?> builder() {
        return new VerifyPhoneNumberListParametersBuilderImpl();
    }

    @ToString(callSuper = true)
    public static abstract class VerifyPhoneNumberListParametersBuilder<C extends VerifyPhoneNumberListParameters, B extends VerifyPhoneNumberListParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private MsisdnAliasVerificationRequest msisdnAliasVerificationRequest;

        /**
         * Declared abstract here and supplied by the final nested builder, which returns a new
         * VerifyPhoneNumberListParameters.
         */
        public abstract C build();

        public B msisdnAliasVerificationRequest(MsisdnAliasVerificationRequest msisdnAliasVerificationRequest) {
            this.msisdnAliasVerificationRequest = msisdnAliasVerificationRequest;
            return self();
        }

        public abstract B self();
    }

    public static final class VerifyPhoneNumberListParametersBuilderImpl extends VerifyPhoneNumberListParametersBuilder<VerifyPhoneNumberListParameters, VerifyPhoneNumberListParametersBuilderImpl> {
        private VerifyPhoneNumberListParametersBuilderImpl() {
        }

        @Override
        public VerifyPhoneNumberListParameters build() {
            return new VerifyPhoneNumberListParameters(this);
        }

        @Override
        public VerifyPhoneNumberListParametersBuilderImpl self() {
            return this;
        }
    }

}
