/*
 * Holds a single LocalDate execution date in an immutable object built through a self-typed
 * builder that extends the base parameters builder. A caller gets the builder from builder(), sets
 * the date, and calls build(), which passes the builder to the constructor; the constructor runs
 * the base constructor and then copies the date.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import java.time.LocalDate;

public class TaxFormCodeParameters extends BaseParameters {

    private final LocalDate executionDate;

    @SuppressWarnings("unchecked")
    public TaxFormCodeParameters(final TaxFormCodeParametersBuilder<?, ?> b) {
        super(b);
        // LocalDate is immutable, so copying the reference fixes the value; if executionDate(...)
        // was never called it is null.
        this.executionDate = b.executionDate;
    }

    public static TaxFormCodeParametersBuilder<?, ?> builder() {
        return new TaxFormCodeParametersBuilderImpl();
    }

    public LocalDate getExecutionDate() {
        return this.executionDate;
    }

    public static final class TaxFormCodeParametersBuilderImpl extends
            TaxFormCodeParametersBuilder<TaxFormCodeParameters, TaxFormCodeParametersBuilderImpl> {

        private TaxFormCodeParametersBuilderImpl() {
        }

        @Override
        public TaxFormCodeParametersBuilderImpl self() {
            return this;
        }

        @Override
        public TaxFormCodeParameters build() {
            return new TaxFormCodeParameters(this);
        }
    }

    public static abstract class TaxFormCodeParametersBuilder<C extends TaxFormCodeParameters, B extends TaxFormCodeParametersBuilder<C, B>>
            extends BaseParameters.BaseParametersBuilder<C, B> {

        private LocalDate executionDate;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        /**
         * Returns self(), typed as the concrete builder B, so calls chain into build() without
         * casts.
         */
        public B executionDate(final LocalDate executionDate) {
            this.executionDate = executionDate;
            return self();
        }

        @Override
        public String toString() {
            return "TaxFormCodeParameters.TaxFormCodeParametersBuilder(super=" + super.toString() + ", executionDate=" + this.executionDate + ")";
        }
    }

}
