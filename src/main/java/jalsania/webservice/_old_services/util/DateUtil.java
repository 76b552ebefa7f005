/*
 * Turns epoch milliseconds and Date values into display strings through shared static
 * SimpleDateFormat instances pinned to Locale.US. It also turns minute counts into relative or
 * compact duration text. Methods taking a Long or long first wrap the value in a Date, so every
 * formatter works in the device's default time zone. The duration helpers divide by the minute
 * constants at the top, so changing those shifts every threshold in humanizeDuration and
 * humanizedPingTime.
 */
package jalsania.webservice._old_services.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * These are all the methods used for formatting both Date and Time user in the
 * project in different modules
 */
public class DateUtil {

    /**
     * Minute counts used as divisors by the duration helpers: a day is 1440 and a week is 10080.
     */
    public final static int DUR_MINS_PER_HOUR = 60;
    public final static int DUR_MINS_PER_DAY = 24 * DUR_MINS_PER_HOUR;
    public final static int DUR_Mins_PER_WEEK = 7 * DUR_MINS_PER_DAY;
    public final static int DUR_ONE_YEAR = 1;
    public final static int DUR_MONTHS_PER_YEAR = 12;
    /**
     * A month is taken as 31 days (44640 minutes) and a year as 365 days (525600 minutes), so 40
     * days reads as 1 month but 30 days reads as 4 weeks.
     */
    public final static int DUR_MINS_PER_MONTH = 31 * DUR_MINS_PER_DAY;
    public final static int DUR_MINS_PER_YEAR = 365 * DUR_MINS_PER_DAY;
    /**
     * Whole-year count above which humanizeDuration and humanizedPingTime return Never; 11 years,
     * 5,781,600 minutes, is the first count to do so.
     */
    public final static int DUR_IMPOSSIBLE_HFL_YEAR = 10;

    /**
     * date time format - 04/01/2016 02:45 AM
     */
    private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            "MM/dd/yyyy hh:mm a", Locale.US);

    /**
     * date format - 04/01/2016
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "MM/dd/yyyy", Locale.US);

    /**
     * day date format - Fri, 04/01/2016
     */
    public static SimpleDateFormat DAY_DATE_FORMAT = new SimpleDateFormat(
            "EEE, MM/dd/yyyy", Locale.US);

    /**
     * time format - 02:45 AM
     */
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
            "hh:mm a", Locale.US);
    /**
     * time format - 02:45:44.444 AM
     */
    private static SimpleDateFormat TIME_MILLI_FORMAT = new SimpleDateFormat(
            "hh:mm:ss.SSS a", Locale.US);

    /**
     * report card grid date format - 04/01
     */
    private static SimpleDateFormat REPORT_CARD_GRID_DATE_FORMAT = new SimpleDateFormat(
            "MM/dd", Locale.US);

    /**
     * date fromat for date stored in jsonarray
     */
    private static SimpleDateFormat JSONARRAY_DATE_FORMAT = new SimpleDateFormat(
            "[yyyy,MM,dd]", Locale.US);

    /**
     * Full month name with a two-digit day, as used by Dateformat.
     */
    private static SimpleDateFormat DATE = new SimpleDateFormat("MMMM dd, yyyy",
            Locale.US);

    /**
     * Two-digit year form shared by NewDateformat and alertDateFormater.
     */
    private static SimpleDateFormat DATE_NEW = new SimpleDateFormat(
            "MM/dd/yy", Locale.US);

    /**
     * Indexed by Calendar.MONTH, which counts from 0 for January.
     */
    private static String[] months = new String[]{"January", "February",
            "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static String[] daysOfWeek = new String[]{"Sunday", "Monday",
            "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Return the DATE_TIME_FORMAT string date
     */
    public static String formatDateTime(Date value) {
        return DATE_TIME_FORMAT.format(value);
    }

    /**
     * Return the DATE_TIME_FORMAT string date
     */
    public static String formatDateTime(long value) {
        // The long is read as milliseconds since the epoch.
        Date date = new Date(value);
        return DATE_TIME_FORMAT.format(date);
    }

    /**
     * Return the DATE_FORMAT string date
     */
    public static String formatDate(Date value) {
        return DATE_FORMAT.format(value);
    }

    /**
     * Return the DATE_FORMAT string date
     */
    public static String formatDate(Long dateInMilis) {
        // A null argument throws NullPointerException when the Long is unboxed, as in the other
        // Long overloads.
        Date date = new Date(dateInMilis);
        return DATE_FORMAT.format(date);
    }

    /**
     * Return the DAY_DATE_FORMAT string date
     */
    public static String foramtDayDate(Date value) {
        return DAY_DATE_FORMAT.format(value);
    }

    /**
     * Return the DAY_DATE_FORMAT string date
     */
    public static String foramtDayDate(Date value, int days) {
        // Calendar.add rolls across month and year ends, and a negative days value moves backward;
        // the passed Date itself is not changed.
        Calendar c = Calendar.getInstance();
        c.setTime(value);
        c.add(Calendar.DATE, days);
        return DAY_DATE_FORMAT.format(c.getTime());
    }

    /**
     * Return the TIME_FORMAT string date
     */
    public static String formatTime(Date value) {
        return TIME_FORMAT.format(value);
    }

    /**
     * Return the TIME_MILLI_FORMAT string date
     */
    public static String formatMillisecondTime(Long time) {
        Date date = new Date(time);
        return TIME_MILLI_FORMAT.format(date);
    }

    /**
     * Return the TIME_FORMAT string date
     */
    public static String formatTime(Long time) {
        Date date = new Date(time);
        return TIME_FORMAT.format(date);
    }

    /**
     * Used in reminder
     */
    public static String Dateformat(Long date) {
        Date date2 = new Date(date);
        return DATE.format(date2);
    }

    /**
     * Used in reminder
     */
    public static String NewDateformat(Long date) {
        Date date2 = new Date(date);
        return DATE_NEW.format(date2);
    }

    /**
     * Used in reminder
     */
    public static String alertDateFormater(Date current) {

        // Date and time are formatted separately and joined with a comma, giving the
        // two-digit-year date followed by 12-hour time.
        String date_string = DATE_NEW.format(current);
        String time_string = TIME_FORMAT.format(current);
        return date_string + ", " + time_string;

    }

    /**
     * Return the REPORT_CARD_GRID_DATE_FORMAT string date
     */
    public static String formatReportCardGridDate(Date value) {
        return REPORT_CARD_GRID_DATE_FORMAT.format(value);
    }

    /**
     * Determines the number of minutes between two dates.
     */
    public static long minutesDifference(Date date1, Date date2) {
        // Argument order does not matter, and the result truncates, so dates 90 seconds apart give
        // 1.
        return Math.abs(date1.getTime() - date2.getTime()) / 1000 / 60;
    }

    /**
     * Determines the number of days between two dates.
     */
    public static double daysDifference(Date date1, Date date2) {
        // Unlike minutesDifference this keeps the fraction: dates 36 hours apart give 1.5.
        return Math.abs(date2.getTime() - date1.getTime()) / 1000.0 / 60 / 60
                / 24;
    }

    /**
     * builds a list of numeric months with January — 01, February — 02, etc.
     * and inserts an empty string at 0 index.
     */
    public static List<String> buildNumericMonthList() {
        // Index i holds month i and index 0 is blank; Arrays.asList gives a fixed-size list, so
        // add or remove throws UnsupportedOperationException.
        return Arrays.asList("", "01", "02", "03", "04", "05", "06", "07",
                "08", "09", "10", "11", "12");
    }

    /**
     * Builds a list of years beginning with the starting year through the
     * ending year inserting empty string at 0 index.
     */
    public static List<String> buildYearListForRange(int startingYear,
                                                     int endingYear) {

        // A reversed range returns an empty list, without the leading blank entry.
        if (startingYear > endingYear) {
            return new ArrayList<String>();
        }

        List<String> years = new ArrayList<String>();
        years.add("");
        // Both ends are included, so a start of 5 and an end of 7 yield blank, 5, 6, 7.
        for (; startingYear <= endingYear; startingYear++) {
            years.add(String.valueOf(startingYear));
        }
        return years;
    }

    /**
     * Builds a relative phrase by checking the largest unit first and returning at the first that
     * applies: years, 31-day months, weeks, days, then hours with leftover minutes, then minutes.
     * For example 90 gives 1 hour 30 mins ago and 1500 gives 1 day ago.
     */
    public static String humanizeDuration(int totalMins) {

        double years = Math.floor(totalMins / (double) DUR_MINS_PER_YEAR);
        if (years > DUR_IMPOSSIBLE_HFL_YEAR) {
            return "Never";
        }

        if (years == 1) {
            return "1 year ago";
        } else if (years > 1) {
            return (int) years + " years ago";
        }

        // Once here years is 0, so the subtraction adds nothing and months is just the count of
        // whole 31-day blocks.
        double months = Math.floor(totalMins / (double) DUR_MINS_PER_MONTH - years * DUR_MONTHS_PER_YEAR);
        if (months >= 2) {
            return (int) months + " months ago";
        } else if (months >= 1) {
            return "1 month ago";
        }

        double days = Math.floor(totalMins / (double) DUR_MINS_PER_DAY);
        // Compound assignment narrows the double result back to int, leaving only the minutes
        // within the last day; the same step below leaves the minutes within the last hour.
        totalMins -= days * DUR_MINS_PER_DAY;

        double hours = Math.floor(totalMins / (double) DUR_MINS_PER_HOUR);
        totalMins -= hours * DUR_MINS_PER_HOUR;

        double mins = Math.floor(totalMins);

        // whole weeks in the full duration
        double weeks = Math.floor(days / 7);

        // Weeks are checked before days, so 7 to 13 days read as Last week and 14 or more as a
        // week count.
        if (weeks >= 2) {
            return (int) weeks + " weeks ago";
        } else if (weeks >= 1) {
            return "Last week";
        }

        if (days >= 2) {
            return (int) days + " days ago";
        } else if (days >= 1) {
            return "1 day ago";
        }

        // Leftover minutes are appended only when there is at least 1: 120 gives 2 hours ago and
        // 121 gives 2 hours 1 min ago.
        if (hours >= 2) {
            String timeStr = (int) hours + " hours";
            if ((int) mins > 0) {
                if ((int) mins >= 2) {
                    timeStr += " " + (int) mins + " mins ago";
                } else if ((int) mins >= 1) {
                    timeStr += " " + (int) mins + " min ago";
                }
            } else {
                timeStr += " ago";
            }
            return timeStr;
        } else if (hours >= 1) {
            String timeStr = (int) hours + " hour";
            if ((int) mins > 0) {
                if ((int) mins >= 2) {
                    timeStr += " " + (int) mins + " mins ago";
                } else if ((int) mins >= 1) {
                    timeStr += " " + (int) mins + " min ago";
                }
            } else {
                timeStr += " ago";
            }
            return timeStr;
        }

        // A total of 0 or 1 minute falls through to Just now.
        if ((int) mins >= 2) {
            return (int) mins + " mins ago";
        }

        return "Just now";
    }


    /**
     * Same ladder as humanizeDuration without the ago suffix; an exact hour such as 120 gives
     * plain 2 hours, and 7 to 13 days still read Last week.
     */
    public static String humanizedPingTime(int totalMins) {

        double years = Math.floor(totalMins / (double) DUR_MINS_PER_YEAR);
        if (years > DUR_IMPOSSIBLE_HFL_YEAR) {
            return "Never";
        }

        if (years == 1) {
            return "1 year";
        } else if (years > 1) {
            return (int) years + " years";
        }

        double months = Math.floor(totalMins / (double) DUR_MINS_PER_MONTH - years * DUR_MONTHS_PER_YEAR);
        if (months >= 2) {
            return (int) months + " months";
        } else if (months >= 1) {
            return "1 month";
        }

        double days = Math.floor(totalMins / (double) DUR_MINS_PER_DAY);
        totalMins -= days * DUR_MINS_PER_DAY;

        double hours = Math.floor(totalMins / (double) DUR_MINS_PER_HOUR);
        totalMins -= hours * DUR_MINS_PER_HOUR;

        double mins = Math.floor(totalMins);

        // whole weeks in the full duration
        double weeks = Math.floor(days / 7);

        if (weeks >= 2) {
            return (int) weeks + " weeks";
        } else if (weeks >= 1) {
            return "Last week";
        }

        if (days >= 2) {
            return (int) days + " days";
        } else if (days >= 1) {
            return "1 day";
        }

        if (hours >= 2) {
            String timeStr = (int) hours + " hours";
            if ((int) mins > 0) {
                if ((int) mins >= 2) {
                    timeStr += " " + (int) mins + " mins";
                } else if ((int) mins >= 1) {
                    timeStr += " " + (int) mins + " min";
                }
            }
            return timeStr;
        } else if (hours >= 1) {
            String timeStr = (int) hours + " hour";
            if ((int) mins > 0) {
                if ((int) mins >= 2) {
                    timeStr += " " + (int) mins + " mins";
                } else if ((int) mins >= 1) {
                    timeStr += " " + (int) mins + " min";
                }
            }
            return timeStr;
        }

        if ((int) mins >= 2) {
            return (int) mins + " mins";
        }

        return "Just now";
    }


    /**
     * Splits a minute count into whole days, hours within the day and minutes within the hour,
     * leaving out leading zero units: 45 gives 45m, 125 gives 2h 5m and 1500 gives 1d 1h 0m.
     */
    public static String formatTimeInHoursAndMinutes(long lMinutes, boolean forColumHeader) {
        long minutes  = lMinutes % 60;
        long hours  = (lMinutes/60) % 24;
        long days = (lMinutes /24) / 60;
        String result = "";

        // Negative input leaves a negative remainder, and this step folds only that remainder into
        // a day: -30 gives minutes 1410, then 23h 30m.
        if (minutes < 0) {
            minutes += 1440;
            hours = (minutes/60) % 24;
            minutes = minutes % 60;
        }

        if(days > 0) {
            result = days + "d";
            result += " " + hours + "h";
            result += " " + minutes + "m";
        }
        else{
            if(hours > 0) {
                result = hours + "h";
                result += " " + minutes + "m";
            }
            else {
                result = minutes + "m";
            }
        }
        return result;
    }


    /**
     * Formats a duration in minutes as days, hours and minutes.
     *
     * @param lMinutes
     */
    public static String formatDurationMins(long lMinutes) {

        // Same split into days, hours and minutes as formatTimeInHoursAndMinutes, with the same
        // output shape.
        long minutes  = lMinutes % 60;
        long hours  = (lMinutes/60) % 24;
        long days = (lMinutes /24) / 60;
        String result = "";

        if (minutes < 0) {
            // Here the whole remainder within a day is folded, so -90 becomes 1350 minutes and
            // prints 22h 30m.
            minutes = lMinutes % DUR_MINS_PER_DAY + DUR_MINS_PER_DAY;
            hours = (minutes/60) % 24;
            minutes = minutes % 60;
        }

        if(days > 0) {
            result = days  +  "d";
            result += " " + hours + "h";
            result += " " + minutes + "m";
        }
        else{
            if(hours > 0) {
                result = hours + "h";
                result += " " + minutes + "m";
            }
            else{
                result = minutes + "m";
            }
        }
        return result;

    }

    public static String buildDayDateStringForAlertListDisplay(Long milliSecond) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliSecond);
        // Calendar.getInstance uses the default time zone, so the weekday and date follow the
        // device; the day is not zero-padded and the text reads weekday, month name, day, year.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        int year = c.get(Calendar.YEAR);
        return DateUtil.daysOfWeek[dayOfWeek - 1] + ", "
                + DateUtil.months[month] + " " + date + ", " + year;
    }

    /**
     * Same output as the Long overload, taking the instant from a Date.
     */
    public static String buildDayDateStringForAlertListDisplay(Date milliSecond) {
        Calendar c = Calendar.getInstance();
        c.setTime(milliSecond);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        int year = c.get(Calendar.YEAR);
        return DateUtil.daysOfWeek[dayOfWeek - 1] + ", "
                + DateUtil.months[month] + " " + date + ", " + year;
    }


    public static String buildDayDateStringForGivenFormat(long milliSeconds,
                                                          String format) {
        // Built on each call from the caller's pattern with the default locale, unlike the shared
        // Locale.US formats; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dataformat = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliSeconds);
        return dataformat.format(c.getTime());
    }

    public static Date dateJSONArrayToDate(JSONArray jsonDate) {
        Date date;
        try {
            // JSONArray.toString gives bracketed, comma-separated values with no spaces, which
            // this pattern matches when the array holds three numbers for year, 1-based month and
            // day; string elements are quoted and fail to parse.
            date = JSONARRAY_DATE_FORMAT.parse(jsonDate.toString());
            return date;
        } catch (ParseException e) {
            // On a parse failure the error is logged and the current time is returned instead of
            // null, so callers always get a Date.
            Log.e(DateUtil.class.getSimpleName(),
                    "parse json array to date error: " + e, e);
            return new Date();
        }
    }

    public static Date fromMilli(Long milli) {
        // Null, zero and negative input all map to the current time.
        if (milli != null && milli > 0) {
            return new Date(milli);
        } else {
            return new Date();
        }
    }
}
