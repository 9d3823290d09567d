/*
 * Checks that a server date such as 2024-03-05 shows as 05.03.2024 and converts back, and that a
 * round trip keeps the date.
 */
package network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void convertsBetweenTheServerDateAndTheDateTheScreensShow() {
        assertEquals("05.03.2024", DateUtils.toDisplayDate("2024-03-05"));
        assertEquals("2024-03-05", DateUtils.toIsoDate("05.03.2024"));
        assertEquals("2024-12-31", DateUtils.toIsoDate(DateUtils.toDisplayDate("2024-12-31")));
    }
}
