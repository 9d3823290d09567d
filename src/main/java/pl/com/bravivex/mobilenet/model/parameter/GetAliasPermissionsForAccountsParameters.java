/*
 * Wraps a PermissionsForAccountsRequest with the BaseParameters data. The object is assembled
 * through builder(): the returned Impl collects request and the base values through setters that
 * each return self(). build() gives the builder to the constructor, which runs super(builder)
 * before copying request. Only a getter is exposed for request, so it can't be replaced from
 * outside after construction, even though the field is not final.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PermissionsForAccountsRequest;

public class GetAliasPermissionsForAccountsParameters extends BaseParameters {

    /**
     * Holds the exact request object passed to the builder, not a copy, so later changes to that
     * object show through getRequest().
     */
    @Getter
    private PermissionsForAccountsRequest request;

    public GetAliasPermissionsForAccountsParameters(GetAliasPermissionsForAccountsParametersBuilder<?, ?> builder) {
        super(builder);
        this.request = builder.request;
    }

    public static GetAliasPermissionsForAccountsParametersBuilder<?, ?> builder() {
        return new GetAliasPermissionsForAccountsParametersBuilderImpl();
    }

    public static abstract class GetAliasPermissionsForAccountsParametersBuilder<C extends GetAliasPermissionsForAccountsParameters, B extends GetAliasPermissionsForAccountsParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private PermissionsForAccountsRequest request;

        public abstract C build();

        public B request(final PermissionsForAccountsRequest request) {
            this.request = request;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "GetAliasPermissionsForAccountsParameters.GetAliasPermissionsForAccountsParametersBuilder(super=" + super.toString() + ", request=" + this.request + ")";
        }
    }

    /**
     * With the constructor private, builder() is the only way shown to obtain this builder.
     */
    public static final class GetAliasPermissionsForAccountsParametersBuilderImpl extends GetAliasPermissionsForAccountsParametersBuilder<GetAliasPermissionsForAccountsParameters, GetAliasPermissionsForAccountsParametersBuilderImpl> {
        private GetAliasPermissionsForAccountsParametersBuilderImpl() {
        }

        @Override
        public GetAliasPermissionsForAccountsParametersBuilderImpl self() {
            return this;
        }

        @Override
        public GetAliasPermissionsForAccountsParameters build() {
            return new GetAliasPermissionsForAccountsParameters(this);
        }
    }
}
