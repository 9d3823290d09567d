/*
 * Holds one shared filter instance and the pattern it checks, which matches text made only of
 * allowed characters, including empty text.
 */
package textfilter;

import java.util.regex.Pattern;

public final class AllowedCharsHolder {
    public static final AllowedCharsFilter instance = new AllowedCharsFilter();
    public static final Pattern allowedPattern = Pattern.compile("^[A-Za-z0-9\r\n!#$%&’'()*+,./:;=?@^_`ÓóĄąĆćĘęŁłŃńŚśŹźŻż -]*$");
}
