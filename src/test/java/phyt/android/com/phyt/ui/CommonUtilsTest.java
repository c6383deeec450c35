/*
 * Pins down the CommonUtils string helpers, including what each one returns on malformed, empty or
 * null input.
 */
package phyt.android.com.phyt.ui;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommonUtilsTest {

    @Test
    public void comparesTimesToTheMinute() {
        // Seconds are dropped before comparing. One second before midnight is still an earlier
        // minute (-1), 30 s past a minute equals that minute (0), and text that does not parse
        // compares as equal.
        assertEquals(-1, CommonUtils.compareDateTime("2016-09-14 23:59:59", "2016-09-15 00:00"));
        assertEquals(0, CommonUtils.compareDateTime("2016-09-15 00:00:30", "2016-09-15 00:00"));
        assertEquals(1, CommonUtils.compareDateTime("2016-09-15 00:01", "2016-09-15 00:00"));
        assertEquals(0, CommonUtils.compareDateTime("not a date", "2016-09-15 00:00"));
    }

    @Test
    public void countsSecondsBetweenTimes() {
        // The result is the second time minus the first, so 10:00:00 to 10:30:30 is 30×60+30 =
        // 1830. The reverse order goes negative, and an empty time gives 0.
        assertEquals(1830, CommonUtils.secondsBetween("2016-09-15 10:00:00", "2016-09-15 10:30:30"));
        assertEquals(-60, CommonUtils.secondsBetween("2016-09-15 10:01:00", "2016-09-15 10:00:00"));
        assertEquals(0, CommonUtils.secondsBetween("", "2016-09-15 10:00:00"));
    }

    @Test
    public void formatsAmountsDatesAndPeriods() {
        // Always two decimals: 1234.5 becomes 1234.50.
        assertEquals("1234.50", CommonUtils.formatDecimal(1234.5));
        assertEquals("2016年09月05日", CommonUtils.formatChineseDate("2016-09-05 10:00:00"));
        assertArrayEquals(new String[]{"3", "个月"}, CommonUtils.splitPeriodUnit("3个月"));
        assertArrayEquals(new String[]{"", ""}, CommonUtils.splitPeriodUnit(null));
    }

    /**
     * Eleven digits starting 13 pass, while a 12 prefix or only ten digits fail.
     */
    @Test
    public void checksMobileNumbersAndBlanks() {
        assertTrue(CommonUtils.isMobileNumber("13812345678"));
        assertFalse(CommonUtils.isMobileNumber("12812345678"));
        assertFalse(CommonUtils.isMobileNumber("1381234567"));
        assertTrue(CommonUtils.isBlank(" \t"));
        assertEquals("", CommonUtils.emptyToDefault(null));
    }
}
