/*
 * Carries a list of dashboard item requests to be fetched together. The builder stores the list
 * reference given to dashboardItemRequestList(...), and build() passes the builder to the
 * constructor. The constructor assigns that same reference after the base constructor reads the
 * builder. Because nothing copies the list, additions the caller makes to it after build() show up
 * through getDashboardItemRequestList().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import java.util.List;

import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemRequest;

@Getter
public class GetDashboardParameters extends BaseParameters {

    /**
     * Null when the setter was never called; an empty list passes through unchanged, since no size
     * check happens here.
     */
    private final List<DashboardItemRequest> dashboardItemRequestList;

    public GetDashboardParameters(GetDashboardParametersBuilder<?, ?> builder) {
        super(builder);
        this.dashboardItemRequestList = builder.dashboardItemRequestList;
    }

    public static GetDashboardParametersBuilder<?, ?> builder() {
        return new GetDashboardParametersBuilderImpl();
    }

    public static abstract class GetDashboardParametersBuilder<C extends GetDashboardParameters, B extends GetDashboardParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {

        private List<DashboardItemRequest> dashboardItemRequestList;

        @Override
        public String toString() {
            return "GetDashboardParameters.GetDashboardParametersBuilder(super=" + super.toString() + ", dashboardItemRequestList=" + this.dashboardItemRequestList + ")";
        }

        public B dashboardItemRequestList(List<DashboardItemRequest> dashboardItemRequestList) {
            this.dashboardItemRequestList = dashboardItemRequestList;
            return self();
        }

        public abstract C build();

        public abstract B self();
    }

    public static final class GetDashboardParametersBuilderImpl extends GetDashboardParametersBuilder<GetDashboardParameters, GetDashboardParametersBuilderImpl> {

        /**
         * Private, so outside code gets this Impl only from builder().
         */
        private GetDashboardParametersBuilderImpl() {
        }

        public GetDashboardParametersBuilderImpl self() {
            return this;
        }

        public GetDashboardParameters build() {
            return new GetDashboardParameters(this);
        }
    }
}
