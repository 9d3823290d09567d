/*
 * Carries the filters for a holds lookup: an account number, a card number and a page request. The
 * builder collects all three, and build() passes it to the constructor, which copies them after
 * the base constructor has read the same builder. Lombok's @Getter supplies getAccountNumber() and
 * getPageInfo(). getCardNumber() is written by hand, so readers get an empty string instead of a
 * card number that fails TextUtils2.isNotEmpty.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import app.util2.TextUtils2;

@Getter
public class GetHoldsParameters extends BaseParameters {

    private final String accountNumber;
    private final String cardNumber;
    private final PageRequestInfo pageInfo;

    public GetHoldsParameters(GetHoldsParametersBuilder<?, ?> builder) {
        super(builder);
        this.accountNumber = builder.accountNumber;
        this.cardNumber = builder.cardNumber;
        this.pageInfo = builder.pageInfo;
    }

    public static GetHoldsParametersBuilder<?, ?> builder() {
        return new GetHoldsParametersBuilderImpl();
    }

    /**
     * Lombok does not generate a getter where a method of that name already exists, so this
     * replaces the plain one; the stored field itself keeps whatever the builder held.
     */
    public String getCardNumber() {
        return TextUtils2.isNotEmpty(this.cardNumber) ? this.cardNumber : "";
    }

    public static abstract class GetHoldsParametersBuilder<C extends GetHoldsParameters, B extends GetHoldsParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {
        private String accountNumber;
        private String cardNumber;
        private PageRequestInfo pageInfo;

        public B accountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
            return self();
        }

        public B cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return self();
        }

        public B pageInfo(final PageRequestInfo pageInfo) {
            this.pageInfo = pageInfo;
            return self();
        }

        public abstract C build();

        public abstract B self();

        /**
         * Prints the raw cardNumber, not the empty-string substitute that getCardNumber() can
         * return.
         */
        public String toString() {
            return "GetHoldsParameters.GetHoldsParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ", cardNumber=" + this.cardNumber + ", pageInfo=" + this.pageInfo + ")";
        }
    }

    public static final class GetHoldsParametersBuilderImpl extends GetHoldsParametersBuilder<GetHoldsParameters, GetHoldsParametersBuilderImpl> {

        private GetHoldsParametersBuilderImpl() {
        }

        public GetHoldsParametersBuilderImpl self() {
            return this;
        }

        public GetHoldsParameters build() {
            return new GetHoldsParameters(this);
        }
    }
}
