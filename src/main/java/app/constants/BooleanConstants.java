package app.constants;

public final class BooleanConstants {

    public static final Boolean FALSE_VALUE = false;

    public static final Boolean TRUE_VALUE = true;

    /**
     * Holds the same Boolean object as TRUE_VALUE, so even == comparisons agree.
     */
    public static final Boolean DEFAULT_VALUE = TRUE_VALUE;
}
