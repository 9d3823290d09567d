/*
 * Wraps a DownloadRequest together with the BaseParameters data in a final field filled from a
 * builder. The builder's request setter and the base setters each return self(), so they chain in
 * any order before build(), which calls the constructor with the builder itself. The request
 * reference is stored as given, so later changes to that DownloadRequest object show through
 * getRequest().
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import pl.com.bravivex.mobilenet.model.file.DownloadRequest;

public class DownloadParameters extends BaseParameters {

    @Getter
    private final DownloadRequest request;

    public DownloadParameters(DownloadParametersBuilder<?, ?> builder) {
        super(builder);
        this.request = builder.request;
    }

    public static DownloadParametersBuilder<?, ?> builder() {
        return new DownloadParametersBuilderImpl();
    }

    public static abstract class DownloadParametersBuilder<C extends DownloadParameters, B extends DownloadParametersBuilder<C, B>> extends BaseParameters.BaseParametersBuilder<C, B> {
        private DownloadRequest request;

        public abstract C build();

        public B request(DownloadRequest request) {
            this.request = request;
            return self();
        }

        public abstract B self();

        public String toString() {
            return "DownloadParameters.DownloadParametersBuilder(super=" + super.toString() + ", request=" + this.request + ")";
        }
    }

    /**
     * This final concrete builder only fixes both type parameters and answers self() and build()
     * with its own type.
     */
    public static final class DownloadParametersBuilderImpl extends DownloadParametersBuilder<DownloadParameters, DownloadParametersBuilderImpl> {
        private DownloadParametersBuilderImpl() {
        }

        @Override
        public DownloadParametersBuilderImpl self() {
            return this;
        }

        @Override
        public DownloadParameters build() {
            return new DownloadParameters(this);
        }
    }
}
