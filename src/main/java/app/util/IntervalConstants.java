/*
 * Holds a fixed list of four interval values offered for selection.
 */
package app.util;

public final class IntervalConstants {

    public static final int[] INTERVALS = {3, 6, 9, 12};

}
