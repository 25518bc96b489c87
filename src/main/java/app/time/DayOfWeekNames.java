/*
 * Maps 1 to 7 onto MONDAY through SUNDAY for GmtDate.toString; any other number, such as 0 or 8,
 * yields the four-letter string "null" rather than a null reference.
 */
package app.time;

public final class DayOfWeekNames {

    public static String dayOfWeekName(int day) {
        if (day == 1) {
            return "MONDAY";
        }
        if (day == 2) {
            return "TUESDAY";
        }
        if (day == 3) {
            return "WEDNESDAY";
        }
        if (day == 4) {
            return "THURSDAY";
        }
        if (day == 5) {
            return "FRIDAY";
        }
        if (day == 6) {
            return "SATURDAY";
        }
        if (day == 7) {
            return "SUNDAY";
        }
        return "null";
    }
}
