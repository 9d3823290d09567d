/*
 * Holds final references to a notice's title, message, underline and loading background views,
 * which the concrete subclass finds and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingBackgroundLayout;
    @NonNull
    public final TextView noticeMessageView;
    @NonNull
    public final TextView noticeTitleView;
    /**
     * Typed as a plain View, so any kind of view can fill it.
     */
    @NonNull
    public final View noticeUnderlineView;

    public NoticeBinding(final Object bindingComponent,
            final View root,
            final LinearLayout loadingBackgroundLayout,
            final TextView noticeMessageView,
            final TextView noticeTitleView,
            final View noticeUnderlineView) {
        // No local fields, so nothing is observed and the subclass's onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.loadingBackgroundLayout = loadingBackgroundLayout;
        this.noticeMessageView = noticeMessageView;
        this.noticeTitleView = noticeTitleView;
        this.noticeUnderlineView = noticeUnderlineView;
    }
}
