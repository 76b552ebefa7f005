package jalsania.webservice._old_services.util;

import android.content.Context;

public class TimeUtil {


	private static final int SECOND_MILLIS = 1000;
	private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

	public static String getTimeAgo(long time, Context ctx) {



		long now = System.currentTimeMillis();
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


			time *= 1000;
		}

		long now = System.currentTimeMillis();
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
			return diff / MINUTE + "m";
		} else if (diff < 90 * MINUTE) {
			return "1h";
		} else if (diff < 24 * HOUR) {
			return diff / HOUR + "h";
		} else if (diff < 48 * HOUR) {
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



}
