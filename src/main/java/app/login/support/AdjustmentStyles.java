/*
 * Holds colour constants and static helpers that restyle the adjustment screen's views. One helper
 * sets the account button's background from the switch state and resets its size and spacing. The
 * other two give the account section and the amount field a disabled look. Each helper works
 * directly on the binding it is passed and keeps no state of its own.
 */
package app.login.support;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.databinding.LoginScreenAdjustmentBindingBase;
import network.DateUtils;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

/**
 * Colors are resolved once at class load from BSMobileNet.context. The instance must exist before
 * first use, and later resource changes are not picked up.
 */
public final class AdjustmentStyles {
    /**
     * ARGB ints resolved from colour resources; mediumGrayColor greys the account texts, and
     * transparentColor clears the amount input's background.
     */
    public static final int lightGrayColor = ContextCompat.getColor(BSMobileNet.context, R.color.gray_E1E1E1_60);
    public static final int mediumGrayColor = ContextCompat.getColor(BSMobileNet.context, R.color.gray_949494);
    public static final int blackColor = ContextCompat.getColor(BSMobileNet.context, R.color.black_000000);
    public static final int primaryColor = ContextCompat.getColor(BSMobileNet.context, R.color.colorPrimary);
    public static final int transparentColor = ContextCompat.getColor(BSMobileNet.context, R.color.transparent);

    /**
     * The account button gets the active form background only while percentSwitch is checked; its
     * layout params and padding are then replaced on every call.
     */
    public static void applyCheckedLayout(LoginScreenAdjustmentBindingBase views) {
        ViewUtils.setFormBackground(views.accountSelectButton, views.percentSwitch.isChecked());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height; these
        // are LinearLayout params, suited to a LinearLayout parent.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The 30 margins are raw pixels, unlike the padding below, which converts 10 dp and
        // truncates it to an int before applying it on all four sides.
        layoutParams.setMargins(0, 30, 0, 30);
        views.accountSelectButton.setLayoutParams(layoutParams);
        int padding = (int) DateUtils.dpToPx(BSMobileNet.context, 10.0F);
        views.accountSelectButton.setPadding(padding, padding, padding, padding);
    }

    /**
     * Disables the account chooser and greys its texts, as disableAmountField does for the amount.
     */
    public static void disableAccountSection(LoginScreenAdjustmentBindingBase views) {
        ViewUtils.setFormBackground(views.accountSelectButton, false);
        views.accountSelectButton.setEnabled(false);
        views.accountSelectButton.setClickable(false);
        views.accountNumberHeader.setTextColor(mediumGrayColor);
        views.accountNameText.setTextColor(mediumGrayColor);
        views.accountNumberText.setTextColor(mediumGrayColor);
        views.accountBalanceText.setTextColor(mediumGrayColor);
        views.availableBalanceLabel.setTextColor(mediumGrayColor);
    }

    /**
     * Disables the amount input and swaps the currency label to its disabled drawable; the input
     * turns transparent, so the surrounding settings layout shows the inactive form background.
     */
    public static void disableAmountField(LoginScreenAdjustmentBindingBase views) {
        ViewUtils.setFormBackground(views.percentSettingsLayout, false);
        views.amountInput.setBackgroundColor(transparentColor);
        views.amountInput.setEnabled(false);
        Drawable drawable = ContextCompat.getDrawable(BSMobileNet.context, R.drawable.action_form_currency_bg_disabled);
        views.currencyText.setBackground(drawable);
    }
}
