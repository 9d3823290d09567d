/*
 * Holds the current and a new PIN string for a PIN change, built through a fluent self-typed
 * builder. Both values are copied from the builder once, inside the constructor, so later setter
 * calls on the same builder do not change an object already built.
 */
package pl.com.bravivex.mobilenet.model.parameter;

/**
 * Parametry potrzebne do zmiany kodu PIN.
 */
public class PinParameters extends BaseParameters {

    private final String newPin;

    private final String pin;

    @SuppressWarnings("unchecked")
    public PinParameters(final PinParametersBuilder<?, ?> b) {
        super(b);
        // Unset builder fields arrive here as null and no check is made, so
        // builder().pin("a").build() gives getPin() "a" and getNewPin() null.
        this.pin = b.pin;
        this.newPin = b.newPin;
    }

    public static PinParametersBuilder<?, ?> builder() {
        return new PinParametersBuilderImpl();
    }

    public String getNewPin() {
        return this.newPin;
    }

    public String getPin() {
        return this.pin;
    }

    public static final class PinParametersBuilderImpl extends PinParametersBuilder<PinParameters, PinParametersBuilderImpl> {

        private PinParametersBuilderImpl() {
        }

        @Override
        public PinParametersBuilderImpl self() {
            return this;
        }

        @Override
        public PinParameters build() {
            return new PinParameters(this);
        }

    }

    public static abstract class PinParametersBuilder<C extends PinParameters, B extends PinParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private String newPin;

        private String pin;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        /**
         * Returning self() rather than this lets the chain keep the concrete builder type B.
         */
        public B newPin(final String newPin) {
            this.newPin = newPin;
            return self();
        }

        public B pin(final String pin) {
            this.pin = pin;
            return self();
        }

        @Override
        public String toString() {
            return "PinParameters.PinParametersBuilder(super=" + super.toString() + ", pin=" + this.pin + ", newPin=" +
                    this.newPin + ")";
        }

    }

}
