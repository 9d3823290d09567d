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
     * validators in list order and the first one that fails decides the message. A failing field
     * shows the message only when showError is set; a passing one clears and hides its label, without
     * showError only when the label holds one of its own rules' messages.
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
            // without showError a passing field takes back only its own rules' message: one set
            // elsewhere (a server's reply, the phone number's lookup) stays
            if (data.errorComponent != null && (data.showError || isOwnMessage(data))) {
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

    private static boolean isOwnMessage(ValidationData data) {
        String shown = data.errorComponent.getText().toString();
        if (data.comparator != null) {
            return shown.equals(data.comparator.message);
        }
        for (Validator validator : data.validators == null ? java.util.Collections.<Validator>emptyList() : data.validators) {
            if (shown.equals(validator.errorMessage)) {
                return true;
            }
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
