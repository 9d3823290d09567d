/*
 * Parameter object carrying a card number and an account number beside the inherited extended
 * profile. It follows the shared builder hierarchy but declares its getters by hand. Its fields
 * have no setters, so after construction they can change only within the class. build() on the
 * Impl passes the builder to the constructor, which copies the base field and then its own.
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class CardLimitsParameters extends BaseParameters {
	
	private String cardNumber;
	private String accountNumber;

	/**
	 * Either number may be null if its setter was never called on the builder.
	 */
	public CardLimitsParameters(CardLimitsParametersBuilder<?, ?> b) {
		super(b);
		cardNumber = b.cardNumber;
		accountNumber = b.accountNumber;
	}

	public static CardLimitsParametersBuilder<?, ?> builder() {
		return new CardLimitsParametersBuilderImpl();
	}
	
	public String getCardNumber() {
		return cardNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public abstract static class CardLimitsParametersBuilder<C extends CardLimitsParameters, B extends CardLimitsParameters.CardLimitsParametersBuilder<C, B>>
			extends BaseParameters.BaseParametersBuilder<C, B> {
		
		private String cardNumber;
		private String accountNumber;

		@Override
		public abstract C build();
		
		public B cardNumber(final String cardNumber) {
			this.cardNumber = cardNumber;
			return self();
		}

		public B accountNumber(final String accountNumber) {
			this.accountNumber = accountNumber;
			return self();
		}

		@Override
		public abstract B self();

		@Override
		public String toString() {
			return "CardLimitsParameters.CardLimitsParametersBuilder(super="
					+ super.toString() + ", cardNumber=" + cardNumber
					+ ", accountNumber=" + accountNumber +")";
		}
		
	}
	
	/**
	 * Fixes C and B to the concrete types, so the setters chain without casts.
	 */
	public static final class CardLimitsParametersBuilderImpl
	extends CardLimitsParametersBuilder<CardLimitsParameters,CardLimitsParametersBuilderImpl> {

		private CardLimitsParametersBuilderImpl() {
		}

		@Override
		public CardLimitsParameters build() {
			return new CardLimitsParameters(this);
		}

		@Override
		public CardLimitsParametersBuilderImpl self() {
			return this;
		}
	}
}
