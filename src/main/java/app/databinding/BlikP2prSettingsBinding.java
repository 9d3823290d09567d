/*
 * Holds final references to the views of a screen built from a colored switch, a heading, a
 * loading background and a receiving-info section with its button, so callers reach them without
 * lookups by id. The concrete subclass finds each view and passes it in, and each field is set
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;

public abstract class BlikP2prSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchColored p2prSwitch;
    @NonNull
    public final LinearLayout loadingBackgroundLayout;
    @NonNull
    public final LinearLayout headingLayout;
    @NonNull
    public final LinearLayout receivingInfoLayout;
    @NonNull
    public final Button receivingInfoButton;

    public BlikP2prSettingsBinding(final Object bindingComponent,
            final View root,
            final SwitchColored p2prSwitch,
            final LinearLayout loadingBackgroundLayout,
            final LinearLayout receivingInfoLayout,
            final Button receivingInfoButton,
            final LinearLayout headingLayout) {
        // Zero local fields, so this layout observes no objects and the subclass has no field
        // changes to react to.
        super(bindingComponent, root, 0);
        this.p2prSwitch = p2prSwitch;
        this.loadingBackgroundLayout = loadingBackgroundLayout;
        this.receivingInfoLayout = receivingInfoLayout;
        this.receivingInfoButton = receivingInfoButton;
        this.headingLayout = headingLayout;
    }
}
