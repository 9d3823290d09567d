/*
 * AlertDialog.Builder base for the app's dialogs. The constructors inflate a content layout, set
 * it as the view and make the dialog non-cancelable, and subclasses then add buttons and
 * listeners. show2 builds and shows the AlertDialog, stores it in the dialog field and sizes its
 * window to a share of the screen width. styleSingleButton and styleDualButtons call show2
 * themselves and then restyle the buttons, so buttons must be set before calling them. Listeners
 * reach the live dialog through the dialog field, which stays null until show2 has run.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.psbank.psbankpl.R;

public abstract class BaseDialog extends AlertDialog.Builder {
    public final Context context;
    public final View contentView;
    /**
     * Null until show2 runs. Each call to show2 creates a new AlertDialog, and this field then
     * refers only to the latest one.
     */
    public AlertDialog dialog;
    /**
     * Drawable ids for the negative and positive buttons in styleDualButtons, plus the color id
     * for the negative button's text. The layout constructor sets the defaults and the
     * StartActivity constructor replaces them.
     */
    public int cancelBackground;
    public int confirmBackground;
    public int confirmTextColor;

    /**
     * textResId must name a TextView inside the inflated layout. getDimension returns pixels, so
     * the size is applied with COMPLEX_UNIT_PX to avoid a second scaling, and the text is
     * centered.
     */
    public BaseDialog(Context context, int layoutResId, int textResId, CharSequence message) {
        this(context, layoutResId);
        TextView report = contentView.findViewById(textResId);
        float inputTextSize = getContext().getResources().getDimension(R.dimen.input_text_size);
        report.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        int alignment = View.TEXT_ALIGNMENT_CENTER;
        report.setTextAlignment(alignment);
        report.setText(message);
    }

    /**
     * Uses the CustomAlertDialog theme. The layout is inflated with no parent, so the root's
     * layout params are not resolved against a container.
     */
    public BaseDialog(Context context, int layoutResId) {
        super(context, R.style.CustomAlertDialog);
        cancelBackground = R.drawable.button_shape_cancel;
        confirmBackground = R.drawable.button_shape_confirm;
        confirmTextColor = R.color.white_FFFFFF;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;
        contentView = inflater.inflate(layoutResId, null);
        // Starts non-cancelable. Subclasses that want back press and outside touch to cancel call
        // setCancelable(true) after this.
        setView(contentView).setCancelable(false);
    }

    /**
     * this() runs the layout constructor first, so these three assignments replace its defaults
     * for the rate-app layout.
     */
    public BaseDialog(StartActivity activity) {
        this(activity, R.layout.rate_app_dialog);
        cancelBackground = R.drawable.button_shape_border_only_with_gray_background;
        confirmBackground = R.drawable.button_shape_solid;
        confirmTextColor = R.color.colorPrimary;
    }

    public void show2() {

        dialog = create();
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // Ustaw szerokość dialogu jako część szerokości ekranu
            float widthPercentage = Float.parseFloat(context.getResources().getString(R.string.dialog_width_percentage));
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int width = (int) (screenWidth * widthPercentage);

            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Assumes the button sits directly in a LinearLayout; any other parent throws
     * ClassCastException. The bar is centered and given a gray background.
     */
    public void styleButtonParent(Button button) {
        LinearLayout buttonsParent = (LinearLayout) button.getParent();
        buttonsParent.setGravity(Gravity.CENTER_HORIZONTAL);
        Drawable buttonsParentGrayBackground = ContextCompat.getDrawable(context, R.drawable.custom_dialog_with_rounded_corners);
        buttonsParent.setBackground(buttonsParentGrayBackground);
        buttonsParent.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_F2F2F2));
        // Hides the bar's child at index 1. That index comes from the platform's button bar
        // layout, and getChildAt returns null if the bar has fewer than two children.
        buttonsParent.getChildAt(1).setVisibility(View.GONE);
    }

    public void styleSingleButton() {

        // getButton only returns buttons once the dialog has been created, so show2 must come
        // first.
        show2();
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        styleButtonParent(button);


        // Each side margin is a quarter of the screen width. On a 1080 px screen that is 270 px on
        // both sides, leaving the neutral button about half the width, with 25 px below it.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        int buttonWidth = (int) (screenWidth / 4);

// Ustaw marginesy przycisku
        layoutParams.setMargins(buttonWidth, 0, buttonWidth, 25);
        button.setLayoutParams(layoutParams);


        button.setBackgroundResource(R.drawable.button_shape);
        Typeface customFont = ResourcesCompat.getFont(context, R.font.poppins_semibold);
        button.setTypeface(customFont);
        button.setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF));


    }

    public void styleDualButtons() {

        show2();
        Button button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Both buttons share one bar, so styling it through the positive button covers both.
        styleButtonParent(button1);


// Ustawienie marginesów
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f // Waga, która określa, jak dużą część pozostałej przestrzeni ma zajmować przycisk
        );

// Ustawienie marginesów przycisków
        layoutParams.setMargins(10, 0, 10, 25); // Ustaw marginesy (lewy, górny, prawy, dolny)

// Ustawienie LayoutParams dla przycisków
        button1.setLayoutParams(layoutParams);
        button2.setLayoutParams(layoutParams);


        button1.setPadding(10, 0, 0, 0);
        button2.setPadding(10, 0, 0, 0);
        // The negative button gets the cancel drawable and the configurable text color. The
        // positive button gets the confirm drawable and always has white text.
        button2.setBackgroundResource(cancelBackground);
        button1.setBackgroundResource(confirmBackground);
        Typeface customFont = ResourcesCompat.getFont(context, R.font.poppins_semibold);
        button1.setTypeface(customFont);
        button1.setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF));
        button2.setTypeface(customFont);
        button2.setTextColor(ContextCompat.getColor(context, confirmTextColor));

    }
}
