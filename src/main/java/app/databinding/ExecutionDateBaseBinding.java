/*
 * Keeps a confirm Button and a TransferExecutionDateEditText in final public fields set from the
 * constructor in that order. The superclass receives obj as the binding component and 0 observable
 * fields, so the binding watches no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;

public abstract class ExecutionDateBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TransferExecutionDateEditText executionDateEditText;

    public ExecutionDateBaseBinding(Object obj, View view, Button button, TransferExecutionDateEditText transferExecutionDateEditText) {
        super(obj, view, 0);
        this.confirmButton = button;
        this.executionDateEditText = transferExecutionDateEditText;
    }
}
