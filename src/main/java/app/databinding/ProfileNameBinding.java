/*
 * Holds final references to a profile-name text field and its button, supplied by the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileNameBinding extends ViewDataBinding {
    @NonNull
    public final Button profileNameButton;
    @NonNull
    public final EditText profileNameField;

    public ProfileNameBinding(final Object bindingComponent,
            final View root,
            final Button profileNameButton,
            final EditText profileNameField) {
        // Zero local fields: no observable data is tracked for these two views.
        super(bindingComponent, root, 0);
        this.profileNameButton = profileNameButton;
        this.profileNameField = profileNameField;
    }
}
