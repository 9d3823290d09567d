/*
 * Holds an immutable PerformTopUpTransferRequest and PIN string on top of BaseParameters, created
 * through a nested builder. The chain is builder(), then the performTopUpTransferRequest and pin
 * setters, then build(). build() passes the builder to the public constructor, which reads its
 * private fields directly. The generic abstract builder holds state and setters, while the final
 * Impl binds the generic types and supplies self() and build().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.PerformTopUpTransferRequest;

public class PerformTopUpTransferParameters extends BaseParameters {

  private final PerformTopUpTransferRequest performTopUpTransferRequest;

  private final String pin;

  /**
   * Calls the superclass constructor with the builder, then copies the request and PIN with no
   * validation, so an unset builder value yields null.
   */
  public PerformTopUpTransferParameters(final PerformTopUpTransferParametersBuilder<?, ?> builder) {
    super(builder);
    this.performTopUpTransferRequest = builder.performTopUpTransferRequest;
    this.pin = builder.pin;
  }

  public static PerformTopUpTransferParametersBuilder<?, ?> builder() {
    return new PerformTopUpTransferParametersBuilderImpl();
  }

  public PerformTopUpTransferRequest getPerformTopUpTransferRequest() {
    return this.performTopUpTransferRequest;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformTopUpTransferParametersBuilderImpl extends PerformTopUpTransferParametersBuilder<PerformTopUpTransferParameters, PerformTopUpTransferParametersBuilderImpl> {

    private PerformTopUpTransferParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformTopUpTransferParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformTopUpTransferParameters build() {
      return new PerformTopUpTransferParameters(this);
    }

  }

  public abstract static class PerformTopUpTransferParametersBuilder<C extends PerformTopUpTransferParameters, B extends PerformTopUpTransferParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PerformTopUpTransferRequest performTopUpTransferRequest;

    private String pin;

    /**
     * Stores the request and returns self(), so the next call in a chain still sees the concrete
     * builder type B.
     */
    public B performTopUpTransferRequest(final PerformTopUpTransferRequest performTopUpTransferRequest) {
      this.performTopUpTransferRequest = performTopUpTransferRequest;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    /**
     * Lists the superclass text, the request and the PIN as plain text, with null shown for any
     * value not yet set.
     */
    @Override
    public String toString() {
      return "PerformTopUpTransferParameters.PerformTopUpTransferParametersBuilder(super=" + super.toString() + ", performTopUpTransferRequest=" + this.performTopUpTransferRequest + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
