/*
 * Carries the id of one item to fetch. builder() returns the private Impl, noticeId(...) stores
 * the id and returns self(), and build() passes the builder to the constructor. The constructor
 * lets the base class read the builder before copying noticeId into a final field exposed by
 * Lombok's getter.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;

@Getter
public class GetNoticeParameters extends BaseParameters {

    private final String noticeId;

    public GetNoticeParameters(GetNoticeParametersBuilder<?, ?> builder) {
        super(builder);
        this.noticeId = builder.noticeId;
    }

    public static GetNoticeParametersBuilder<?, ?> builder() {
        return new GetNoticeParametersBuilderImpl();
    }

    public static abstract class GetNoticeParametersBuilder<C extends GetNoticeParameters, B extends GetNoticeParametersBuilder<C, B>>
            extends BaseParametersBuilder<C, B> {
        /**
         * Null until noticeId(...) is called; no format or emptiness check happens on the way to
         * the built object.
         */
        private String noticeId;

        @Override
        public String toString() {
            return "GetNoticeParameters.GetNoticeParametersBuilder(super=" + super.toString() + ", noticeId=" + this.noticeId + ")";
        }

        public abstract C build();

        public B noticeId(final String noticeId) {
            this.noticeId = noticeId;
            return self();
        }

        public abstract B self();
    }

    public static final class GetNoticeParametersBuilderImpl extends GetNoticeParametersBuilder<GetNoticeParameters, GetNoticeParametersBuilderImpl> {

        private GetNoticeParametersBuilderImpl() {
        }

        public GetNoticeParametersBuilderImpl self() {
            return this;
        }

        public GetNoticeParameters build() { return new GetNoticeParameters(this); }
    }

}
