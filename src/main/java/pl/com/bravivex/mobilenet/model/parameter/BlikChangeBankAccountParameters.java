/*
 * Immutable parameter object bundling a BLIK account-data validation request, a perform-update
 * request and a PIN, plus the inherited extended profile. Both request objects are assigned by
 * reference, so the instance points at the same objects the caller passed to the builder. A caller
 * obtains a builder from builder(), chains the three setters and extendedProfile in any order, and
 * calls build(). That call runs the constructor, which copies the base field and then the subclass
 * fields. Fields left unset come out null.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikAccountDataUpdateRequest;
import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikAccountDataRequest;

@Getter
public class BlikChangeBankAccountParameters extends BaseParameters {

	private final ValidateBlikAccountDataRequest validateBlikAccountDataRequest;
	private final PerformBlikAccountDataUpdateRequest performBlikAccountDataUpdateRequest;
	private final String pin;

	/**
	 * Runs super(b) before reading the subclass fields, following the order of the builder
	 * hierarchy.
	 */
	public BlikChangeBankAccountParameters(
			BlikChangeBankAccountParametersBuilder<?, ?> b) {
		super(b);
		validateBlikAccountDataRequest = b.validateBlikAccountDataRequest;
		performBlikAccountDataUpdateRequest = b.performBlikAccountDataUpdateRequest;
		pin = b.pin;
	}

	public static BlikChangeBankAccountParametersBuilder<?, ?> builder() {
		return new BlikChangeBankAccountParametersBuilderImpl();
	}

	/**
	 * B is bounded by this builder type itself, so every setter returns the caller's concrete
	 * builder without casts.
	 */
	public abstract static class BlikChangeBankAccountParametersBuilder<C extends BlikChangeBankAccountParameters, B extends BlikChangeBankAccountParameters.BlikChangeBankAccountParametersBuilder<C, B>>
			extends BaseParameters.BaseParametersBuilder<C, B> {

		private ValidateBlikAccountDataRequest validateBlikAccountDataRequest;
		private PerformBlikAccountDataUpdateRequest performBlikAccountDataUpdateRequest;
		private String pin;

		@Override
		public abstract C build();

		public B performBlikAccountDataUpdateRequest(
				final PerformBlikAccountDataUpdateRequest performBlikAccountDataUpdateRequest) {
			this.performBlikAccountDataUpdateRequest = performBlikAccountDataUpdateRequest;
			return self();
		}

		public B pin(final String pin) {
			this.pin = pin;
			return self();
		}

		@Override
		public abstract B self();

		public B validateBlikAccountDataRequest(
				final ValidateBlikAccountDataRequest validateBlikAccountDataRequest) {
			this.validateBlikAccountDataRequest = validateBlikAccountDataRequest;
			return self();
		}

		@Override
		public String toString() {
			return "BlikChangeBankAccountParameters.BlikChangeBankAccountParametersBuilder(super="
					+ super.toString()
					+ ", validateBlikAccountDataRequest="
					+ validateBlikAccountDataRequest
					+ ", performBlikAccountDataUpdateRequest="
					+ performBlikAccountDataUpdateRequest
					+ ", pin="
					+ pin
					+ ")";
		}
	}

	/**
	 * Concrete builder that fixes C and B; its private constructor leaves builder() as the entry
	 * point.
	 */
	public static final class BlikChangeBankAccountParametersBuilderImpl
			extends BlikChangeBankAccountParametersBuilder<BlikChangeBankAccountParameters, BlikChangeBankAccountParametersBuilderImpl> {

		private BlikChangeBankAccountParametersBuilderImpl() {
		}

		@Override
		public BlikChangeBankAccountParameters build() {
			return new BlikChangeBankAccountParameters(this);
		}

		@Override
		public BlikChangeBankAccountParametersBuilderImpl self() {
			return this;
		}
	}
}
