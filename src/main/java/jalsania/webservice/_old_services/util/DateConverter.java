/*
 * Holds two shared date and time patterns in the default locale for route replay display.
 */
package jalsania.webservice._old_services.util;

import java.text.SimpleDateFormat;

public class DateConverter {
	public static SimpleDateFormat ROUTEREPLY_DATETIME = new SimpleDateFormat("EEE, dd MMM yyyy");
	public static SimpleDateFormat ROUTEREPLY_TIME = new SimpleDateFormat("h:mm a");
}
