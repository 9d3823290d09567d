package validation;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Checks one form field described by a {@link ValidationData} and shows or hides its error label.
 */
public final class FieldValidator {

    private FieldValidator() {
    }

    /**
     * With a comparator set, source and target are compared with whitespace removed and equal
     * values fail with the comparator's message. Otherwise the field text is run through the
     * validators in list order and the first one that fails decides the message. A passing field
     * always clears and hides its error label; a failing one shows the message only when showError
     * is set.
     */
    public static boolean validate(ValidationData data) {
        String message = null;
        if (data.comparator != null) {
            String source = data.source == null ? "" : data.source.replaceAll("\\s", "");
            String target = data.target == null ? "" : data.target.replaceAll("\\s", "");
            if (source.equals(target)) {
                message = data.comparator.message;
            }
        } else if (data.validators != null) {
            String value = data.inputComponent.getText() == null ? "" : data.inputComponent.getText().toString();
            for (Validator validator : data.validators) {
                if (!validator.validate(value)) {
                    message = validator.errorMessage;
                    break;
                }
            }
        }
        if (message == null) {
            if (data.errorComponent != null) {
                data.errorComponent.setText("");
                data.errorComponent.setVisibility(View.GONE);
            }
            return true;
        }
        if (data.showError && data.errorComponent != null) {
            data.errorComponent.setText(message);
            data.errorComponent.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Empties and hides an error label.
     */
    public static void clearError(TextView errorView) {
        errorView.setText("");
        errorView.setVisibility(View.GONE);
    }

    /**
     * The messages of one field as the text of its error label, one message per line.
     */
    public static String formatMessages(List<String> messages) {
        return String.join("\n", messages);
    }
}
