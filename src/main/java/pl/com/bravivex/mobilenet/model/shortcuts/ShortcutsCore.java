/*
 * Builds, in code, a vertical container of shortcut cells from the shortcut types registered
 * through addShortcut. Each cell is an icon button above a label. Types are kept in a map sorted
 * by id, so they always appear in ascending id order. buildShortcuts uses a single row for up to
 * five types. With more, it builds a collapsed row whose fifth slot is a "show more" button, plus
 * a hidden two-row block; it then sizes the outer layout and initialises the animation helper.
 * Clicking show more animates the layout height and swaps the collapsed row for the expanded
 * block, so addShortcut calls must come before buildShortcuts.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import app.login.support.ViewUtils;
import app.transition.ShortcutType;
import app.util.AppUtils;
import app.view.handlers.ActionClickListener;

import java.util.Map;
import java.util.TreeMap;

import pl.psbank.psbankpl.R;

public class ShortcutsCore {

    /**
     * With up to five types everything fits one row; with more, the collapsed row shows four plus
     * show more, and the expanded block shows at most ten across its two rows, so types past the
     * tenth are not shown.
     */
    private static final int FIRST_ROW_CAPACITY = 5;
    private static final int SECOND_ROW_CAPACITY = 5;
    /**
     * Divisors of the display height in pixels for the bottom padding of the two BLIK-type
     * buttons, e.g. a 2400 px tall phone gets 2400 / 120 = 20 px and a 2400 px tablet gets 2400 /
     * 380 = 6 px with integer division.
     */
    private static final int PHONE_BLIK_BOTTOM_PADDING_FACTOR = 120;
    private static final int TABLET_BLIK_BOTTOM_PADDING_FACTOR = 380;

    private final Activity activity;
    private final Context context;
    /**
     * Keyed by ShortcutType.id in a TreeMap, so iteration follows ascending id and a second type
     * with the same id replaces the first.
     */
    private final Map<Integer, ShortcutType> iconsMap;
    /**
     * Pixel size of the display; x drives button and cell widths, y drives paddings and the 1500
     * px thresholds.
     */
    @NonNull
    private final Point displaySize;
    /**
     * Root built here and filled by buildShortcuts; in the more-than-five case child 0 is the
     * collapsed row and child 1 the expanded block, an order setShortcutsVisibility depends on.
     */
    private final LinearLayout shortcutsContainer;
    @NonNull
    private final ShortcutsContext shortcutsContext;
    private final LinearLayout backgroundFade;
    @NonNull
    private final ConstraintLayout shortcutsLayout;
    private final ShortcutsAnimations shortcutsAnimation;

    public ShortcutsCore(Activity activity, @NonNull ShortcutsContext shortcutsContext, Point displaySize,
                         LinearLayout backgroundFade, @NonNull ConstraintLayout shortcutsLayout) {
        this.activity = activity;
        // Views are created from the application context, while the activity itself is kept for
        // findViewById and the guideline offset computation.
        this.context = activity.getApplicationContext();
        this.iconsMap = new TreeMap<>();
        this.displaySize = displaySize;
        this.shortcutsContainer = new LinearLayout(context);
        this.shortcutsContext = shortcutsContext;
        this.backgroundFade = backgroundFade;
        this.shortcutsLayout = shortcutsLayout;
        // The animation helper receives this instance after every other field has been assigned.
        this.shortcutsAnimation = new ShortcutsAnimations(this);
    }

    public void addShortcut(ShortcutType shortcutType) {
        // DEFAULT is never stored, so a transfer type that maps to it adds nothing.
        if (!ShortcutType.DEFAULT.equals(shortcutType)) {
            iconsMap.put(shortcutType.id, shortcutType);
        }
    }

    /**
     * The button is square with side displaySize.x / 7, e.g. 1080 / 7 = 154 px, and the icon
     * resource depends on the isTablet boolean resource. Non-BLIK buttons get a white circle
     * tinted primary dark; the two BLIK types get a flat white background and a bottom padding
     * instead.
     */
    private ImageButton createImageButton(ShortcutType shortcut) {
        ImageButton imageButton;
        boolean isTablet = getContext().getResources().getBoolean(R.bool.isTablet);
        int i = displaySize.x / 7;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(i, i);
        imageButton = new ImageButton(this.context);
        imageButton.setLayoutParams(params);
        imageButton.setClickable(true);
        imageButton.setFocusable(true);
        imageButton.setForegroundGravity(Gravity.START);
        imageButton.setImageDrawable(AppCompatResources.getDrawable(context, isTablet ? shortcut.tabletIconRes : shortcut.phoneIconRes));
        if (isNotBlikShortcut(shortcut)) {
            imageButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_circle_white));
            imageButton.setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimaryDark));
        } else {
            renderBlikShortcut(imageButton, isTablet);
        }
        return imageButton;
    }

    /**
     * The label fills the cell width, is centred, ellipsised at the end, and auto-sized from a
     * preset list of sp sizes.
     */
    private TextView createTextView(ShortcutType shortcut) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
        Typeface typeface = ResourcesCompat.getFont(this.context, R.font.poppins);
        String text = getContext().getResources().getString(shortcut.textRes);
        TextView textView = new TextView(this.context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // A label containing a space may wrap onto two lines, while a single word is kept to one
        // line and ellipsised if it still does not fit.
        textView.setMaxLines(text.contains(" ") ? 2 : 1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setForegroundGravity(Gravity.CENTER);
        textView.setTypeface(typeface);
        // Adds 0.8 dp of extra spacing but scales line height by 0.7, pulling two-line labels
        // closer together.
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, context.getResources().getDisplayMetrics()),
                0.7f);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.black_000000));
        textView.setText(getContext().getResources().getString(shortcut.textRes));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The preset sizes array replaces the default auto-size range set on the previous line, so
        // only those sizes are used.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView,
                context.getResources().getIntArray(R.array.shortcuts_text_size), TypedValue.COMPLEX_UNIT_SP);
        return textView;
    }

    @NonNull
    public Activity getActivity() {
        return this.activity;
    }

    @NonNull
    public LinearLayout getBackgroundFade() {
        return this.backgroundFade;
    }

    @NonNull
    public Context getContext() {
        return this.context;
    }

    @NonNull
    public Point getDisplaySize() {
        return displaySize;
    }

    @NonNull
    public Map<Integer, ShortcutType> getIconsMap() {
        return iconsMap;
    }

    @NonNull
    public ShortcutsAnimations getShortcutsAnimation() {
        return shortcutsAnimation;
    }

    @NonNull
    public LinearLayout getShortcutsContainer() {
        return this.shortcutsContainer;
    }

    @NonNull
    public ShortcutsContext getShortcutsContext() {
        return this.shortcutsContext;
    }

    @NonNull
    public ConstraintLayout getShortcutsLayout() {
        return this.shortcutsLayout;
    }

    /**
     * Static entry point that receives the core explicitly. It fades in the overlay and disables
     * elements through the animation helper, then grows the layout from its current height.
     * Finally it updates constraints through the context, reveals the hide icon and swaps the
     * collapsed row for the expanded block.
     */
    public static void onShowMoreClicked(ShortcutsCore shortcutsCore, View view) {
        shortcutsCore.setBackgroundFadeVisible();
        shortcutsCore.shortcutsAnimation.disableElementOnExpand();
        shortcutsCore.createAndStartExpandAnimation();
        shortcutsCore.shortcutsContext.setLoginShortcutsLayoutConstraints();
        shortcutsCore.setHideIconVisible();
        shortcutsCore.setShortcutsVisibility();
    }

    /**
     * Each frame writes the animated int into the shortcuts layout height; calling setLayoutParams
     * again is what makes the new height take effect.
     */
    private void addAnimationUpdateListener(ValueAnimator valueAnimator) {
        valueAnimator.addUpdateListener(valueAnimatorInner -> {
            int height = (Integer) valueAnimatorInner.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = shortcutsLayout.getLayoutParams();
            layoutParams.height = height;
            shortcutsLayout.setLayoutParams(layoutParams);
        });
    }

    /**
     * Static variant for any ConstraintLayout, delegating frame handling to
     * ShortcutsAnimatorListener.
     */
    private static void addAnimationUpdateListener(ValueAnimator valueAnimator, ConstraintLayout animatedView) {
        valueAnimator.addUpdateListener(new ShortcutsAnimatorListener(animatedView, 0));
    }

    /**
     * Forwards the clicked type to the context, which decides the resulting action.
     */
    public static void onTransferClicked(ShortcutsCore shortcutsCore, ShortcutType shortcutType, View view) {
        shortcutsCore.shortcutsContext.shortcutClickedAction(shortcutType);
    }

    private int calculateBottomPadding(boolean isTablet) {
        int bottomPadding;
        if (isTablet) {
            bottomPadding = displaySize.y / TABLET_BLIK_BOTTOM_PADDING_FACTOR;
        } else {
            bottomPadding = displaySize.y / PHONE_BLIK_BOTTOM_PADDING_FACTOR;
        }
        return bottomPadding;
    }

    /**
     * Positions are counted over every map value, so positions 1 to 5 go to the first row and 6 to
     * 10 to the second. For example, seven types give a row of five and a row of two. The block is
     * added hidden and after the collapsed row, making it child 1 of the container.
     */
    private void createAndAddExpandedShortcutsLayout() {
        LinearLayout linearVerticalShortcutsContainer = new LinearLayout(this.context);
        linearVerticalShortcutsContainer.setOrientation(LinearLayout.VERTICAL);
        int index = 1;
        LinearLayout linearRowShortcutsContainerFirst = setShortcutsRowLayout();
        LinearLayout linearRowShortcutsContainerSecond = setShortcutsRowLayout();
        for (ShortcutType shortcutType : iconsMap.values()) {
            if (shortcutType != null) {
                if (index <= FIRST_ROW_CAPACITY) {
                    prepareAndAddShortcut(shortcutType, linearRowShortcutsContainerFirst);
                } else if (index <= (FIRST_ROW_CAPACITY + SECOND_ROW_CAPACITY)) {
                    prepareAndAddShortcut(shortcutType, linearRowShortcutsContainerSecond);
                }
            }
            index++;
        }
        setShortcutsSecondRowLayoutPadding(linearRowShortcutsContainerSecond);
        linearVerticalShortcutsContainer.addView(linearRowShortcutsContainerFirst);
        linearVerticalShortcutsContainer.addView(linearRowShortcutsContainerSecond);
        linearVerticalShortcutsContainer.setVisibility(LinearLayout.GONE);
        shortcutsContainer.addView(linearVerticalShortcutsContainer);
    }

    /**
     * Used only when there are at most five types, so all of them go into one row without a show
     * more button.
     */
    private void createAndAddOneRowShortcutsLayout() {
        LinearLayout linearVerticalShortcutsContainer = setShortcutsRowLayout();
        for (Object shortcutType : iconsMap.values()) {
            if (shortcutType != null) {
                prepareAndAddShortcut((ShortcutType) shortcutType, linearVerticalShortcutsContainer);
            }
        }
        shortcutsContainer.addView(linearVerticalShortcutsContainer);
    }

    /**
     * Positions 1 to 4 are added as themselves, position 5 becomes SHOW_MORE, and later positions
     * are skipped. With seven types the row shows the first four plus show more, and the fifth
     * type is reachable only in the expanded block.
     */
    private void createAndAddUnexpandedShortcutsLayout() {
        LinearLayout linearVerticalShortcutsContainer = setShortcutsRowLayout();
        int index = 1;
        for (ShortcutType shortcutType : iconsMap.values()) {
            if (shortcutType != null) {
                // Reaching this branch means the row is already full; only the exact fifth
                // position adds something, and it adds the show more button in place of that type.
                if (index >= FIRST_ROW_CAPACITY) {
                    if (index == FIRST_ROW_CAPACITY) {
                        shortcutType = ShortcutType.SHOW_MORE;
                        prepareAndAddShortcut(shortcutType, linearVerticalShortcutsContainer);
                    }
                } else {
                    prepareAndAddShortcut(shortcutType, linearVerticalShortcutsContainer);
                }
            }
            index++;
        }
        shortcutsContainer.addView(linearVerticalShortcutsContainer);
    }

    /**
     * Animates over 300 ms from the layout's last measured height to that height times the screen
     * multiplier; before the first measure pass the start height is 0.
     */
    private void createAndStartExpandAnimation() {
        int shortcutsLayoutHeight = shortcutsLayout.getMeasuredHeight();
        int loginShortcutsAfterAnimationHeight = getLoginShortcutsAfterAnimationHeight(shortcutsLayoutHeight);
        ValueAnimator animator = ValueAnimator.ofInt(shortcutsLayoutHeight, loginShortcutsAfterAnimationHeight);
        addAnimationUpdateListener(animator);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Same frame handling as the instance listener but for any ConstraintLayout; the animator must
     * produce Integer values, as ofInt does, or the cast fails.
     */
    public static void applyAnimatedHeight(ConstraintLayout constraintLayout, ValueAnimator animator) {
        int height = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.height = height;
        constraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Multiplier from the context, cut by 8% on displays at least 1500 px tall. For example,
     * height 400, multiplier 2.0 and y = 2400 give 400 * 1.84 = 736 px; with y = 1200 the result
     * is 800 px.
     */
    private int getLoginShortcutsAfterAnimationHeight(int shortcutsLayoutHeight) {
        double screenMultiplier = shortcutsContext.getScreenMultiplier();
        if (this.displaySize.y >= 1500) {
            screenMultiplier = screenMultiplier * 0.92;
        }
        return (int) (shortcutsLayoutHeight * screenMultiplier);
    }

    /**
     * Returns a configured but not started animator; starting it is left to the caller.
     */
    public static ValueAnimator getShortcutsAnimator(int before, int after, ConstraintLayout animatedView) {
        ValueAnimator animator = ValueAnimator.ofInt(before, after);
        animator.setDuration(300);
        addAnimationUpdateListener(animator, animatedView);
        return animator;
    }

    /**
     * Returns null when the index has no child, since getChildAt gives null out of range, or when
     * the child is not a LinearLayout.
     */
    private LinearLayout getShortcutsLayout(int index) {
        LinearLayout linearLayout;
        View view = shortcutsContainer.getChildAt(index);
        if (view instanceof LinearLayout) {
            linearLayout = (LinearLayout) view;
        } else {
            linearLayout = null;
        }
        return linearLayout;
    }

    /**
     * Fraction of display height in pixels, truncated, e.g. 2400 * 0.02 = 48.
     */
    private int getTopPadding(float vary) {
        return (int) (displaySize.y * vary);
    }

    /**
     * The guideline offset also depends on whether any shortcut was registered. The height is
     * changed on the existing params object, which alone does not relayout, hence requestLayout.
     */
    private void initShortcutsDimens() {
        boolean noLoginButtonsVisible = iconsMap.isEmpty();
        int height = ViewUtils.computeGuidelineOffset(getActivity(), shortcutsContext.getGuideline(), noLoginButtonsVisible);
        shortcutsLayout.getLayoutParams().height = height;
        shortcutsLayout.requestLayout();
    }

    /**
     * Only BLIK_T6 and BLIK_REGISTRATION use the flat white, bottom-padded style.
     */
    private boolean isNotBlikShortcut(ShortcutType shortcut) {
        return !ShortcutType.BLIK_T6.equals(shortcut) && !ShortcutType.BLIK_REGISTRATION.equals(shortcut);
    }

    /**
     * Each cell stacks the button over its label, and only the button gets a click listener.
     */
    private void prepareAndAddShortcut(@NonNull ShortcutType shortcutType, @NonNull LinearLayout parent) {
        LinearLayout shortcutLayout = setSingleShortcutLayout();
        ImageButton button = createImageButton(shortcutType);
        TextView textView = createTextView(shortcutType);
        shortcutLayout.addView(button);
        shortcutLayout.addView(textView);
        setShortcutOnClickListener(shortcutType, button);
        parent.addView(shortcutLayout);
    }

    private void renderBlikShortcut(ImageButton button, boolean isTablet) {
        button.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white_FFFFFF));
        int bottomPadding = calculateBottomPadding(isTablet);
        button.setPadding(0, 0, 0, bottomPadding);
    }

    private void setBackgroundFadeVisible() {
        this.backgroundFade.setVisibility(View.VISIBLE);
        this.backgroundFade.setAnimation(AppUtils.createFadeIn());
    }

    private void setHideIconVisible() {
        final ImageButton hideIcon = activity.findViewById(R.id.hide_icon);
        if (hideIcon != null) {
            hideIcon.setVisibility(View.VISIBLE);
            hideIcon.setAnimation(AppUtils.createFadeIn());
        }
    }

    /**
     * Setting even an empty click listener makes the container clickable, so taps on its empty
     * area are consumed rather than passed to views beneath it.
     */
    private void setShortcutBackgroundOnClickListener(LinearLayout shortcutLayout) {
        shortcutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // do nothing
            }
        });
    }

    /**
     * SHOW_MORE gets the listener for expanding; every other type gets an ActionClickListener
     * carrying the type.
     */
    private void setShortcutOnClickListener(ShortcutType shortcut, ImageButton imageButton) {
        if (ShortcutType.SHOW_MORE.equals(shortcut)) {
            setShowMoreOnClickListener(imageButton);
        } else {
            setTransfersOnClickListener(imageButton, shortcut);
        }
    }

    /**
     * Full-width horizontal row with its cells centred.
     */
    private LinearLayout setShortcutsRowLayout() {
        LinearLayout layout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    /**
     * Gap above the second expanded row: a 1200 px tall display gets 1200 * 0.005 = 6 px, a 2400
     * px display 2400 * 0.02 = 48 px.
     */
    private void setShortcutsSecondRowLayoutPadding(LinearLayout linearRowShortcutsContainerSecond) {
        float vary = displaySize.y < 1500 ? 0.005f : 0.02f;
        int topPadding = getTopPadding(vary);
        linearRowShortcutsContainerSecond.setPadding(0, topPadding, 0, 0);
    }

    /**
     * Requires the two-child layout from the more-than-five path, which is the only one containing
     * a show more button. The collapsed row is hidden with a fade-out and the expanded block shown
     * with a fade-in.
     */
    private void setShortcutsVisibility() {
        LinearLayout layoutRowFirst = getShortcutsLayout(0);
        LinearLayout layoutRowSecond = getShortcutsLayout(1);
        layoutRowFirst.setVisibility(LinearLayout.GONE);
        layoutRowSecond.setVisibility(LinearLayout.VISIBLE);
        Animation fadeOut = AppUtils.createFadeOut();
        Animation fadeIn = AppUtils.createFadeIn();
        layoutRowFirst.setAnimation(fadeOut);
        layoutRowSecond.setAnimation(fadeIn);
    }

    private void setShowMoreOnClickListener(ImageButton imageButton) {
        imageButton.setOnClickListener(new ShortcutsActionClickListener(this, 0));
    }

    /**
     * Cell width is displaySize.x / 5.2, e.g. 1080 / 5.2 = 207 px, so five cells take about 1035
     * px and fit in one row.
     */
    private LinearLayout setSingleShortcutLayout() {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.x / 5.2), LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private void setTransfersOnClickListener(ImageButton imageButton, ShortcutType shortcutType) {
        imageButton.setOnClickListener(new ActionClickListener(this, shortcutType, 1));
    }

    /**
     * Order matters: the container orientation and click consumption are set first, then the rows
     * are built from the current map. After that the outer height is set from the guideline and
     * the animation helper is initialised.
     */
    public void buildShortcuts() {
        this.shortcutsContainer.setOrientation(LinearLayout.VERTICAL);
        setShortcutBackgroundOnClickListener(this.shortcutsContainer);
        int numberOfMenuItems = iconsMap.size();
        // Five types give a single row; six or more give the collapsed row followed by the hidden
        // expanded block.
        if (numberOfMenuItems <= FIRST_ROW_CAPACITY) {
            createAndAddOneRowShortcutsLayout();
        } else {
            createAndAddUnexpandedShortcutsLayout();
            createAndAddExpandedShortcutsLayout();
        }
        initShortcutsDimens();
        shortcutsAnimation.init();
    }

    /**
     * Acts only when rows exist, and leaves both the slide-off and the clearing to the animation
     * helper.
     */
    public void clearShortcutsIfExist() {
        if (shortcutsContainer != null) {
            int childCount = this.shortcutsContainer.getChildCount();
            if (childCount > 0) {
                shortcutsAnimation.slideOffAndClearShortcuts();
            }
        }
    }

}
