/*
 * Turns a millisecond instant, or the current time when given null, into a GmtDate by reading its
 * fields from a Calendar set to GMT with the root locale.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import outlines.UnboxedEnums;

public final class GmtDates {

    /**
     * Every date is computed in this zone, so the fields never depend on the device's time zone.
     */
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    public static GmtDate fromMillis(Long millis) {
        // A new Calendar starts at the current time, which is what a null millis leaves in place.
        Calendar calendar = Calendar.getInstance(GMT, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        if (millis != null) {
            calendar.setTimeInMillis(millis);
        }
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Shift the calendar's Sunday-first day numbering to a Monday-first index.
        int dayOfWeek = UnboxedEnums.values(7)[(calendar.get(Calendar.DAY_OF_WEEK) + 7 - Calendar.MONDAY) % 7];
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Calendar.MONTH counts from 0, so January picks index 0 of Month.values() and December
        // picks index 11.
        int month = Month.values()[calendar.get(Calendar.MONTH)];
        int year = calendar.get(Calendar.YEAR);
        // This equals millis when one was given; otherwise it is the instant the Calendar was
        // created.
        long timeInMillis = calendar.getTimeInMillis();
        return new GmtDate(
                seconds,
                minutes,
                hours,
                dayOfWeek,
                dayOfMonth,
                dayOfYear,
                month,
                year,
                timeInMillis
        );
    }
}
