/*
 * Holds an immutable account number string and PIN string on top of BaseParameters, created
 * through a nested builder. builder() gives a fresh Impl, accountNumber and pin store values on
 * it, and build() passes it to the constructor. Both values are plain strings copied without
 * checks. The generic abstract builder keeps the state, while the final Impl binds the types and
 * returns itself from self().
 */
package pl.com.bravivex.mobilenet.model.parameter;

public class PerformInvestmentTerminationParameters extends BaseParameters {

  private final String accountNumber;

  private final String pin;

  /**
   * The superclass consumes the builder first, and then the account number and PIN are copied as
   * given, including null or empty strings.
   */
  public PerformInvestmentTerminationParameters(final PerformInvestmentTerminationParametersBuilder<?, ?> builder) {
    super(builder);
    this.accountNumber = builder.accountNumber;
    this.pin = builder.pin;
  }

  public static PerformInvestmentTerminationParametersBuilder<?, ?> builder() {
    return new PerformInvestmentTerminationParametersBuilderImpl();
  }

  public String getAccountNumber() {
    return this.accountNumber;
  }

  public String getPin() {
    return this.pin;
  }

  public static final class PerformInvestmentTerminationParametersBuilderImpl extends PerformInvestmentTerminationParametersBuilder<PerformInvestmentTerminationParameters, PerformInvestmentTerminationParametersBuilderImpl> {

    private PerformInvestmentTerminationParametersBuilderImpl() {
      // empty constructor
    }

    @Override
    public PerformInvestmentTerminationParametersBuilderImpl self() {
      return this;
    }

    @Override
    public PerformInvestmentTerminationParameters build() {
      return new PerformInvestmentTerminationParameters(this);
    }

  }

  public abstract static class PerformInvestmentTerminationParametersBuilder<C extends PerformInvestmentTerminationParameters, B extends PerformInvestmentTerminationParametersBuilder<C, B>> extends BaseParametersBuilder<C, B> {

    private String accountNumber;

    private String pin;

    /**
     * Calling this again overwrites the previous account number. The return value is the same
     * builder, typed as B, so chaining continues on the concrete builder.
     */
    public B accountNumber(final String accountNumber) {
      this.accountNumber = accountNumber;
      return self();
    }

    public B pin(final String pin) {
      this.pin = pin;
      return self();
    }

    @Override
    public String toString() {
      return "PerformInvestmentTerminationParameters.PerformInvestmentTerminationParametersBuilder(super=" + super.toString() + ", accountNumber=" + this.accountNumber + ", pin=" + this.pin + ")";
    }

    @Override
    public abstract B self();

    public abstract C build();
  }
}
