/*
 * Wraps a single immutable PerformOwnTransferRequest on top of BaseParameters. Unlike the other
 * parameter types here, it has no PIN field. The request is set on a nested builder with
 * performOwnTransferRequest and captured when build() passes that builder to the constructor. The
 * final Impl subclass provides self() and build() for the generic abstract builder.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.PerformOwnTransferRequest;

public class PerformOwnTransferParameters extends BaseParameters {

  private final PerformOwnTransferRequest performOwnTransferRequest;

  /**
   * Runs the BaseParameters constructor with the same builder, then copies the one request
   * reference, which is null if it was never set.
   */
  public PerformOwnTransferParameters(final PerformOwnTransferParametersBuilder<?, ?> builder) {
    super(builder);
    this.performOwnTransferRequest = builder.performOwnTransferRequest;
  }

  public static PerformOwnTransferParametersBuilder<?, ?> builder() {
    return new PerformOwnTransferParametersBuilderImpl();
  }

  public PerformOwnTransferRequest getPerformOwnTransferRequest() {
    return this.performOwnTransferRequest;
  }

  public static final class PerformOwnTransferParametersBuilderImpl extends PerformOwnTransferParametersBuilder<PerformOwnTransferParameters, PerformOwnTransferParametersBuilderImpl> {

    private PerformOwnTransferParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformOwnTransferParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformOwnTransferParameters build() {
      return new PerformOwnTransferParameters(this);
    }

  }

  public abstract static class PerformOwnTransferParametersBuilder<C extends PerformOwnTransferParameters, B extends PerformOwnTransferParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private PerformOwnTransferRequest performOwnTransferRequest;

    public B performOwnTransferRequest(final PerformOwnTransferRequest performOwnTransferRequest) {
      this.performOwnTransferRequest = performOwnTransferRequest;
      return self();
    }

    /**
     * self() and build() are redeclared abstract here, so every concrete builder must implement
     * them. The Impl returns this and a new parameters object, respectively.
     */
    @Override
    public abstract B self();

    @Override
    public String toString() {
      return "PerformOwnTransferParameters.PerformOwnTransferParametersBuilder(super=" + super.toString() + ", performOwnTransferRequest=" + this.performOwnTransferRequest + ")";
    }

    @Override
    public abstract C build();

  }
}
