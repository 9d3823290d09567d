/*
 * Splits a strict major.minor.patch string into an array of three ints.
 */
package app.util;

import java.util.Objects;
import java.util.Optional;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {
    public static int[] parseVersion(String version) {
        // matches() requires the whole string to fit the pattern. "2.10.3" gives {2, 10, 3}, while
        // "2.10", "v2.10.3", "2.10.3-beta" and null all throw IllegalArgumentException. Each part
        // must also fit in an int, or parseInt throws NumberFormatException.
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)")
                .matcher(Optional.ofNullable(version).orElseThrow(IllegalArgumentException::new));
        if (matcher.matches()) {
            return new int[]{
                    Integer.parseInt(Objects.requireNonNull(matcher.group(1))),
                    Integer.parseInt(Objects.requireNonNull(matcher.group(2))),
                    Integer.parseInt(Objects.requireNonNull(matcher.group(3)))
            };
        } else {
            throw new IllegalArgumentException("Malformed version number");
        }
    }
}
