/*
 * Compares GmtDate values built from epoch milliseconds with Ktor's GMTDate for the same instants,
 * then checks ordering, equality and hashing.
 */
package app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import io.ktor.util.date.DateJvmKt;
import org.junit.Test;

public class GmtDateTest {
    // Thursday 1970, Tuesday 2023, Sunday 31 Dec 2023 (day 365), leap day 2024, before the epoch.
    @Test public void fieldsAndNamesMatchKtor() {
        for (long millis : new long[] {0L, 1700000000123L, 1704067199000L, 1709164800000L, -1L}) {
            GmtDate date = GmtDates.fromMillis(millis);
            io.ktor.util.date.GMTDate ktor = DateJvmKt.GMTDate(millis);
            assertEquals(ktor.toString(), date.toString());
            // GmtDate holds day of week and month as 1-based numbers where Ktor uses 0-based enum
            // ordinals, hence the + 1.
            assertEquals(ktor.getDayOfWeek().ordinal() + 1, date.dayOfWeek);
            assertEquals(ktor.getMonth().ordinal() + 1, date.month);
            assertEquals(ktor.getDayOfYear(), date.dayOfYear);
        }
    }

    @Test public void compareAndEquals() {
        GmtDate a = GmtDates.fromMillis(1000L);
        GmtDate b = GmtDates.fromMillis(2000L);
        assertEquals(-1, a.compareTo(b));
        assertEquals(1, b.compareTo(a));
        assertEquals(a, GmtDates.fromMillis(1000L));
        assertEquals(a.hashCode(), GmtDates.fromMillis(1000L).hashCode());
        assertNotEquals(a, b);
        GmtDate min = new GmtDate(0, 0, 0, 1, 1, 1, 1, 1970, Long.MIN_VALUE);
        GmtDate one = new GmtDate(0, 0, 0, 1, 1, 1, 1, 1970, 1L);
        // With Long.MIN_VALUE against 1, a comparison by subtraction would overflow to a positive
        // result; the assertion requires the true order.
        assertTrue(min.compareTo(one) < 0);
        // A day number outside 1..7 gives the text "null".
        assertEquals("null", DayOfWeekNames.dayOfWeekName(8));
    }
}
