/*
 * Holds one instant as GMT calendar fields plus its millisecond timestamp, as built by
 * GmtDates.fromMillis. Ordering uses only the timestamp, while equals and hashCode use all nine
 * fields. toString prints dayOfWeek and month by name through DayOfWeekNames and Month.monthName.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

import outlines.HashCodes;
import outlines.UnboxedEnums;

public final class GmtDate implements Comparable {

    public final int seconds;
    public final int minutes;
    public final int hours;

    public final int dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;

    public final int month;
    public final int year;

    /**
     * Milliseconds since the epoch, read back from the Calendar that produced the other fields.
     */
    public final long timestamp;

    static {
        GmtDates.fromMillis(0L);
    }

    public GmtDate(
            int seconds,
            int minutes,
            int hours,
            int dayOfWeek,
            int dayOfMonth,
            int dayOfYear,
            int month,
            int year,
            long timestamp
    ) {
        UnboxedEnums.checkNotNull(dayOfWeek, "dayOfWeek");
        UnboxedEnums.checkNotNull(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    /**
     * Compares the longs directly instead of subtracting them, so a large gap cannot overflow an
     * int result. For example, timestamps 1000 and 2000 give -1. A null argument passes the cast
     * and then fails the check; an argument that is not a GmtDate throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        GmtDate other = (GmtDate) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        long timestamp = this.timestamp;
        long otherTimestamp = other.timestamp;
        return timestamp < otherTimestamp ? -1 : timestamp == otherTimestamp ? 0 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fast path for the same reference; otherwise every field must match, not just the
        // timestamp.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GmtDate)) {
            return false;
        }
        GmtDate gmtDate = (GmtDate) obj;
        return this.seconds == gmtDate.seconds &&
                this.minutes == gmtDate.minutes &&
                this.hours == gmtDate.hours &&
                this.dayOfWeek == gmtDate.dayOfWeek &&
                this.dayOfMonth == gmtDate.dayOfMonth &&
                this.dayOfYear == gmtDate.dayOfYear &&
                this.month == gmtDate.month &&
                this.year == gmtDate.year &&
                this.timestamp == gmtDate.timestamp;
    }

    @Override
    public final int hashCode() {
        // Combines all nine fields that equals compares, so dates that are equal also get equal
        // hash codes.
        return Long.hashCode(this.timestamp) + HashCodes.hashWithInt(this.year, (UnboxedEnums.ordinal(this.month) + HashCodes.hashWithInt(this.dayOfYear, HashCodes.hashWithInt(this.dayOfMonth, (UnboxedEnums.ordinal(this.dayOfWeek) + HashCodes.hashWithInt(this.hours, HashCodes.hashWithInt(this.minutes, Integer.hashCode(this.seconds) * 31, 31), 31)) * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("GMTDate(seconds=");
        builder.append(this.seconds);
        builder.append(", minutes=");
        builder.append(this.minutes);
        builder.append(", hours=");
        builder.append(this.hours);
        builder.append(", dayOfWeek=");
        // A dayOfWeek outside 1 to 7, or a month outside 1 to 12, prints as the text null.
        builder.append(DayOfWeekNames.dayOfWeekName(this.dayOfWeek));
        builder.append(", dayOfMonth=");
        builder.append(this.dayOfMonth);
        builder.append(", dayOfYear=");
        builder.append(this.dayOfYear);
        builder.append(", month=");
        builder.append(Month.monthName(this.month));
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(')');
        return builder.toString();
    }
}
