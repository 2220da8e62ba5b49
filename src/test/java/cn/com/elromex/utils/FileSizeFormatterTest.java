/*
 * Checks FileSizeFormatter.INSTANCE.formatSize at the byte, kilobyte, megabyte and gigabyte
 * ranges, with 1000 as the step from one unit to the next.
 */
package cn.com.elromex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** File sizes in the file browsers, in decimal units. */
public class FileSizeFormatterTest {

    @Test
    public void eachUnitStartsAtAThousandOfTheLast() {
        assertEquals("0B", FileSizeFormatter.INSTANCE.formatSize(0));
        // 999 stays in bytes but still gets two decimals; only zero prints without them.
        assertEquals("999.00B", FileSizeFormatter.INSTANCE.formatSize(999));
        assertEquals("1.50KB", FileSizeFormatter.INSTANCE.formatSize(1500));
        assertEquals("2.50MB", FileSizeFormatter.INSTANCE.formatSize(2_500_000));
        // Three billion is past the int range, so it needs the long literal.
        assertEquals("3.00GB", FileSizeFormatter.INSTANCE.formatSize(3_000_000_000L));
    }
}
