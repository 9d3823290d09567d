/*
 * Reacts to a terms checkbox changing and re-evaluates whether the screen's submit button may be
 * enabled. One class serves two screens, chosen by mode: 0 casts the target to
 * BlikRegistrationActivity, and any other value casts it to InvestmentProposalFormActivity, so a
 * target that does not match the mode throws ClassCastException.
 */
package app.blik.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.login.support.ViewUtils;
import app.ui.listeners.ProgressActivityBase;

import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

public final class BlikInvestmentCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;

    public final ProgressActivityBase target;

    public BlikInvestmentCheckListener(final ProgressActivityBase target, final int type)
    {
        this.mode = type;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        switch (mode) {
        case 0:
            final BlikRegistrationActivity c = (BlikRegistrationActivity) target;

            c.regulationCheckBox.setSelected(isChecked);
            // Next is enabled when the checkbox is hidden; otherwise it follows the selected state
            // just copied from isChecked.
            ViewUtils.setButtonEnabled(c.nextButton, c.regulationCheckBox.getVisibility() != View.VISIBLE || c.regulationCheckBox.isSelected());
            break;
        default:
            final InvestmentProposalFormActivity inv = (InvestmentProposalFormActivity) target;

            // Boxes are keyed by view id, so toggling the same box again replaces its entry
            // instead of adding a duplicate.
            inv.regulationCheckBoxes.put(buttonView.getId(), (CheckBox) buttonView);
            ViewUtils.setButtonEnabled(inv.binding.submitButton, inv.validateForm(false));
        }
    }
}
