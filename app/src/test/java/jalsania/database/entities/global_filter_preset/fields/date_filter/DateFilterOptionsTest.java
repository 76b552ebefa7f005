/*
 * Checks the start and end millis of DATE_RANGE_OPTION values against Calendars built in the
 * default zone, and TimeUtil's duration text and custom-range validator. The ranges are inclusive:
 * each one ends one millisecond before the next period's midnight. Two tests change the JVM's
 * default locale or time zone and restore them in finally, so the other tests keep the defaults.
 */
package jalsania.database.entities.global_filter_preset.fields.date_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions.DATE_RANGE_OPTION;
import jalsania.webservice._old_services.util.TimeUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/** The date ranges that the global filter's date options hand to every report, alert and visit request. */
public class DateFilterOptionsTest {

    /**
     * Returns local midnight daysBack days before today. A negative count goes forward, so
     * midnight(-1) is tomorrow's midnight, and Today ends at midnight(-1) - 1, which is
     * 23:59:59.999 today.
     */
    private static Calendar midnight(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void dayRangesStartAtMidnightAndEndJustBeforeTheNext() {
        assertEquals(midnight(0).getTimeInMillis(), (long) DATE_RANGE_OPTION.Today.getStartDateMillis());
        assertEquals(midnight(-1).getTimeInMillis() - 1, (long) DATE_RANGE_OPTION.Today.getEndDateMillis());
        assertEquals(midnight(1).getTimeInMillis(), (long) DATE_RANGE_OPTION.Yesterday.getStartDateMillis());
        assertEquals(midnight(0).getTimeInMillis() - 1, (long) DATE_RANGE_OPTION.Yesterday.getEndDateMillis());
        // For the multi-day options only the start is checked: Last_7_Days starts at midnight
        // seven days back, and Last_60_Days at midnight sixty days back.
        assertEquals(midnight(7).getTimeInMillis(), (long) DATE_RANGE_OPTION.Last_7_Days.getStartDateMillis());
        assertEquals(midnight(60).getTimeInMillis(), (long) DATE_RANGE_OPTION.Last_60_Days.getStartDateMillis());
    }

    @Test
    public void weekAndMonthRangesFollowTheCalendar() {
        Calendar sunday = midnight(0);
        // Setting DAY_OF_WEEK moves within the week as the default locale defines it, so this
        // expects a Sunday-first locale. The French-locale test covers the Monday-first case.
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        assertEquals(sunday.getTimeInMillis(), (long) DATE_RANGE_OPTION.This_Week.getStartDateMillis());
        assertEquals(sunday.getTimeInMillis() - 1, (long) DATE_RANGE_OPTION.Last_Week.getEndDateMillis());
        // Last week runs from seven days before this week's Sunday up to one millisecond before
        // that Sunday.
        sunday.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(sunday.getTimeInMillis(), (long) DATE_RANGE_OPTION.Last_Week.getStartDateMillis());

        Calendar firstOfMonth = midnight(0);
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(firstOfMonth.getTimeInMillis(), (long) DATE_RANGE_OPTION.This_Month.getStartDateMillis());
        assertEquals(firstOfMonth.getTimeInMillis() - 1, (long) DATE_RANGE_OPTION.Last_Month.getEndDateMillis());
        // On the first of the month, adding minus one month gives the first of the previous month,
        // the start of Last_Month.
        firstOfMonth.add(Calendar.MONTH, -1);
        assertEquals(firstOfMonth.getTimeInMillis(), (long) DATE_RANGE_OPTION.Last_Month.getStartDateMillis());
    }

    @Test
    public void visitDurationsCountDaysHoursAndMinutesUntilNowWhenStillInside() {
        long hour = 3_600_000L;
        // 26 hours and 5 minutes splits into 1 day, 2 hours and 5 minutes. 45 minutes shows no
        // zero days or hours, while 2 whole hours still shows "0m". An end of -1 counts up to now,
        // as for a visit that is still inside.
        assertEquals("1d 2h 5m", TimeUtil.durationDaysHoursMins(0, 26 * hour + 5 * 60_000L));
        assertEquals("45m", TimeUtil.durationDaysHoursMins(0, 45 * 60_000L));
        assertEquals("2h 0m", TimeUtil.durationDaysHoursMins(System.currentTimeMillis() - 2 * hour, -1));
    }

    @Test
    public void weeksStartOnSundayWhereTheLocaleStartsThemOnMonday() {
        Locale locale = Locale.getDefault();
        // France starts weeks on Monday, yet This_Week must still start on a Sunday, no later than
        // today's midnight and after the midnight seven days back. Last_Week is compared with one
        // hour of tolerance, which allows for a daylight-saving shift within the week.
        Locale.setDefault(Locale.FRANCE);
        try {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(DATE_RANGE_OPTION.This_Week.getStartDateMillis());
            assertEquals(Calendar.SUNDAY, start.get(Calendar.DAY_OF_WEEK));
            assertTrue(start.getTimeInMillis() <= midnight(0).getTimeInMillis());
            assertTrue(start.getTimeInMillis() > midnight(7).getTimeInMillis());
            assertEquals(start.getTimeInMillis() - 7 * 24 * 3_600_000L, (long) DATE_RANGE_OPTION.Last_Week.getStartDateMillis(), 3_600_000L);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aCustomRangeCanEndTodayButNotTomorrowInAZoneBehindUtc() {
        TimeZone zone = TimeZone.getDefault();
        // With Chicago behind UTC, the UTC midnight of today's local date falls on the evening
        // before in local time. The validator must still accept that value and reject the same
        // value for tomorrow.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            // the calendar picker hands each day as its UTC midnight
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // clear() zeroes every field, so setting the year, month and day gives exactly that
            // date's midnight in UTC.
            today.clear();
            Calendar local = Calendar.getInstance();
            today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
            TimeUtil.CustomDateRangeValidator validator = new TimeUtil.CustomDateRangeValidator();
            assertTrue(validator.isValid(today.getTimeInMillis()));
            today.add(Calendar.DAY_OF_MONTH, 1);
            assertFalse(validator.isValid(today.getTimeInMillis()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
