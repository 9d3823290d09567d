package identifier;

import androidx.core.content.ContextCompat;

import app.databinding.OwnTransferBaseBinding;

import pl.psbank.psbankpl.R;

/**
 * Locks and unlocks the payer identifier of the tax transfer form: the identifier type spinner
 * and the identifier text field change together. A locked pair shows the disabled background, as
 * the recipient account field does when a tax office fills it in.
 */
public final class TaxIdentifierController {

    public final OwnTransferBaseBinding binding;

    public TaxIdentifierController(OwnTransferBaseBinding binding) {
        this.binding = binding;
    }

    /**
     * False when the identifier is taken from the obligation number, true when the user types it.
     */
    public final void setIdentifierEnabled(boolean enabled) {
        int background = enabled ? R.drawable.action_form_edit_text_bg : R.drawable.action_form_edit_text_disabled_bg;

        binding.identifierTypeSpinner.setEnabled(enabled);
        binding.identifierTypeSpinner.setBackground(ContextCompat.getDrawable(binding.identifierTypeSpinner.getContext(), background));

        binding.taxIdentifierEditText.setEnabled(enabled);
        binding.taxIdentifierEditText.setBackground(ContextCompat.getDrawable(binding.taxIdentifierEditText.getContext(), background));
    }
}
