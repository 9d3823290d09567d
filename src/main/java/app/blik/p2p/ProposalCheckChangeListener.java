/*
 * Check-change listener shared by two screens and chosen by the kind given to the constructor.
 * With kind 0 the host is the BLIK P2P settings activity, and the regulations checkbox decides
 * through canSubmit whether saving is allowed. With any other kind the host is the investment
 * proposal form. There, errors are hidden, the presenter is told the form changed, focus leaves
 * any validated field, and the submit button follows validateForm(false). The capitalization
 * controls then follow the renewable switch.
 */
package app.blik.p2p;

import android.view.View;
import android.widget.CompoundButton;

import app.investment.InvestmentFormPresenter;
import app.login.support.ViewUtils;
import app.ui.listeners.ProgressActivityBase;
import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

public final class ProposalCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind; // 0: BLIK P2P settings screen, otherwise the investment proposal form
    public final ProgressActivityBase host;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with a host of another
                // type.
                BlikP2PSettingsActivity activity = (BlikP2PSettingsActivity) this.host;
                activity.binding.regulationCheckbox.setSelected(isChecked);
                ViewUtils.setButtonEnabled(activity.binding.saveButton, activity.canSubmit());
                return;
            default:
                InvestmentProposalFormActivity activity2 = (InvestmentProposalFormActivity) this.host;
                // Reset before validateForm runs below, so the check happens with error display
                // turned off.
                activity2.showingErrors = false;
                activity2.presenter.onFormChanged();

                // Focus is read through the presenter's activity; clearing it from a
                // ValidatedEditText ends editing in that field.
                View currentFocus = activity2.presenter.activity.getCurrentFocus();
                if (currentFocus instanceof ValidatedEditText) {
                    currentFocus.clearFocus();
                }

                ViewUtils.setButtonEnabled(activity2.binding.submitButton, activity2.validateForm(false));

                boolean checked = activity2.binding.renewableSwitch.isChecked();
                InvestmentFormPresenter presenter = activity2.presenter;
                // Renewable on: capitalization is offered only for products that support it; for
                // other products nothing changes here, so the label keeps its current visibility.
                if (checked) {
                    if (presenter.product.isCapitalization()) {
                        presenter.binding.capitalizationSwitch.setVisibility(View.VISIBLE);
                        presenter.binding.noCapitalizationLabel.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Renewable off: capitalization is unchecked as well as hidden, so no checked
                // value stays behind the hidden switch.
                presenter.binding.capitalizationSwitch.setChecked(false);
                presenter.binding.capitalizationSwitch.setVisibility(View.GONE);
                presenter.binding.noCapitalizationLabel.setVisibility(View.VISIBLE);
                return;
        }
    }

    public ProposalCheckChangeListener(ProgressActivityBase host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
