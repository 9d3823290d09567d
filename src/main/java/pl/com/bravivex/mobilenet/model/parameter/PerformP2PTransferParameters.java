/*
 * Carries an immutable PerformP2PTransferRequest plus a PIN string on top of BaseParameters. A
 * caller takes builder(), sets the request and PIN through chained setters, and calls build().
 * build() runs the constructor, which copies both values from the builder. The abstract builder is
 * generic over the product C and its own subtype B. The final Impl fixes both types and implements
 * self() and build().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.PerformP2PTransferRequest;

public class PerformP2PTransferParameters extends BaseParameters {

  private final PerformP2PTransferRequest performP2PTransferRequest;

  private final String pin;

  /**
   * The superclass constructor runs first with the same builder. Then both fields are read
   * directly from the builder without any checks, so values left unset become null.
   */
  public PerformP2PTransferParameters(final PerformP2PTransferParametersBuilder<?, ?> builder) {
    super(builder);
    this.performP2PTransferRequest = builder.performP2PTransferRequest;
    this.pin = builder.pin;
  }

  public static PerformP2PTransferParametersBuilder<?, ?> builder() {
    return new PerformP2PTransferParametersBuilderImpl();
  }

  public PerformP2PTransferRequest getPerformP2PTransferRequest() {
    return this.performP2PTransferRequest;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformP2PTransferParametersBuilderImpl extends PerformP2PTransferParametersBuilder<PerformP2PTransferParameters, PerformP2PTransferParametersBuilderImpl> {

    private PerformP2PTransferParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformP2PTransferParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformP2PTransferParameters build() {
      return new PerformP2PTransferParameters(this);
    }

  }

  /**
   * The recursive bound on B lets setters declared on this abstract class return the subclass
   * type, so chains work unchanged for any subclass builder.
   */
  public abstract static class PerformP2PTransferParametersBuilder<C extends
      PerformP2PTransferParameters, B extends PerformP2PTransferParametersBuilder<C, B>>
      extends BaseParametersBuilder<C, B> {

    private PerformP2PTransferRequest performP2PTransferRequest;

    private String pin;

    public B performP2PTransferRequest(final PerformP2PTransferRequest performP2PTransferRequest) {
      this.performP2PTransferRequest = performP2PTransferRequest;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    @Override
    public String toString() {
      // Builds text from the superclass's toString followed by the request and the PIN as plain
      // text. Fields not yet set print as null.
      return "PerformP2PTransferParameters.PerformP2PTransferParametersBuilder(super="
          + super.toString() + ", performP2PTransferRequest=" + this.performP2PTransferRequest
          + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
