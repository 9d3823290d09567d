/*
 * Bundles an immutable PerformInvestmentProposalRequest and a PIN string with the BaseParameters
 * state, using a nested builder. The chain is builder(), then the performInvestmentProposalRequest
 * and pin setters in any order, then build(). build() constructs the parameters object from the
 * builder's current fields. Only the final Impl subclass can be instantiated, and only through
 * builder(), because its constructor is private.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.investment.PerformInvestmentProposalRequest;

public class PerformInvestmentProposalParameters extends BaseParameters {

  private final PerformInvestmentProposalRequest performInvestmentProposalRequest;

  private final String pin;

  /**
   * Takes its values straight from the builder after the superclass constructor has run. Nothing
   * is validated, so missing values come through as null.
   */
  public PerformInvestmentProposalParameters(final PerformInvestmentProposalParametersBuilder<?, ?> builder) {
    super(builder);
    this.performInvestmentProposalRequest = builder.performInvestmentProposalRequest;
    this.pin = builder.pin;
  }

  public static PerformInvestmentProposalParametersBuilder<?, ?> builder() {
    return new PerformInvestmentProposalParametersBuilderImpl();
  }

  public PerformInvestmentProposalRequest getPerformInvestmentProposalRequest() {
    return this.performInvestmentProposalRequest;
  }

  public String getPin() {
    return this.pin;
  }

  /**
   * Each build() call creates a new parameters object. One builder can therefore produce several
   * objects that all refer to the same request instance it was given.
   */
  public static final class PerformInvestmentProposalParametersBuilderImpl extends PerformInvestmentProposalParametersBuilder<PerformInvestmentProposalParameters, PerformInvestmentProposalParametersBuilderImpl> {

    private PerformInvestmentProposalParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformInvestmentProposalParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformInvestmentProposalParameters build() {
      return new PerformInvestmentProposalParameters(this);
    }

  }

  /**
   * Setters store into private fields read only by the outer constructor. They return B through
   * self(), which the Impl implements as return this.
   */
  public abstract static class PerformInvestmentProposalParametersBuilder<C extends PerformInvestmentProposalParameters, B extends PerformInvestmentProposalParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PerformInvestmentProposalRequest performInvestmentProposalRequest;

    private String pin;

    public B performInvestmentProposalRequest(final PerformInvestmentProposalRequest performInvestmentProposalRequest) {
      this.performInvestmentProposalRequest = performInvestmentProposalRequest;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    @Override
    public String toString() {
      return "PerformInvestmentProposalParameters.PerformInvestmentProposalParametersBuilder(super=" + super.toString() + ", performInvestmentProposalRequest=" + this.performInvestmentProposalRequest + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
