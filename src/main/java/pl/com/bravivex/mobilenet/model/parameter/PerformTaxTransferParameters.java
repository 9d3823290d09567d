/*
 * Holds an immutable TaxTransferRequest and PIN string on top of BaseParameters, filled through a
 * nested builder. builder() creates a fresh Impl, the pin and taxTransferRequest setters record
 * values, and build() calls the constructor to copy them into final fields. Only the final Impl
 * subclass can be instantiated, and its self() returns the same instance for chaining.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferRequest;

public class PerformTaxTransferParameters extends BaseParameters {

  private final TaxTransferRequest taxTransferRequest;

  private final String pin;

  /**
   * Lets BaseParameters process the builder first, then copies the tax transfer request and PIN
   * unchanged. A value never set is null.
   */
  public PerformTaxTransferParameters(final PerformTaxTransferParametersBuilder<?, ?> builder) {
    super(builder);
    this.taxTransferRequest = builder.taxTransferRequest;
    this.pin = builder.pin;
  }

  public static PerformTaxTransferParametersBuilder<?, ?> builder() {
    return new PerformTaxTransferParametersBuilderImpl();
  }

  public String getPin() {
    return this.pin;
  }

  public TaxTransferRequest getTaxTransferRequest() {
    return this.taxTransferRequest;
  }

  public static final class PerformTaxTransferParametersBuilderImpl extends PerformTaxTransferParametersBuilder<PerformTaxTransferParameters, PerformTaxTransferParametersBuilderImpl> {

    private PerformTaxTransferParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformTaxTransferParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformTaxTransferParameters build() {
      return new PerformTaxTransferParameters(this);
    }

  }

  public abstract static class PerformTaxTransferParametersBuilder<C extends PerformTaxTransferParameters, B extends PerformTaxTransferParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private TaxTransferRequest taxTransferRequest;

    private String pin;

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    /**
     * Overwrites any earlier request on this builder. Objects already built are unaffected,
     * because they keep the reference they were given.
     */
    public B taxTransferRequest(final TaxTransferRequest taxTransferRequest) {
      this.taxTransferRequest = taxTransferRequest;
      return self();
    }

    @Override
    public String toString() {
      return "PerformTaxTransferParameters.PerformTaxTransferParametersBuilder(super=" + super.toString() + ", taxTransferRequest=" + this.taxTransferRequest + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
