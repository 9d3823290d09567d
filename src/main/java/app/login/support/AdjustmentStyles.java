package app.login.support;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.databinding.LoginScreenAdjustmentBindingBase;
import app.display.DateUtils;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

/**
 * Colors are resolved once at class load from BSMobileNet.instance. The instance must exist before
 * first use, and later resource changes are not picked up.
 */
public final class AdjustmentStyles {
    public static final int lightGrayColor = ContextCompat.getColor(BSMobileNet.instance, R.color.gray_E1E1E1_60);
    public static final int mediumGrayColor = ContextCompat.getColor(BSMobileNet.instance, R.color.gray_949494);
    public static final int blackColor = ContextCompat.getColor(BSMobileNet.instance, R.color.black_000000);
    public static final int primaryColor = ContextCompat.getColor(BSMobileNet.instance, R.color.colorPrimary);
    public static final int transparentColor = ContextCompat.getColor(BSMobileNet.instance, R.color.transparent);

    public static void applyCheckedLayout(LoginScreenAdjustmentBindingBase views) {
        ViewUtils.setFormBackground(views.percentLayout, views.checkBox.isChecked());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // These margins are raw pixels, unlike the padding below, which is converted from 10 dp.
        layoutParams.setMargins(0, 30, 0, 30);
        views.percentLayout.setLayoutParams(layoutParams);
        int padding = (int) DateUtils.dpToPx(BSMobileNet.instance, 10.0F);
        views.percentLayout.setPadding(padding, padding, padding, padding);
    }

    /**
     * Disables the field and switches it to its disabled look. Nothing here re-enables it.
     */
    public static void disableAmountField(LoginScreenAdjustmentBindingBase views) {
        ViewUtils.setFormBackground(views.formLayout, false);
        views.amountField.setBackgroundColor(transparentColor);
        views.amountField.setEnabled(false);
        Drawable drawable = ContextCompat.getDrawable(BSMobileNet.instance, R.drawable.action_form_currency_bg_disabled);
        views.currencyView.setBackground(drawable);
    }
}
