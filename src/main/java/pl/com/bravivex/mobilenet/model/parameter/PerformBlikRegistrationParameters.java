/*
 * Holds an immutable PerformBlikRegistrationRequest and PIN string on top of BaseParameters, built
 * through a nested builder. builder() returns a fresh Impl, the chained setters store values on
 * it, and build() calls the constructor with that builder. The constructor reads the builder's
 * private fields directly. The generic abstract builder carries the state, and the final Impl only
 * binds C and B to concrete types and implements self() and build().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikRegistrationRequest;

public class PerformBlikRegistrationParameters extends BaseParameters {

  private final PerformBlikRegistrationRequest performBlikRegistrationRequest;

  private final String pin;

  /**
   * Copies the request and PIN by reference with no validation. If a value was not set before
   * build(), the field is null, and a later setter call on the same builder does not affect an
   * object already built.
   */
  public PerformBlikRegistrationParameters(final PerformBlikRegistrationParametersBuilder<?, ?> builder) {
    super(builder);
    this.performBlikRegistrationRequest = builder.performBlikRegistrationRequest;
    this.pin = builder.pin;
  }

  public static PerformBlikRegistrationParametersBuilder<?, ?> builder() {
    return new PerformBlikRegistrationParametersBuilderImpl();
  }

  public PerformBlikRegistrationRequest getPerformBlikRegistrationRequest() {
    return this.performBlikRegistrationRequest;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformBlikRegistrationParametersBuilderImpl extends PerformBlikRegistrationParametersBuilder<PerformBlikRegistrationParameters, PerformBlikRegistrationParametersBuilderImpl> {

    private PerformBlikRegistrationParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformBlikRegistrationParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformBlikRegistrationParameters build() {
      return new PerformBlikRegistrationParameters(this);
    }

  }

  /**
   * B is bound to the builder's own subclass so that setters declared here can return the most
   * specific builder type. C names the product type that build() must return.
   */
  public abstract static class PerformBlikRegistrationParametersBuilder<C extends PerformBlikRegistrationParameters, B extends PerformBlikRegistrationParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PerformBlikRegistrationRequest performBlikRegistrationRequest;

    private String pin;

    public B performBlikRegistrationRequest(final PerformBlikRegistrationRequest performBlikRegistrationRequest) {
      this.performBlikRegistrationRequest = performBlikRegistrationRequest;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    @Override
    public String toString() {
      return "PerformBlikRegistrationParameters.PerformBlikRegistrationParametersBuilder(super=" + super.toString() + ", performBlikRegistrationRequest=" + this.performBlikRegistrationRequest + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
