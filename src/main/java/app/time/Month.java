/*
 * Groups static helpers: names for numbered months and registration statuses, the month table that
 * GmtDates indexes, and two hash-combining steps.
 */
package app.time;

import java.util.List;

import outlines.UnboxedEnums;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class Month implements ListenerSet.Event {
    public Month(AnalyticsListener.EventTime event, boolean flag) {}

    /**
     * GmtDates.fromMillis indexes the returned array with Calendar.MONTH, which runs from 0 to 11.
     */
    public static int[] values() {
        return UnboxedEnums.values(12);
    }

    /**
     * Adds the string's hash to the running hash and then multiplies. For example, "a" has hash
     * 97, so with hash 1 and multiplier 31 the result is 98 * 31 = 3038.
     */
    public static int hashWithString(String s, int hash, int multiplier) {
        return (s.hashCode() + hash) * multiplier;
    }

    /**
     * The same step for a list, using List.hashCode; an empty list hashes to 1, so with hash 0 and
     * multiplier 31 the result is 31.
     */
    public static int hashWithList(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /**
     * 1 to 12 map to JANUARY through DECEMBER; anything else, including 0, gives the text "null".
     */
    public static String monthName(int month) {
        if (month == 1) {
            return "JANUARY";
        }
        if (month == 2) {
            return "FEBRUARY";
        }
        if (month == 3) {
            return "MARCH";
        }
        if (month == 4) {
            return "APRIL";
        }
        if (month == 5) {
            return "MAY";
        }
        if (month == 6) {
            return "JUNE";
        }
        if (month == 7) {
            return "JULY";
        }
        if (month == 8) {
            return "AUGUST";
        }
        if (month == 9) {
            return "SEPTEMBER";
        }
        if (month == 10) {
            return "OCTOBER";
        }
        if (month == 11) {
            return "NOVEMBER";
        }
        if (month == 12) {
            return "DECEMBER";
        }
        return "null";
    }

    /**
     * 1 to 5 map to the five status names; any other number gives the text "null".
     */
    public static String registrationStatusName(int status) {
        if (status == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (status == 2) {
            return "NOT_GENERATED";
        }
        if (status == 3) {
            return "UNREGISTERED";
        }
        if (status == 4) {
            return "REGISTERED";
        }
        if (status == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
