/*
 * Carries an immutable PerformDomesticTransferRequest together with a PIN string on top of
 * BaseParameters. Values are collected on a nested builder and frozen by build(). build() passes
 * the builder to the public constructor, which reads both fields after BaseParameters has handled
 * the same builder. The abstract builder defines state, setters and toString, and its final Impl
 * subclass closes the generic types.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.PerformDomesticTransferRequest;

public class PerformDomesticTransferParameters extends BaseParameters {

  private final PerformDomesticTransferRequest performDomesticTransferRequest;

  private final String pin;

  /**
   * Runs the BaseParameters constructor before reading this class's fields. Neither the request
   * nor the PIN is checked, so an unset builder value ends up as null.
   */
  public PerformDomesticTransferParameters(final PerformDomesticTransferParametersBuilder<?, ?> builder) {
    super(builder);
    this.performDomesticTransferRequest = builder.performDomesticTransferRequest;
    this.pin = builder.pin;
  }

  public static PerformDomesticTransferParametersBuilder<?, ?> builder() {
    return new PerformDomesticTransferParametersBuilderImpl();
  }

  public PerformDomesticTransferRequest getPerformDomesticTransferRequest() {
    return this.performDomesticTransferRequest;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformDomesticTransferParametersBuilderImpl extends PerformDomesticTransferParametersBuilder<PerformDomesticTransferParameters, PerformDomesticTransferParametersBuilderImpl> {

    private PerformDomesticTransferParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformDomesticTransferParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformDomesticTransferParameters build() {
      return new PerformDomesticTransferParameters(this);
    }

  }

  public abstract static class PerformDomesticTransferParametersBuilder<C extends PerformDomesticTransferParameters, B extends PerformDomesticTransferParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PerformDomesticTransferRequest performDomesticTransferRequest;

    private String pin;

    public B performDomesticTransferRequest(final PerformDomesticTransferRequest performDomesticTransferRequest) {
      this.performDomesticTransferRequest = performDomesticTransferRequest;
      return self();
    }

    /**
     * Setting the PIN twice keeps only the last value. Returning self() lets calls such as
     * pin(x).performDomesticTransferRequest(r) chain on the concrete type.
     */
    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    /**
     * Prints the superclass text, then the request and the PIN as plain text, with null shown for
     * any field still unset.
     */
    @Override
    public String toString() {
      return "PerformDomesticTransferParameters.PerformDomesticTransferParametersBuilder(super=" + super.toString() + ", performDomesticTransferRequest=" + this.performDomesticTransferRequest + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
