/*
 * Builds a login-screen panel of round shortcut buttons from a user's parameters and passes clicks
 * to a ShortcutsContext. The constructor first collects the offered shortcut types into iconsMap,
 * then turns them into views inside shortcutsContainer. Up to five shortcuts make a single row.
 * More than five make a collapsed row, whose fifth slot is a show-more button, plus a hidden block
 * of up to two five-slot rows. setViews must be called before show-more is tapped, because its
 * handler animates loginShortcutsLayout and fades in backgroundFade.
 */
package pl.com.bravivex.mobilenet.model;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.AppUtils;

import app.util.UserParametersHelper;

import app.constants.BooleanConstants;

import app.transition.ShortcutType;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;
import pl.com.bravivex.mobilenet.client.model.domain.response.ConnectionServicesState;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.BlikParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.P2PParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.P2PRParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.TransferParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.psbank.psbankpl.R;

@Deprecated
public class Shortcuts {

    public static final int ANIMATION_DURATION_200 = 200;
    public static final int ANIMATION_DURATION_300 = 300;
    public static final double BIGGER_SCREEN_EXPANSION_RATIO = 0.92;
    /**
     * Compared by reference in putPresentShortcuts, so only this exact instance counts as "no
     * parameters"; an equal but separately built object does not.
     */
    public static final UserParameters EMPTY_USER_PARAMETERS = UserParameters.builder().build();
    /**
     * With five slots per row, the expanded view shows at most ten shortcuts, and the collapsed
     * row shows four plus show-more.
     */
    private static final int FIRST_ROW_CAPACITY = 5;
    /**
     * Divisors applied to the screen height to get the BLIK button's bottom padding in pixels; the
     * larger tablet divisor gives smaller padding.
     */
    private static final int PHONE_BLIK_BOTTOM_PADDING_FACTOR = 120;
    private static final int SECOND_ROW_CAPACITY = 5;
    private static final int TABLET_BLIK_BOTTOM_PADDING_FACTOR = 380;
    private final Activity activity;
    private final Context context;
    /**
     * Keyed by ShortcutType.id in a TreeMap, so rows list shortcuts in ascending id order, and
     * adding the same type twice keeps one entry.
     */
    private final Map<Integer, ShortcutType> iconsMap;
    private final Point displaySize;
    private final LinearLayout shortcutsContainer;
    private final ShortcutsContext shortcutsContext;
    private final UserParameters userParameters;
    /**
     * backgroundFade and loginShortcutsLayout stay null until setViews; only the show-more handler
     * and the instance animation listener read them.
     */
    private LinearLayout backgroundFade;
    private ConstraintLayout loginShortcutsLayout;

    /**
     * Fields must be set before putPresentShortcuts, which fills iconsMap, and iconsMap must be
     * full before buildShortcuts turns it into views; views are created with the application
     * context.
     */
    public Shortcuts(Activity activity, ShortcutsContext shortcutsContext, UserParameters userParameters, Point displaySize) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.iconsMap = new TreeMap<>();
        this.displaySize = displaySize;
        this.shortcutsContainer = new LinearLayout(context);
        this.shortcutsContext = shortcutsContext;
        this.userParameters = userParameters;

        putPresentShortcuts();
        buildShortcuts();
    }

    /**
     * Returns the animator without starting it; the caller starts it. Each frame sets the given
     * layout's height to the current animated value.
     */
    public static ValueAnimator getShortcutsAnimator(int start, int end, ConstraintLayout loginShortcutsLayout) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(ANIMATION_DURATION_300);
        addAnimationUpdateListener(animator, loginShortcutsLayout);
        return animator;
    }

    /**
     * Writes the animated Integer into the layout's height and reassigns the params so the new
     * height takes effect.
     */
    private static void addAnimationUpdateListener(ValueAnimator animator, ConstraintLayout loginShortcutsLayout) {
        animator.addUpdateListener(animation -> {
            Integer height = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = loginShortcutsLayout.getLayoutParams();
            layoutParams.height = height;
            loginShortcutsLayout.setLayoutParams(layoutParams);
        });
    }

    /**
     * Same as the static variant but resizes the loginShortcutsLayout field, so setViews must have
     * run before the animator starts.
     */
    private void addAnimationUpdateListener(ValueAnimator animator) {
        animator.addUpdateListener(animation -> {
            Integer height = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = loginShortcutsLayout.getLayoutParams();
            layoutParams.height = height;
            loginShortcutsLayout.setLayoutParams(layoutParams);
        });
    }

    /**
     * Leaves iconsMap empty, which gives an empty container, when the parameters are the shared
     * empty instance or when BooleanConstants.DEFAULT_VALUE is false. Otherwise it passes the
     * parameters to the context and then adds transfer and BLIK shortcuts independently.
     */
    private void putPresentShortcuts() {
        if (userParameters == EMPTY_USER_PARAMETERS) {
            return;
        }
        if (!BooleanConstants.DEFAULT_VALUE) {
            return;
        }

        shortcutsContext.setSelectedProfileUserParameters(userParameters);

        // A TM_FAILURE connection state suppresses every transfer and fast-payment shortcut, while
        // BLIK shortcuts can still appear.
        if (!userParameters.getConnectionServicesStates().contains(ConnectionServicesState.TM_FAILURE)) {
            TransferParameters transferParameters = userParameters.getTransferParameters();
            List<TransferTypeEnum> availableTransferTypes = transferParameters.getAvailableTransferTypes();
            addAvailableTransferTypesShortcuts(availableTransferTypes);
            addFastPaymentShortcut(transferParameters);
        }
        // When UserParametersHelper reports a BLIK failure, no BLIK, P2P or P2PR shortcut is
        // added.
        if (!UserParametersHelper.hasBlikFailure(userParameters)) {
            BlikParameters blikParameters = userParameters.getBlikParameters();
            P2PParameters p2PParameters = blikParameters.getP2PParameters();
            P2PRParameters p2PRParameters = blikParameters.getP2PRParameters();
            addBlikShortcut(blikParameters);
            addP2PShortcut(blikParameters, p2PParameters);
            addP2PRShortcut(blikParameters, p2PRParameters);
        }
    }

    private void addAvailableTransferTypesShortcuts(List<TransferTypeEnum> availableTransferTypes) {
        for (TransferTypeEnum transferTypeEnum : availableTransferTypes) {
            addTransfersShortcutTypeIfAvailable(transferTypeEnum);
        }
    }

    /**
     * Chooses at most one BLIK button: BLIK_T6 when BLIK is available and the application status
     * is ACTIVE, BLIK_REGISTRATION when it is available with any other status, and none when BLIK
     * is unavailable.
     */
    private void addBlikShortcut(BlikParameters blikParameters) {
        ShortcutType shortcutType;
        if (isBlikEnabledAndRegistred(blikParameters)) {
            shortcutType = ShortcutType.BLIK_T6;
        } else if (shouldAddBlikRegistrationShortcut(blikParameters)) {
            shortcutType = ShortcutType.BLIK_REGISTRATION;
        } else {
            return;
        }
        addShortcut(shortcutType);
    }

    private void addFastPaymentShortcut(TransferParameters transferParameters) {
        if (shouldAddFastPaymentShortcut(transferParameters)) {
            addShortcut(ShortcutType.FAST_PAYMENT);
        }
    }

    /**
     * P2PR, like P2P below, needs the same "available and ACTIVE" BLIK state as BLIK_T6, plus its
     * own availability flag.
     */
    private void addP2PRShortcut(BlikParameters blikParameters, P2PRParameters p2PRParameters) {
        if (isBlikEnabledAndRegistred(blikParameters) && p2PRParameters.isAvailable()) {
            addShortcut(ShortcutType.P2PR);
        }
    }

    private void addP2PShortcut(BlikParameters blikParameters, P2PParameters p2PParameters) {
        if (isBlikEnabledAndRegistred(blikParameters) && p2PParameters.isAvailable()) {
            addShortcut(ShortcutType.P2P);
        }
    }

    /**
     * DEFAULT is never stored, so a transfer type that maps to DEFAULT adds no button.
     */
    private void addShortcut(ShortcutType shortcutType) {
        if (!ShortcutType.DEFAULT.equals(shortcutType)) {
            iconsMap.put(shortcutType.id, shortcutType);
        }
    }

    private void addTransfersShortcutTypeIfAvailable(TransferTypeEnum transferTypeEnum) {
        ShortcutType transfersShortcutType = ShortcutType.fromTransferType(transferTypeEnum);
        addShortcut(transfersShortcutType);
    }

    /**
     * The container is vertical, so the collapsed row and the expanded block stack as children 0
     * and 1. Example: 5 shortcuts give one row; 7 give a row of 4 plus show-more, and a hidden
     * block with rows of 5 and 2.
     */
    private void buildShortcuts() {
        shortcutsContainer.setOrientation(LinearLayout.VERTICAL);
        setShortcutBackgroundOnClickListener(shortcutsContainer);
        if (iconsMap.isEmpty()) {
            return;
        }
        if (iconsMap.size() <= FIRST_ROW_CAPACITY) {
            createAndAddOneRowShortcutsLayout();
        } else {
            createAndAddUnexpandedShortcutsLayout();
            createAndAddExpandedShortcutsLayout();
        }
    }

    /**
     * Integer division of the screen height; for a height of 2400 px a phone gets 20 px and a
     * tablet gets 6 px.
     */
    private int calculateBottomPadding(boolean isTablet) {
        return isTablet ? displaySize.y / TABLET_BLIK_BOTTOM_PADDING_FACTOR
                : displaySize.y / PHONE_BLIK_BOTTOM_PADDING_FACTOR;
    }

    /**
     * counter advances on every entry, so the first five go to row one, the next five to row two,
     * and any eleventh or later entry is dropped. The block starts GONE until show-more reveals
     * it.
     */
    private void createAndAddExpandedShortcutsLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout expandedLayout1 = setShortcutsRowLayout();
        LinearLayout expandedLayout2 = setShortcutsRowLayout();
        int counter = 1;
        for (ShortcutType iconType : iconsMap.values()) {
            if (iconType != null) {
                if (counter <= FIRST_ROW_CAPACITY) {
                    prepareAndAddShortcut(iconType, expandedLayout1);
                } else if (counter <= FIRST_ROW_CAPACITY + SECOND_ROW_CAPACITY) {
                    prepareAndAddShortcut(iconType, expandedLayout2);
                }
            }
            counter++;
        }
        // The gap above the second row is applied after filling it and depends on screen height.
        setShortcutsSecondRowLayoutPadding(expandedLayout2);

        linearLayout.addView(expandedLayout1);
        linearLayout.addView(expandedLayout2);
        linearLayout.setVisibility(View.GONE);
        shortcutsContainer.addView(linearLayout);
    }

    private void createAndAddOneRowShortcutsLayout() {
        LinearLayout shortcutsLayout = setShortcutsRowLayout();
        for (ShortcutType iconType : iconsMap.values()) {
            if (iconType != null) {
                prepareAndAddShortcut(iconType, shortcutsLayout);
            }
        }
        shortcutsContainer.addView(shortcutsLayout);
    }

    /**
     * Slots 1–4 hold the first four shortcuts and slot 5 holds SHOW_MORE instead of the fifth; the
     * rest appear only in the expanded block.
     */
    private void createAndAddUnexpandedShortcutsLayout() {
        LinearLayout shortcutsLayout = setShortcutsRowLayout();
        int counter = 1;
        for (ShortcutType iconType : iconsMap.values()) {
            if (iconType != null) {
                if (counter < FIRST_ROW_CAPACITY) {
                    prepareAndAddShortcut(iconType, shortcutsLayout);
                } else if (counter == FIRST_ROW_CAPACITY) {
                    // The last slot of the collapsed row opens the expanded view
                    prepareAndAddShortcut(ShortcutType.SHOW_MORE, shortcutsLayout);
                }
            }
            counter++;
        }
        shortcutsContainer.addView(shortcutsLayout);
    }

    /**
     * Animates from the panel's current measured height to a height scaled by the context's
     * multiplier, over 300 ms.
     */
    private void createAndStartExpandAnimation() {
        int start = loginShortcutsLayout.getMeasuredHeight();
        int end = getLoginShortcutsAfterAnimationHeight(start);

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        addAnimationUpdateListener(animator);
        animator.setDuration(ANIMATION_DURATION_300);
        animator.start();
    }

    /**
     * The button is a square one-seventh of the screen width (e.g. 1080 px wide gives 154 px). The
     * isTablet resource boolean picks the tablet or phone icon.
     */
    private ImageButton createImageButton(ShortcutType shortcutType) {
        boolean isTablet = getContext().getResources().getBoolean(R.bool.isTablet);
        int roundButtonSize = displaySize.x / 7;
        LinearLayout.LayoutParams imageButtonLayoutParams = new LinearLayout.LayoutParams(roundButtonSize, roundButtonSize);
        ImageButton shortcut = new ImageButton(context);

        shortcut.setLayoutParams(imageButtonLayoutParams);
        shortcut.setClickable(true);
        shortcut.setFocusable(true);
        shortcut.setForegroundGravity(Gravity.START);
        shortcut.setImageDrawable(AppCompatResources.getDrawable(context, isTablet ? shortcutType.tabletIconRes : shortcutType.phoneIconRes));

        // Non-BLIK icons get a white circle background and are tinted colorPrimaryDark; the two
        // BLIK types get a plain white background, no tint and extra bottom padding.
        if (isNotBlikShortcut(shortcutType)) {
            shortcut.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_white));
            shortcut.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            renderBlikShortcut(shortcut, isTablet);
        }

        return shortcut;
    }

    /**
     * The label fills the cell width and is limited to two centred lines, ellipsized at the end.
     */
    private TextView createTextView(ShortcutType shortcutType) {
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Typeface loginShortcutsTextTypeface = ResourcesCompat.getFont(context, R.font.poppins);
        TextView shortcutText = new TextView(context);

        shortcutText.setLayoutParams(textViewLayoutParams);
        shortcutText.setGravity(Gravity.CENTER);
        shortcutText.setMaxLines(2);
        shortcutText.setEllipsize(TextUtils.TruncateAt.END);
        shortcutText.setForegroundGravity(Gravity.CENTER);
        shortcutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.login_shortcuts_text_size));
        shortcutText.setTypeface(loginShortcutsTextTypeface);
        // Adds 0.8 dp extra spacing and a 0.7 line-height multiplier, so the two lines sit tighter
        // than the default.
        shortcutText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, context.getResources().getDisplayMetrics()), 0.7f);
        shortcutText.setTextColor(ContextCompat.getColor(context, R.color.black_000000));
        shortcutText.setText(getContext().getResources().getString(shortcutType.textRes));

        return shortcutText;
    }

    /**
     * Screens 1500 px or taller scale by multiplier × 0.92; for example, a start of 400 with
     * multiplier 2.0 gives about 736 instead of 800. The cast truncates.
     */
    private int getLoginShortcutsAfterAnimationHeight(int start) {
        double multiplier = shortcutsContext.getScreenMultiplier();
        return (int) (start * (displaySize.y >= 1500 ? multiplier * BIGGER_SCREEN_EXPANSION_RATIO : multiplier));
    }

    /**
     * Returns null if the child is missing or is not a LinearLayout. Show-more exists only when
     * both rows were added, so indices 0 and 1 are present when it is tapped.
     */
    private LinearLayout getShortcutsLayout(int index) {
        View view = shortcutsContainer.getChildAt(index);
        return view instanceof LinearLayout ? (LinearLayout) view : null;
    }

    /**
     * topPadding is a fraction of the screen height, e.g. 0.02 × 2000 = 40 px.
     */
    private int getTopPadding(float topPadding) {
        return (int) (displaySize.y * topPadding);
    }

    private boolean isBlikEnabledAndRegistred(BlikParameters blikParameters) {
        return blikParameters.isBlikAvailable()
                && BlikApplicationStatus.ACTIVE.equals(blikParameters.getBlikApplicationStatus());
    }

    private boolean isNotBlikShortcut(ShortcutType shortcutType) {
        return !ShortcutType.BLIK_T6.equals(shortcutType) && !ShortcutType.BLIK_REGISTRATION.equals(shortcutType);
    }

    /**
     * Each shortcut is a vertical cell holding the button above its label; the click listener is
     * set on the button only, not on the label.
     */
    private void prepareAndAddShortcut(ShortcutType shortcutType, LinearLayout shortcutsLayout) {

        ViewGroup shortcutLayout = setSingleShortcutLayout();
        ImageButton shortcut = createImageButton(shortcutType);
        TextView shortcutText = createTextView(shortcutType);

        shortcutLayout.addView(shortcut);
        shortcutLayout.addView(shortcutText);

        setShortcutOnClickListener(shortcutType, shortcut);
        shortcutsLayout.addView(shortcutLayout);
    }

    private void renderBlikShortcut(ImageButton shortcut, boolean isTablet) {
        shortcut.setBackgroundColor(ContextCompat.getColor(context, R.color.white_FFFFFF));
        shortcut.setPadding(0, 0, 0, calculateBottomPadding(isTablet));
    }

    private void setBackgroundFadeVisible() {
        backgroundFade.setVisibility(View.VISIBLE);
        backgroundFade.setAnimation(AppUtils.createFadeIn());
    }

    /**
     * hide_icon is looked up in the activity's view tree, and nothing happens if that view is
     * absent.
     */
    private void setHideIconVisible() {
        ImageButton hideIcon = activity.findViewById(R.id.hide_icon);
        if (hideIcon != null) {
            hideIcon.setVisibility(View.VISIBLE);
            hideIcon.setAnimation(AppUtils.createFadeIn());
        }
    }

    private void setShortcutBackgroundOnClickListener(LinearLayout shortcutsContainer) {
        // Consumes clicks on the container background
        shortcutsContainer.setOnClickListener(v -> {
        });
    }

    /**
     * SHOW_MORE expands the panel in place; every other type is passed to the context.
     */
    private void setShortcutOnClickListener(final ShortcutType shortcutType, ImageButton shortcut) {
        if (ShortcutType.SHOW_MORE.equals(shortcutType)) {
            setShowMoreOnClickListener(shortcut);
        } else {
            setTransfersOnClickListener(shortcut, shortcutType);
        }
    }

    private LinearLayout setShortcutsRowLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    /**
     * Screens under 1500 px use 0.5% of the height (1200 px gives 6 px); taller ones use 2% (2000
     * px gives 40 px).
     */
    private void setShortcutsSecondRowLayoutPadding(LinearLayout expandedLayout2) {
        float topPaddingRatio = displaySize.y < 1500 ? 0.005f : 0.02f;
        expandedLayout2.setPadding(0, getTopPadding(topPaddingRatio), 0, 0);
    }

    /**
     * Swaps the collapsed row for the expanded block with matching fade-out and fade-in
     * animations.
     */
    private void setShortcutsVisibility() {
        LinearLayout unexpandedLayout = getShortcutsLayout(0);
        LinearLayout expandedLayout = getShortcutsLayout(1);
        unexpandedLayout.setVisibility(View.GONE);
        expandedLayout.setVisibility(View.VISIBLE);
        unexpandedLayout.setAnimation(AppUtils.createFadeOut());
        expandedLayout.setAnimation(AppUtils.createFadeIn());
    }

    /**
     * Order of steps: fade in the background, let the context disable elements, start the height
     * animation from the current measured height, let the context reset constraints, show the hide
     * icon, then swap the rows.
     */
    private void setShowMoreOnClickListener(ImageButton shortcut) {
        shortcut.setOnClickListener(v -> {
            setBackgroundFadeVisible();
            shortcutsContext.disableElementOnExpand();
            createAndStartExpandAnimation();
            shortcutsContext.setLoginShortcutsLayoutConstraints();
            setHideIconVisible();
            setShortcutsVisibility();
        });
    }

    /**
     * Each cell is the screen width divided by 5.2 (1080 px gives 207 px), so five cells fit
     * across one row.
     */
    private LinearLayout setSingleShortcutLayout() {
        LinearLayout shortcutLayout = new LinearLayout(context);
        shortcutLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.x / 5.2), ViewGroup.LayoutParams.WRAP_CONTENT));
        shortcutLayout.setHorizontalGravity(Gravity.CENTER);
        shortcutLayout.setOrientation(LinearLayout.VERTICAL);
        return shortcutLayout;
    }

    /**
     * Captures the shortcut type so the context receives which button was tapped.
     */
    private void setTransfersOnClickListener(ImageButton shortcut, ShortcutType shortcutType) {
        shortcut.setOnClickListener(v -> shortcutsContext.shortcutClickedAction(shortcutType));
    }

    private boolean shouldAddBlikRegistrationShortcut(BlikParameters blikParameters) {
        return blikParameters.isBlikAvailable()
                && !BlikApplicationStatus.ACTIVE.equals(blikParameters.getBlikApplicationStatus());
    }

    private boolean shouldAddFastPaymentShortcut(TransferParameters transferParameters) {
        return transferParameters.isFastPaymentAvailable();
    }

    public Activity getActivity() {
        return activity;
    }

    public LinearLayout getBackgroundFade() {
        return backgroundFade;
    }

    public Context getContext() {
        return context;
    }

    public Point getDisplaySize() {
        return displaySize;
    }

    public Map<Integer, ShortcutType> getIconsMap() {
        return iconsMap;
    }

    public ConstraintLayout getLoginShortcutsLayout() {
        return loginShortcutsLayout;
    }

    public LinearLayout getShortcutsContainer() {
        return shortcutsContainer;
    }

    public ShortcutsContext getShortcutsContext() {
        return shortcutsContext;
    }

    public UserParameters getUserParameters() {
        return userParameters;
    }

    /**
     * Must be called before the show-more button is tapped; the constructor never sets these two
     * views.
     */
    public void setViews(LinearLayout backgroundFade, ConstraintLayout loginShortcutsLayout) {
        this.backgroundFade = backgroundFade;
        this.loginShortcutsLayout = loginShortcutsLayout;
    }
}
