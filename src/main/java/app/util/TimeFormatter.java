/*
 * Turns milliseconds into a clock string using Locale.US, so the digits do not follow the device
 * locale.
 */
package app.util;

import java.util.Locale;

/** Formats a media duration for the player. */
public final class TimeFormatter {

    /** m:ss, or h:mm:ss from an hour on; e.g. 185000 ms gives "3:05", 3723000 ms "1:02:03". */
    public static String formatDuration(Long millis) {
        // Unboxing throws on null, and the fraction is truncated, so 999 ms gives "0:00".
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }
}
