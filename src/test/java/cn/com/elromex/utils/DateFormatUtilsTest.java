/*
 * Checks how server time strings are converted to the short and Chinese date forms the lists show,
 * and how days are added.
 */
package cn.com.elromex.utils;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import org.junit.Test;

/** The dates of the contract and message lists. */
public class DateFormatUtilsTest {

    @Test
    public void serverTimesBecomeShortAndChineseForms() throws Exception {
        // Seconds are dropped, and so are the leading zeros of month and day, while hour and
        // minute keep theirs.
        assertEquals("2026年3月5日 08:07", DateFormatUtils.INSTANCE.toChineseDateTime("2026-03-05 08:07:09"));
        assertEquals("2026年3月5日 08:07", DateFormatUtils.INSTANCE.toChineseMinute("2026-03-05 08:07"));
        // The short form accepts times with or without seconds.
        assertEquals("3-5 08:07", DateFormatUtils.INSTANCE.toShortDateTime("2026-03-05 08:07:09"));
        assertEquals("3-5 08:07", DateFormatUtils.INSTANCE.toShortDateTime("2026-03-05 08:07"));
    }

    @Test
    public void addingDaysRollsIntoTheNextMonthAndDropsTheTime() {
        // Adding 5 to January 30 passes January 31 and lands on February 4, and the time is not
        // kept.
        assertEquals("2026-02-04", DateFormatUtils.INSTANCE.addDaysToDate("2026-01-30 10:00", 5));
        // Minus 5 from January 3 crosses into the previous year, giving December 29.
        assertEquals("2025-12-29", DateFormatUtils.INSTANCE.addDaysToDate("2026-01-03 10:00", -5));
    }

    @Test(expected = ParseException.class)
    public void aTimeWithoutSecondsIsRejectedWhereSecondsAreExpected() throws Exception {
        // toChineseDateTime needs seconds, so a time without them throws ParseException.
        DateFormatUtils.INSTANCE.toChineseDateTime("2026-03-05 08:07");
    }
}
