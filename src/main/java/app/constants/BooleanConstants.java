package app.constants;

public final class BooleanConstants {

    public static final Boolean FALSE_VALUE = false;

    public static final Boolean TRUE_VALUE = true;

    /**
     * Holds the same Boolean object as TRUE_VALUE, so even == comparisons agree.
     */
    public static final Boolean DEFAULT_VALUE = TRUE_VALUE;

    /**
     * False: the authorization list is the tab of NavigationActivity (navigation_authorization of
     * the bottom menu), not the standalone AuthListActivity.
     */
    public static final boolean listActivityEnabled = false;

    /**
     * False: the authorization list shows no OTP cards, so its screen gets the logout button.
     */
    public static final boolean SHOW_OTP_CARDS = false;
}
