/*
 * Bundles a transfer request object and a separate PIN string into one immutable parameter object.
 * Callers start with builder(), which returns the concrete Impl builder, set values through the
 * chained setters of the abstract builder, and finish with build(), which passes the builder
 * itself to the constructor. The constructor reads the builder's private fields directly, which
 * Java allows because all these types are nested in one top-level class.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.PerformEvneLinRequest;

/**
 * Parametry potrzebne do wykonania przelewu VAT.
 */
public class PerformEvneLinParameters extends BaseParameters {

    /**
     * Holds the same reference the builder held, so the request object is shared, not copied; it
     * is null when the builder setter was never called.
     */
    private final PerformEvneLinRequest performEvneLinRequest;

    private final String pin;

    @SuppressWarnings("unchecked")
    public PerformEvneLinParameters(final PerformEvneLinParametersBuilder<?, ?> b) {
        // The base constructor must run first, before either field of this class is assigned.
        super(b);
        this.performEvneLinRequest = b.performEvneLinRequest;
        this.pin = b.pin;
    }

    public static PerformEvneLinParametersBuilder<?, ?> builder() {
        return new PerformEvneLinParametersBuilderImpl();
    }

    public PerformEvneLinRequest getPerformEvneLinRequest() {
        return this.performEvneLinRequest;
    }

    public String getPin() {
        return this.pin;
    }

    public static final class PerformEvneLinParametersBuilderImpl extends
            PerformEvneLinParametersBuilder<PerformEvneLinParameters, PerformEvneLinParametersBuilderImpl> {

        private PerformEvneLinParametersBuilderImpl() {
        }

        @Override
        public PerformEvneLinParametersBuilderImpl self() {
            return this;
        }

        @Override
        public PerformEvneLinParameters build() {
            return new PerformEvneLinParameters(this);
        }
    }

    /**
     * C is the product type and B the concrete builder type, so each setter here can return B and
     * a chain keeps the subclass type through to build().
     */
    public static abstract class PerformEvneLinParametersBuilder<C extends PerformEvneLinParameters, B extends PerformEvneLinParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private PerformEvneLinRequest performEvneLinRequest;

        private String pin;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B performEvneLinRequest(final PerformEvneLinRequest performEvneLinRequest) {
            this.performEvneLinRequest = performEvneLinRequest;
            return self();
        }

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public String toString() {
            return "PerformEvneLinParameters.PerformEvneLinParametersBuilder(super=" +
                    super.toString() + ", performEvneLinRequest=" + this.performEvneLinRequest +
                    ", pin=" + this.pin + ")";
        }

    }

}
