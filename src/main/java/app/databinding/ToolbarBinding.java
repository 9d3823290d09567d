/*
 * Stores the toolbar's views: a logo image, a navigation button, a badge view and the Toolbar
 * itself. It observes no fields (its local field count is zero). Callers pass the views in
 * constructor order, which here matches the field declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ru.nikartm.support.ImageBadgeView;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageButton navigationButton;
    @NonNull
    public final ImageBadgeView badgeView;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, ImageView logoImage, ImageButton navigationButton, ImageBadgeView badgeView, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.navigationButton = navigationButton;
        this.badgeView = badgeView;
        this.toolbar = toolbar;
    }
}
