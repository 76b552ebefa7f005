/*
 * Helpers that turn epoch-millisecond timestamps into short elapsed-time labels, compute local
 * day, week and month boundaries, and format stay durations. The elapsed-time formatters each read
 * the clock once and measure back from it, while the boundary getters all build on startOfDay,
 * which zeroes the time fields of a local calendar. The nested validator reuses the end-of-today
 * boundary to limit a date picker.
 */
package jalsania.webservice._old_services.util;

import android.content.Context;
import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {


	private static final int SECOND_MILLIS = 1000;
	private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

	public static String getTimeAgo(long time, Context ctx) {



		long now = System.currentTimeMillis();
		// Only past or current positive times are formatted; future or non-positive values give
		// "Not Active".
		if (time <= now && time > 0) {
			double minutes = DateUtil.minutesDifference(DateUtil.fromMilli(time), DateUtil.fromMilli(now));
			return DateUtil.humanizeDuration((int) minutes);
		}
		return "Not Active";
	}

	public static String getTime(long time, Context ctx) {

		final int SECOND = 1000;
		final int MINUTE = 60 * SECOND;
		final int HOUR = 60 * MINUTE;
		final int DAY = 24 * HOUR;

		// Treat values below this as seconds rather than milliseconds
		if (time < 1000000000000L) {


			// Example: 1,600,000,000 seconds becomes 1,600,000,000,000 milliseconds.
			time *= 1000;
		}

		long now = System.currentTimeMillis();
		// Future or non-positive times return null, so callers must handle a null label.
		if (time > now || time <= 0) {
			return null;
		}


		// TODO: localize
		long diff = now - time;
		if (diff < MINUTE) {
			return "1s";
		} else if (diff < 2 * MINUTE) {
			return "1m";
		} else if (diff < 50 * MINUTE) {
			// Integer division floors the count, e.g. 45.9 minutes gives "45m"; from 50 up to 89
			// minutes "1h" is returned.
			return diff / MINUTE + "m";
		} else if (diff < 90 * MINUTE) {
			return "1h";
		} else if (diff < 24 * HOUR) {
			return diff / HOUR + "h";
		} else if (diff < 48 * HOUR) {
			// From 24 to 47 hours the label stays "24h"; 48 hours gives "2d".
			return "24h";
		} else {
			return diff / DAY + "d";
		}
	}

	public static String getDaysAgo(long time, Context ctx) {

		final int SECOND = 1000;
		final int MINUTE = 60 * SECOND;
		final int HOUR = 60 * MINUTE;
		final int DAY = 24 * HOUR;

		if (time < 1000000000000L) {
			time *= 1000;
		}

		long now = System.currentTimeMillis();
		if (time > now || time <= 0) {
			return null;
		}


		// TODO: localize
		long diff = now - time;
		// Counts whole 24-hour spans elapsed, not calendar days, so 23 hours ago late yesterday is
		// still "Today".
		int days = (int) (diff / DAY);

		if (days == 0) {
			return "Today";
		} else if (days == 1) {
			return "Yesterday";
		} else if (days == 2) {
			return "2 days ago";
		} else {
			return "Last " + days + " days";
		}

	}

	public static String getDaysAndTime(long time, Context ctx) {

		final int SECOND = 1000;

		final int MINUTE = 60 * SECOND;
		final int HOUR = 60 * MINUTE;
		final int DAY = 24 * HOUR;

		if (time < 1000000000000L) {
			time *= 1000;
		}

		long now = System.currentTimeMillis();
		if (time > now || time <= 0) {
			return null;
		}


		// TODO: localize
		long diff = now - time;

		// Uses the same thresholds as getTime but with word labels.
		if (diff < MINUTE) {
			return "just now";
		} else if (diff < 2 * MINUTE) {
			return "1 min";
		} else if (diff < 50 * MINUTE) {
			return diff / MINUTE + " min";
		} else if (diff < 90 * MINUTE) {
			return "1 hour";
		} else if (diff < 24 * HOUR) {
			return diff / HOUR + " hours";
		} else if (diff < 48 * HOUR) {
			return "1 day";
		} else {
			return diff / DAY + " days";
		}

	}




	/**
	 * Local midnight at the start of the day daysBack days before today; the calendar add rolls
	 * across month and year ends.
	 */
	private static Calendar startOfDay(int daysBack) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, -daysBack);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	private static Calendar endOfDay(int daysBack) {
		// The day after is daysBack - 1, so stepping back 1 ms from its midnight gives the last
		// millisecond of the wanted day; endOfDay(0) is today at 23:59:59.999.
		Calendar calendar = startOfDay(daysBack - 1);
		calendar.add(Calendar.MILLISECOND, -1);
		return calendar;
	}

	public static Date getStartDate(int daysBack) {
		return startOfDay(daysBack).getTime();
	}

	public static Date getTodayStartDate() {
		return startOfDay(0).getTime();
	}

	public static Date getTodayEndDate() {
		return endOfDay(0).getTime();
	}

	public static Date getYesterdayStartDate() {
		return startOfDay(1).getTime();
	}

	public static Date getYesterdayEndDate() {
		return endOfDay(1).getTime();
	}

	public static long getThisWeekSundayStartDateMillis() {
		Calendar calendar = startOfDay(0);
		calendar.setFirstDayOfWeek(Calendar.SUNDAY); // weeks run Sunday to Saturday in every locale
		// With Sunday as first day, this moves back to the Sunday that starts the current week,
		// keeping midnight.
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return calendar.getTimeInMillis();
	}

	public static long getLastWeekSundayStartDateMillis() {
		// Going back seven days first lands in the previous week, whose Sunday is then taken.
		Calendar calendar = startOfDay(7);
		calendar.setFirstDayOfWeek(Calendar.SUNDAY); // weeks run Sunday to Saturday in every locale
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return calendar.getTimeInMillis();
	}

	public static long getLastWeekSaturdayEndDateMillis() {
		// One millisecond before this week's Sunday midnight is the last instant of the previous
		// Saturday.
		return getThisWeekSundayStartDateMillis() - 1;
	}

	public static long getThisMonthStartDateMillis() {
		Calendar calendar = startOfDay(0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTimeInMillis();
	}

	public static long getLastMonthStartDateMillis() {
		Calendar calendar = startOfDay(0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Day 1 is set before the month step, e.g. on 15 March this gives 1 February at midnight.
		calendar.add(Calendar.MONTH, -1);
		return calendar.getTimeInMillis();
	}

	public static long getLastMonthEndDateMillis() {
		return getThisMonthStartDateMillis() - 1;
	}

	// exitDateTime -1: still inside, counted until now
	public static String durationDaysHoursMins(long enterDateTime, long exitDateTime) {
		long end = exitDateTime == -1 ? System.currentTimeMillis() : exitDateTime;
		// Negative spans clamp to zero, giving "0m".
		long totalMins = Math.max(0, end - enterDateTime) / MINUTE_MILLIS;
		long days = totalMins / (24 * 60);
		long hours = (totalMins / 60) % 24;
		long mins = totalMins % 60;
		// Hours appear whenever days do, e.g. 1,530 minutes gives "1d 1h 30m" and 1,440 gives "1d
		// 0h 0m".
		return (days > 0 ? days + "d " : "") + (days > 0 || hours > 0 ? hours + "h " : "") + mins + "m";
	}

	// custom date ranges end today: later days can't be picked (the picker's days are UTC midnights)
	public static class CustomDateRangeValidator implements CalendarConstraints.DateValidator {

		/**
		 * The validator holds no fields and writes nothing, so unparcelling just builds a new
		 * instance.
		 */
		public static final Creator<CustomDateRangeValidator> CREATOR = new Creator<CustomDateRangeValidator>() {
			@Override
			public CustomDateRangeValidator createFromParcel(Parcel source) {
				return new CustomDateRangeValidator();
			}

			@Override
			public CustomDateRangeValidator[] newArray(int size) {
				return new CustomDateRangeValidator[size];
			}
		};

		@Override
		public boolean isValid(long date) {
			long todayEnd = getTodayEndDate().getTime();
			// Shifting by the local offset expresses today's local end as a UTC wall time, e.g. at
			// UTC+2 todayEnd is 21:59:59.999 UTC and becomes 23:59:59.999 UTC, which admits
			// today's UTC midnight but not tomorrow's.
			return date <= todayEnd + TimeZone.getDefault().getOffset(todayEnd);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}
	}
}
