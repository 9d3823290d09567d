/*
 * Holds an immutable MobileP2PRUserActionRequest and PIN string on top of BaseParameters,
 * assembled with a nested builder. The request and pin setters store values in any order, and
 * build() hands the builder to the constructor, which freezes them into final fields. The abstract
 * generic builder owns the state, and the private-constructor Impl, reachable only through
 * builder(), closes the types.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionRequest;

public class PerformP2PRUserActionParameters extends BaseParameters {

  private final MobileP2PRUserActionRequest request;

  private final String pin;

  /**
   * Copies the request and PIN from the builder after BaseParameters has read it. Nothing is
   * validated, so any value not set is null.
   */
  public PerformP2PRUserActionParameters(final PerformP2PRUserActionParametersBuilder<?, ?> builder) {
    super(builder);
    this.request = builder.request;
    this.pin = builder.pin;
  }

  public static PerformP2PRUserActionParametersBuilder<?, ?> builder() {
    return new PerformP2PRUserActionParametersBuilderImpl();
  }

  public String getPin() {
    return this.pin;
  }

  public MobileP2PRUserActionRequest getRequest() {
    return this.request;
  }

  public static final class PerformP2PRUserActionParametersBuilderImpl extends PerformP2PRUserActionParametersBuilder<PerformP2PRUserActionParameters, PerformP2PRUserActionParametersBuilderImpl> {

    private PerformP2PRUserActionParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformP2PRUserActionParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformP2PRUserActionParameters build() {
      return new PerformP2PRUserActionParameters(this);
    }

  }

  public abstract static class PerformP2PRUserActionParametersBuilder<C extends PerformP2PRUserActionParameters, B extends PerformP2PRUserActionParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private MobileP2PRUserActionRequest request;

    private String pin;

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    /**
     * Replaces any earlier request and returns self(), keeping the chain on the concrete builder
     * type.
     */
    public B request(final MobileP2PRUserActionRequest request) {
      this.request = request;
      return self();
    }

    @Override
    public String toString() {
      return "PerformP2PRUserActionParameters.PerformP2PRUserActionParametersBuilder(super=" + super.toString() + ", request=" + this.request + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
