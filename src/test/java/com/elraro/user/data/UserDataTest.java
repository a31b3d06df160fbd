/*
 * Pins down the expected results of the history date helpers and the number parser, calling their
 * static methods under Robolectric. The date checks rely on a private static CUR_TIMESTAMP
 * reference. One test swaps that reference by reflection and always restores it, because the other
 * tests read the same static state and run in no fixed order.
 */
package com.elraro.user.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {
    /**
     * One day in milliseconds, 86,400,000, used to step back whole days from midnight.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void historyEntryGetsItsDateAndTap() {
        assertTrue(HistoryTimeUtil.hasSync());
        // Built in the default time zone at a local time far in the past, so the tap part comes
        // out as the oldest label.
        long time = new GregorianCalendar(2021, Calendar.MARCH, 5, 23, 59).getTimeInMillis();
        // The expected array is the formatted date, the tap label for a time more than 99 days
        // back, and an empty third element.
        assertArrayEquals(new String[] {"2021-03-05", "更早", ""}, HistoryTimeUtil.getDates(time));
        assertEquals("", HistoryTimeUtil.getDate(0));
    }

    @Test
    public void dateTapCountsDaysBeforeTodaysMidnight() throws Exception {
        Calendar today = Calendar.getInstance();
        // Only year, month and day are passed, so the hours, minutes and seconds are zero and this
        // is the start of today in local time.
        long midnight = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DATE)).getTimeInMillis();
        assertEquals("当天", HistoryTimeUtil.getDateTap(midnight));
        // The expectations fit a count of whole days back from midnight, plus one. For midnight
        // minus 1 ms, 0 + 1 = 1. For 99 days less 1 ms, 98 + 1 = 99. For exactly 99 days, 100,
        // which is past the last labelled count.
        assertEquals("1天前", HistoryTimeUtil.getDateTap(midnight - 1));
        assertEquals("2天前", HistoryTimeUtil.getDateTap(midnight - DAY));
        assertEquals("99天前", HistoryTimeUtil.getDateTap(midnight - 99 * DAY + 1));
        assertEquals("更早", HistoryTimeUtil.getDateTap(midnight - 99 * DAY));

        Field reference = HistoryTimeUtil.class.getDeclaredField("CUR_TIMESTAMP");
        reference.setAccessible(true);
        // Passing null works because the field is static.
        Object saved = reference.get(null);
        // With the reference at the largest long, no sync is reported and even today's midnight
        // gets an empty label.
        reference.set(null, Long.MAX_VALUE);
        try {
            assertFalse(HistoryTimeUtil.hasSync());
            assertEquals("", HistoryTimeUtil.getDateTap(midnight));
        } finally {
            reference.set(null, saved);
        }
    }

    @Test
    public void parseLongGivesZeroForBadInput() {
        // Null, empty and non-digit input are all expected to give 0 rather than throw.
        assertEquals(0, ByteUtil.parseLong(null));
        assertEquals(0, ByteUtil.parseLong(""));
        assertEquals(0, ByteUtil.parseLong("12a"));
        assertEquals(1434567890L, ByteUtil.parseLong("1434567890"));
    }
}
