/*
 * Wraps one settings update request object in an immutable parameter object that extends
 * BaseParameters and is created through its builder. builder() returns the final Impl, whose
 * private constructor keeps other code from creating it directly; the request setter stores the
 * object and returns self(), and build() gives the builder to the constructor. The constructor
 * passes the builder to the base constructor and then takes the stored request reference.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings.UpdateAvailableFundsPercentSettingsRequest;

public class UpdateAvailableFundsPercentSettingsParameters extends BaseParameters {

    private final UpdateAvailableFundsPercentSettingsRequest updateAvailableFundsPercentSettingsRequest;

    @SuppressWarnings("unchecked")
    public UpdateAvailableFundsPercentSettingsParameters(final UpdateAvailableFundsPercentSettingsParametersBuilder<?, ?> b) {
        super(b);
        // The reference is kept as is, so the built object and the builder share one request
        // instance; a never-set request is null.
        this.updateAvailableFundsPercentSettingsRequest = b.updateAvailableFundsPercentSettingsRequest;
    }

    public static UpdateAvailableFundsPercentSettingsParametersBuilder<?, ?> builder() {
        return new UpdateAvailableFundsPercentSettingsParametersBuilderImpl();
    }

    public UpdateAvailableFundsPercentSettingsRequest getUpdateAvailableFundsPercentSettingsRequest() {
        return this.updateAvailableFundsPercentSettingsRequest;
    }

    public static final class UpdateAvailableFundsPercentSettingsParametersBuilderImpl extends
            UpdateAvailableFundsPercentSettingsParametersBuilder<UpdateAvailableFundsPercentSettingsParameters, UpdateAvailableFundsPercentSettingsParametersBuilderImpl> {

        private UpdateAvailableFundsPercentSettingsParametersBuilderImpl() {
        }

        @Override
        public UpdateAvailableFundsPercentSettingsParametersBuilderImpl self() {
            return this;
        }

        @Override
        public UpdateAvailableFundsPercentSettingsParameters build() {
            return new UpdateAvailableFundsPercentSettingsParameters(this);
        }

    }

    /**
     * The recursive bound on B means self() and the setter here return the concrete builder type,
     * so no cast is needed before build(), which returns C.
     */
    public static abstract class UpdateAvailableFundsPercentSettingsParametersBuilder<C extends UpdateAvailableFundsPercentSettingsParameters, B extends UpdateAvailableFundsPercentSettingsParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private UpdateAvailableFundsPercentSettingsRequest updateAvailableFundsPercentSettingsRequest;

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        public B updateAvailableFundsPercentSettingsRequest(final UpdateAvailableFundsPercentSettingsRequest updateAvailableFundsPercentSettingsRequest) {
            this.updateAvailableFundsPercentSettingsRequest = updateAvailableFundsPercentSettingsRequest;
            return self();
        }

        @Override
        public String toString() {
            // The output embeds the base builder's toString() under super= and then the request's
            // own string form, which may be null.
            return "UpdateAvailableFundsPercentSettingsParameters.UpdateAvailableFundsPercentSettingsParametersBuilder(super=" +
                    super.toString() + ", updateAvailableFundsPercentSettingsRequest=" + this.updateAvailableFundsPercentSettingsRequest + ")";
        }

    }

}
