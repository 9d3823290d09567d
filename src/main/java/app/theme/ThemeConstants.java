/*
 * Holds shared theme values: a red color parsed once and the default typeface.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.Typeface;

public final class ThemeConstants {

    public static final int redColor = Color.parseColor("red");
    public static final Typeface defaultTypeface = Typeface.DEFAULT;
}
