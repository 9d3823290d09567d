package app.login.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.validation.ValidatedEditText;
import pl.psbank.psbankpl.R;

import ru.nikartm.support.ImageBadgeView;

/** View utilities: keyboard/input helpers, {@link app.ui.validation.ValidatedEditText}
 * tweaks and simple view measurements. */
public final class ViewUtils {

    /** Returns the height in pixels between the guideline and the given fraction
     * of the display height (0.85 when {@code fullscreen}, 1.0 otherwise). */
    public static int computeGuidelineOffset(Activity activity, Guideline guideline, boolean fullscreen) {
        // guidePercent is the guideline's fraction of the parent height. E.g. base 0.85, percent
        // 0.35 and a height of 2000 px give (0.85 - 0.35) * 2000 = 1000.
        float percent = ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float base = fullscreen ? 0.85f : 1.0f;
        // The cast truncates toward zero. The result is negative when the guideline sits below the
        // base fraction.
        return (int) ((base - percent) * metrics.heightPixels);

    }

    /**
     * The badge shows only for a positive count. Counts above 9 get 4 sp text and 8 dp padding,
     * others get 3 sp and 9 dp. Each setter call is followed by invalidate.
     */
    public static void setBadgeCount(ImageBadgeView imageBadgeView, int count, Context context) {
        boolean badgeVisible = count > 0;
        boolean bigCount = count > 9;

        Typeface typeface = ResourcesCompat.getFont(context, R.font.poppins_medium);

        imageBadgeView.setBadgeVisible(badgeVisible);
        imageBadgeView.invalidate();
        imageBadgeView.setShowCounter(badgeVisible);
        imageBadgeView.invalidate();

        int fontSize = bigCount ? 4 : 3;
        // The size uses the system display metrics, not the context's. E.g. 4 sp at a scaled
        // density of 2.0 gives 8.0 px.
        imageBadgeView.setBadgeTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, Resources.getSystem().getDisplayMetrics()));
        imageBadgeView.invalidate();
        imageBadgeView.setBadgeValue(count);
        imageBadgeView.invalidate();

        int paddingValue = bigCount ? 8 : 9;
        imageBadgeView.setBadgePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingValue, Resources.getSystem().getDisplayMetrics()));
        imageBadgeView.invalidate();
        imageBadgeView.setBadgeTypeface(typeface);
        imageBadgeView.invalidate();
    }

    /** Real display size, falling back to the visible size when
     * {@link Display#getRealSize} is unavailable. */
    public static Point getRealDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize exists from API 17. On older platforms the NoSuchMethodError falls back to
        // getSize, which excludes system decorations.
        try {
            display.getRealSize(realSize);
        } catch (NoSuchMethodError ignore) {
            display.getSize(realSize);
        }
        return realSize;
    }

    /** Returns the absolute top position of the view inside the window. */
    public static int getAbsoluteTop(View view) {
        // Sums getTop up the parent chain until the parent is the root view. Scroll offsets and
        // translations are not included.
        if ((View) view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getAbsoluteTop((View) view.getParent());
        }
    }

    /** Parses a simple HTML string (e.g. used by labels). */
    public static Spanned fromHtml(String text) {
        // From API 24 the text goes through Html.fromHtml with FROM_HTML_MODE_LEGACY; older versions use the
        // single-argument Html.fromHtml.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(text);
    }

    /** Hides the soft keyboard; a no-op when the view or the
     * {@link InputMethodManager} are unavailable. */
    public static void hideKeyboard(Activity activity, View v) {
        if (v == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // Flag 0 hides the keyboard even if it was shown explicitly, not only when it was shown
        // implicitly.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean isTouchOutside(MotionEvent event, Rect area) {
        // area must use the same screen coordinates as getRawX/getRawY. Points on the right or
        // bottom edge count as outside, because Rect.contains excludes them.
        return !area.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** Attaches a {@link MaxLinesTextWatcher} to an input field; the default
     * line limit is used when {@code maxLines} is null. */
    public static void addInputLengthWatcher(EditText editText, Integer maxLines) {
        // Each call adds another watcher, so calling it twice on one field stacks two limits.
        editText.addTextChangedListener(new MaxLinesTextWatcher(editText,
                maxLines == null ? ResourceHelper.getIntegerValue(R.integer.input_max_lines) : maxLines));

    }

    /** Attaches a {@link MaxLinesTextWatcher} with the default line limit to
     * an input field. */
    public static void addMaxLinesWatcher(ValidatedEditText validatedEditText) {
        validatedEditText.addTextChangedListener(new MaxLinesTextWatcher(validatedEditText,
                ResourceHelper.getIntegerValue(R.integer.input_max_lines)));
    }

    /** Updates the {@link Button} enabled state with the correct drawable
     * (enabled/disabled). */
    public static void setButtonEnabled(Button button, boolean enabled) {
        setButtonBackground(
                button, enabled, R.drawable.button_shape, R.drawable.button_shape_disabled);
    }

    /** Enables or disables the button and swaps its background accordingly. */
    public static void setButtonBackground(Button button, boolean isEnabled, int enabledDrawableRes, int disabledDrawableRes) {
        // The enabled state and the background are changed together so the look always matches
        // whether the button is clickable.
        button.setEnabled(isEnabled);
        Drawable newBackground = isEnabled
                ? ContextCompat.getDrawable(button.getContext(), enabledDrawableRes)
                : ContextCompat.getDrawable(button.getContext(), disabledDrawableRes);
        button.setBackground(newBackground);
    }

    /** Attaches a {@link DelayedLayoutWatcher} to the input field. */
    public static void addNewlineRemovalWatcher(ValidatedEditText editText) {
        editText.addTextChangedListener(new DelayedLayoutWatcher(editText));
    }

    /** Swaps the form background between the enabled and disabled variants. */
    @SuppressLint("ResourceAsColor")
    public static void setFormBackground(LinearLayout form, boolean enabled) {
        Drawable background;
        if (enabled) {
            background = ContextCompat.getDrawable(
                    form.getContext(), R.drawable.action_form_edit_text_bg);
        } else {
            background = ContextCompat.getDrawable(
                    form.getContext(), R.drawable.action_form_edit_text_disabled_bg);
        }
        form.setBackground(background);
    }

    /** Splits a long single-line text into two lines when it overflows. */
    public static void splitTextIntoLines(TextView firstLine, TextView secondLine) {
        // The listener stays registered and runs on every global layout. After a split the first
        // line holds a single wrapped line, so later passes leave it alone.
        firstLine.getViewTreeObserver().addOnGlobalLayoutListener(new TwoLineSplitListener(firstLine, secondLine));
    }

}
