/*
 * Handles check changes for three screens, chosen by mode. Mode 0 restyles the phone number fields
 * on the registration screen. Mode 1 chooses which point-of-interest markers to show based on the
 * branch and ATM filters. Any other value updates the terms checkbox and the submit button on the
 * top-up screen. The target is cast to the screen for its mode, so a target that does not match
 * throws ClassCastException.
 */
package app.blik.ui2;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.login.support.ViewUtils;

import activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.model.enums.PointOfInterestTypeEnum;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.psbank.psbankpl.R;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;

    public final BaseActivity target;

    public ToggleCheckListener(final BaseActivity target, final int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        switch (mode) {
        case 0:
            final BlikRegistrationActivity c = (BlikRegistrationActivity) target;

            // Copies the change onto phoneNumberSwitch. When the switch itself is the source,
            // CompoundButton.setChecked with an unchanged value notifies no listeners, so this
            // does not loop.
            c.phoneNumberSwitch.setChecked(isChecked);
            if (isChecked) {
                c.applyEnabledPhoneNumberStyle();
            } else {
                // Disabled style: a gray label, the disabled prefix background and white field
                // text. The enabled style comes from applyEnabledPhoneNumberStyle.
                c.phoneNumberLabel.setTextColor(c.getColor(R.color.gray_D5D5D5));
                c.phoneNumberPrefix.setBackground(ContextCompat.getDrawable(c, R.drawable.action_form_phone_number_prefix_bg_disabled));
                c.phoneNumberField.setTextColor(c.getColor(R.color.white_FFFFFF));
            }
            break;
        case 1:
            final PointsOfInterestActivity poi = (PointsOfInterestActivity) target;
            final List points = new ArrayList<>();
            // With both filters on, the full list is shown as it is
            List shownPoints = points;

            // The four branches cover every combination of isChecked and atmsEnabled, and
            // branchesEnabled always ends equal to isChecked. With both filters off, nothing is added
            // to points, so refreshMarkers receives an empty list.
            if (isChecked && !poi.atmsEnabled) {
                poi.branchesEnabled = true;
                poi.filterPointsByType(points, PointOfInterestTypeEnum.BRANCH);
            } else if (!isChecked && !poi.atmsEnabled) {
                poi.branchesEnabled = false;
            } else if (isChecked && poi.atmsEnabled) {
                poi.branchesEnabled = true;
                // With both filters on, the activity's own list is passed as it is, not a filtered
                // copy.
                shownPoints = poi.pointsOfInterest;
            } else if (!isChecked && poi.atmsEnabled) {
                poi.branchesEnabled = false;
                poi.filterPointsByType(points, PointOfInterestTypeEnum.ATM);
            }
            poi.refreshMarkers(shownPoints);
            break;
        default:
            final TransferTopUpActivity top = (TransferTopUpActivity) target;

            // The checkbox state is only one input. validateForm(false) checks the whole form and
            // decides whether submit is enabled.
            top.termsCheckBox.setSelected(isChecked);
            ViewUtils.setButtonEnabled(top.submitButton, top.validateForm(false));
        }
    }
}
