/*
 * Static helpers for amount parsing, pushing the stored FCM token to saved profiles, a
 * scroll-to-bottom animator and fade animations, plus a Retrofit Converter that reads a response
 * body as a Float. The methods share no state: INSTANCE is the one converter object, and the other
 * members are static. The animation helpers build objects without starting them, so callers attach
 * and start them themselves.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import java.math.BigDecimal;

import app.constants.BooleanConstants;
import app.db.entity.Profile;
import okhttp3.ResponseBody;
import app.task.UpdateFcmTask;
import retrofit2.Converter;
import logging.Logger;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.psbank.psbankpl.R;

/**
 * Also serves as a Retrofit Converter that turns a ResponseBody into a Float taken from its string().
 */
public final class AppUtils implements Converter {
    public static final int[] BADGE_ATTRS = {
            R.attr.ibv_badgeBackground, R.attr.ibv_badgeColor,
            R.attr.ibv_badgeLimitValue, R.attr.ibv_badgeOvalAfterFirst,
            R.attr.ibv_badgePadding, R.attr.ibv_badgePosition, R.attr.ibv_badgeTextColor,
            R.attr.ibv_badgeTextFont, R.attr.ibv_badgeTextSize, R.attr.ibv_badgeTextStyle,
            R.attr.ibv_badgeValue, R.attr.ibv_fixedBadgeRadius, R.attr.ibv_fixedRadius,
            R.attr.ibv_maxBadgeValue, R.attr.ibv_roundBadge, R.attr.ibv_showCounter,
            R.attr.ibv_visibleBadge
    };
    /**
     * Shared converter instance; the class has no fields, so one object can serve every call.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    /**
     * The sign comes from a first pass that keeps digits, dots and minus signs. The digits come
     * from a second pass where commas become dots and only digits and dots remain. Example: "-1
     * 234,56" gives "-123456", which is negative, then "1234.56", so "-0" + "1234.56" yields
     * -1234.56. Null, or text with no digits, yields zero.
     */
    public static BigDecimal parseAmount(String strBalance) {
        if (strBalance == null) {
            return new BigDecimal(0);
        }
        String oneNumberOnly;
        BigDecimal balance;
        String temp = strBalance.toString();
        temp = temp.replaceAll("[^0-9\\.-]", "");
        boolean isNegative = temp.matches("^-.*");
        String positiveOrNegativeZero = isNegative ? "-0" : "0";
        temp = strBalance.replace(",", ".");
        temp = temp.replaceAll("[^0-9\\.]", "");
        // The lookahead matches a dot only when another dot follows, so every dot but the last is
        // dropped: "1.234.567,89" ends as "1234567.89".
        oneNumberOnly = temp.replaceAll("\\.([0-9]*(?=\\.))", "$1");
        balance = new BigDecimal(positiveOrNegativeZero + oneNumberOnly);
        return balance;
    }

    /**
     * Each saved profile whose token differs from the value read from preference 15 gets an
     * UpdateFcmTask with that value; profiles already holding it start no task.
     */
    public static void refreshFcmTokens(Context context) {
        Logger.log(LoginActivity.class.getName(), "Aktualizacja FCM tokenow");
        String fcmToken = AppPreferences.readPreference(15, context);
        AppDatabase db = AppDatabase.getInstance(context);
        for (Profile profile : db.getProfileDao().getAll()) {
            if (!profile.fcmToken.equals(fcmToken)) {
                if (BooleanConstants.FALSE_VALUE && fcmToken.isEmpty()) {
                    fcmToken = " ";
                }
                new UpdateFcmTask(db, profile, fcmToken).execute();
            }
        }
    }

    /**
     * Float.valueOf parses the whole body text, so text that is not a float literal raises
     * NumberFormatException.
     */
    @Override
    public Object convert(Object arg0) throws java.io.IOException {
        // Any argument other than a ResponseBody raises ClassCastException.
        return Float.valueOf(((ResponseBody) arg0).string());
    }

    /**
     * The target is the last child's bottom plus bottom padding, which lies past the largest
     * scroll offset; ScrollView clamps the value, so the animation stops at the bottom. The scroll
     * view needs at least one child, and the caller must start the animator.
     */
    public static ObjectAnimator scrollToBottomAnimator(ScrollView scrollView) {
        int scrollViewHeight = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() +
                scrollView.getPaddingBottom();
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollViewHeight);
        animator.setDuration(scrollView.getResources()
                .getInteger(R.integer.scroll_to_pin_pad_animation_duration));
        return animator;
    }
    /**
     * Fade-in defaults to 500 ms; createFadeOut defaults to 300 ms.
     */
    public static AlphaAnimation createFadeIn() {
        return createFadeInWithDuration(500);
    }
    public static AlphaAnimation createFadeInWithDuration(int duration) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Decelerating, so opacity rises quickly at first and then settles.
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(duration);
        return fadeIn;
    }

    public static AlphaAnimation createFadeOut() {
        return createFadeOutWithDuration(300);
    }

    public static AlphaAnimation createFadeOutWithDuration(int duration) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Accelerating, so the view fades slowly at first and then vanishes quickly.
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(duration);
        return fadeOut;
    }
}
