/*
 * Holds an immutable PhoneNumber and PIN string on top of BaseParameters, filled in through a
 * nested builder. A caller gets a builder from builder(), sets values with the chained phoneNumber
 * and pin setters, and ends with build(). build() passes the builder to the constructor, which
 * copies the builder's state into final fields. The abstract builder holds the fields and setters,
 * while the final Impl subclass fixes the generic types and supplies self() and build().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

public class PerformBlikPhoneNumberAliasUnregistrationParameters extends BaseParameters {

  private final PhoneNumber phoneNumber;

  private final String pin;

  /**
   * Passes the builder up to BaseParameters first and then copies this class's two values without
   * any checks, so a value never set on the builder stays null here.
   */
  public PerformBlikPhoneNumberAliasUnregistrationParameters(final PerformBlikPhoneNumberAliasUnregistrationParametersBuilder<?, ?> builder) {
    super(builder);
    this.phoneNumber = builder.phoneNumber;
    this.pin = builder.pin;
  }

  public static PerformBlikPhoneNumberAliasUnregistrationParametersBuilder<?, ?> builder() {
    return new PerformBlikPhoneNumberAliasUnregistrationParametersBuilderImpl();
  }

  public PhoneNumber getPhoneNumber() {
    return this.phoneNumber;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformBlikPhoneNumberAliasUnregistrationParametersBuilderImpl extends PerformBlikPhoneNumberAliasUnregistrationParametersBuilder<PerformBlikPhoneNumberAliasUnregistrationParameters, PerformBlikPhoneNumberAliasUnregistrationParametersBuilderImpl> {

    private PerformBlikPhoneNumberAliasUnregistrationParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformBlikPhoneNumberAliasUnregistrationParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformBlikPhoneNumberAliasUnregistrationParameters build() {
      return new PerformBlikPhoneNumberAliasUnregistrationParameters(this);
    }

  }

  public abstract static class PerformBlikPhoneNumberAliasUnregistrationParametersBuilder<C extends PerformBlikPhoneNumberAliasUnregistrationParameters, B extends PerformBlikPhoneNumberAliasUnregistrationParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PhoneNumber phoneNumber;

    private String pin;

    /**
     * Each setter replaces any earlier value and returns self(), so a chained call keeps the
     * concrete builder type B rather than falling back to this abstract type.
     */
    public B phoneNumber(final PhoneNumber phoneNumber) {
      this.phoneNumber = phoneNumber;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    @Override
    public String toString() {
      return "PerformBlikPhoneNumberAliasUnregistrationParameters.PerformBlikPhoneNumberAliasUnregistrationParametersBuilder(super=" + super.toString() + ", phoneNumber=" + this.phoneNumber + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
