/*
 * Measures how much time has passed since an epoch-millisecond timestamp, either as checks against
 * one and twenty-four hours or as whole elapsed minutes.
 */
package jalsania.util;

import jalsania.webservice._old_services.util.DateUtil;

import java.util.Calendar;

public class CalendarUtil {

    public static boolean hasItBeenOneHour(long timeToCheck) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // 3,600,000 ms is one hour, and the check includes it exactly; a timestamp in the future
        // gives a negative difference and so returns false.
        return (currentTime - timeToCheck) >= 3600000;
    }

    public static long howManyMinutesFromNow(long timeToCheck) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Integer division truncates, so 119,999 ms elapsed gives 1 minute.
        return (currentTime - timeToCheck) / 60000;
    }

    public static String howManyHoursAndMinutesFromNow(long timeToCheck) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Elapsed minutes are narrowed to int and then passed to DateUtil for text.
        return DateUtil.humanizedPingTime((int) ((currentTime - timeToCheck) / 60000));
    }

    public static boolean hasItBeenTwentyFourHours(long timeToCheck) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        return (currentTime - timeToCheck) >= 86400000;
    }
}
